package com.dordalix.sdk.resource;

import com.dordalix.sdk.util.Marker;

/** Type of media supported by application. */
public enum MediaType implements Marker {
    /**
     * UNKNOWN lists no extensions, so matchesFileExtension is always false for it.
     */
    UNKNOWN, AUDIO("mp3", "wav", "3gp"), IMAGE("jpg", "png", "jpeg"), VIDEO("mp4", "m4v");

    private final String[] supportedFileExtensions;

    MediaType(String... supportedFileExtensions) {
        this.supportedFileExtensions = supportedFileExtensions;
    }

    /** @return true if supports extension. */
    public boolean matchesFileExtension(final String fileExtension) {
        for (String extension : supportedFileExtensions) {
            // Case is ignored, so "JPG" matches IMAGE; a null extension never matches and gives
            // false.
            if (extension.equalsIgnoreCase(fileExtension)) {
                return true;
            }
        }
        return false;
    }

    /** @return true if resource is instance of this type. */
    public boolean isTypeOf(Resource resource) {
        return resource != null && this == resource.getMediaType();

    }

}
