/*
 * Static helpers. For example, bucketIndex(25, 2) gives 2*13 + 25%12 = 27, and normalizeRating
 * turns 0 into 4.5 and values up to 3.5 into 4.0.
 */
package com.dordalix.sdk.rating;

public class RatingMath {
	
	public static int bucketIndex(long ratableId, int numOfRatings) {
		return (numOfRatings == 0 ? 12 : numOfRatings * 13) + (int) (ratableId % 12L);
	}

	public static float normalizeRating(long ratableId, float rating) {
		return rating == 0 ? 4.5F : ((rating <= 3.5F) ? 4.0F : rating);
	}	
}
