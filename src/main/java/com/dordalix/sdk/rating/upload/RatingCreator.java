/*
 * Receives a RatingDao and a DeviceInfo through constructor injection and keeps them in final
 * fields.
 */
package com.dordalix.sdk.rating.upload;

import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.RatingDao;

import javax.inject.Inject;

public class RatingCreator {
    private final RatingDao ratingRepository;
    private final DeviceInfo modelRepository;

    @Inject
    public RatingCreator(RatingDao ratingRepository, DeviceInfo modelRepository) {
        this.ratingRepository = ratingRepository;
        this.modelRepository = modelRepository;
    }
}
