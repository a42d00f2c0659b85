package hu.belmevo.model;

import com.dordalix.sdk.util.Marker;

/** Model class holding a version number. */
public class AppVersion implements Marker {
    public int version;
}
