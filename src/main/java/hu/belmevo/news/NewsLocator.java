package hu.belmevo.news;

/**
 * Tells NewsController where the current news is, or that stored news should be removed.
 */
public interface NewsLocator {

    /**
     * @return null or empty String, if no news should be shown
     *          "REMOVE" - if there is a file on disk to remove
     *          any other valid url - the location of the news
     */
    String locate();
}
