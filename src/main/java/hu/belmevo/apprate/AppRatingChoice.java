/*
 * The three possible answers to the rating dialog, carried by AppRatingEvent to the rating model's
 * conditions.
 */
package hu.belmevo.apprate;

public enum AppRatingChoice
{
	refuse, later, rate
}
