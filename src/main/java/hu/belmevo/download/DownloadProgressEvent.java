/*
 * Immutable pair of a download title and a progress number, both set once in the constructor.
 */
package hu.belmevo.download;

public class DownloadProgressEvent {

    private final String title;

    private final int progress;

    public DownloadProgressEvent(String title, int progress) {
        super();
        this.title = title;
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public int getProgress() {
        return progress;
    }

}
