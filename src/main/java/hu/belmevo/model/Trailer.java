package hu.belmevo.model;

import com.dordalix.sdk.util.Marker;

/**
 * Marker class that carries a trailer identified by its id.
 */
public class Trailer implements Marker {

    /**
     * The id of the trailer.
     */
    public String id;
}
