/*
 * Checks PathFactory's naming rules. City and tour URLs sit under the city base with id segments
 * and a _language suffix. Bundle URLs repeat the bundle id joined with the language. Rating URLs
 * use the rating base with the ratable id. Local file names carry only the language, inside the
 * directory the caller gives.
 */
package com.dordalix.sdk.provisioning;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/**
 * Where the provisioning tasks download city, tour and bundle content from, and where they keep
 * it.
 */
public class PathFactoryTest {

    /**
     * Each base ends in a slash, and the expected URLs show the ids following it directly.
     */
    private final PathFactory paths = new PathFactory("http://host/city/", "http://host/bundle/",
            "http://host/rating/");

    @Test
    public void cityContentUrlsArePerCityAndLanguage() {
        assertEquals("http://host/city/12/service-pois_en.json.zip", paths.getServicePoisZipPath(12, "en"));
        assertEquals("http://host/city/12/service-pois_en.uar", paths.getServicePoisUarPath(12, "en"));
    }

    @Test
    public void tourContentUrlsArePerTourAndLanguage() {
        // The arguments are city 12, tour 7 and language de, and both ids become path segments
        // under the city base.
        assertEquals("http://host/city/12/tour/7/tour_de.json.zip", paths.getTourJsonZipPath(12, 7, "de"));
        assertEquals("http://host/city/12/tour/7/tour_de.uar", paths.getTourUarPath(12, 7, "de"));
        assertEquals("http://host/city/12/tour/7/pois_de.json.zip", paths.getPoisJsonZipPath(12, 7, "de"));
    }

    @Test
    public void bundleAndRatingUrls() throws Exception {
        // The bundle id appears twice, once alone and once joined with _en.
        assertEquals("http://host/bundle/b1/b1_en/bundle.json", paths.getBundleJsonPath("b1", "en"));
        assertEquals("http://host/rating/3/ratings.json.gz", paths.getRatingsUrl(3));
        assertEquals("http://host/rating/3/reviews-0.json.gz", paths.getReviewsUrl(3));
    }

    @Test
    public void localFilesArePerLanguageInTheGivenDirectory() {
        File dir = new File("/tmp/provisioning");
        assertEquals(new File(dir, "service-pois_en.json.zip"), paths.getServicePoisFile("en", dir));
        assertEquals(new File(dir, "pois_en.json.zip"), paths.getPoisFile("en", dir));
        // No city or tour id appears in local file names, so two tours share a name unless they
        // are given different directories.
        assertEquals(new File(dir, "tour_en.json.zip"), paths.getTourFile("en", dir));
    }
}
