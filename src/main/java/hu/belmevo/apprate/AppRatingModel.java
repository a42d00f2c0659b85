/*
 * The single query the controller makes to decide whether to show the rating dialog.
 */
package hu.belmevo.apprate;

public interface AppRatingModel
{
	public boolean shouldShowRating();
}
