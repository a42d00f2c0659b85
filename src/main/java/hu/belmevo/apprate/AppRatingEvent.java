/*
 * Carries the user's answer from AppRatingController over the event bus to the rating model's
 * conditions.
 */
package hu.belmevo.apprate;

public class AppRatingEvent
{
	private AppRatingChoice choice;

	public AppRatingEvent(AppRatingChoice choice)
	{
		this.choice = choice;
	}

	public AppRatingChoice getChoice()
	{
		return choice;
	}
}
