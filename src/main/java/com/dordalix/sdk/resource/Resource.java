package com.dordalix.sdk.resource;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * Resources are identified by URI. Every resource has a local file, a download
 * url, optional {@link android.graphics.BitmapFactory.Options options} and a
 * {@link MediaType}.
 * <p>
 * You may assign an object to resource which is held weakly and can be reused
 * as long as it is strongly referenced elsewhere.
 * </p>
 */
public class Resource implements Serializable {

    private final File file;
    private final String path;
    private final BitmapFactory.Options options;
    private final String url;
    /**
     * Not exposed publicly; the factory uses it to find thumbnail counterparts.
     */
    private final Resource.ResourceType source;
    private final MediaType mediaType;
    /**
     * A weak reference only, so the referent may vanish at any time once nothing else holds it
     * strongly.
     */
    private WeakReference<Object> referent;
    private Resource parent;

    Resource(String url, Resource.ResourceType source, String path, File file,
             BitmapFactory.Options options, MediaType mediaType) {
        this.url = url;
        this.source = source;
        this.path = path;
        this.options = options;
        this.file = file;
        this.mediaType = mediaType;
    }

    public File getFile() {
        return file;
    }

    /**
     * @return true if file exists.
     */
    public boolean hasFile() {
        // Checks the disk on every call; the answer can change between calls.
        return file.exists();
    }

    /**
     * Url from which the file can be downloaded.
     */
    public String getPath() {
        return path;
    }

    /**
     * Uri identifying this resource.
     */
    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return file.getName();
    }

    ResourceType getSource() {
        return source;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof Resource) {
            Resource other = (Resource) o;
            // Equality and hash use only the uri, so resources from different sources or files
            // with equal uri are equal.
            result = url.equals(other.url);
        }
        return result;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    /**
     * Get referent if it has not been cleared.
     */
    public synchronized Object getReferent() {
        return referent != null ? referent.get() : null;
    }

    /**
     * Drop the referent.
     */
    public synchronized void clearReferent() {
        referent = null;
    }

    /**
     * Set referent, held by a weak reference; null clears it.
     */
    public synchronized void setReferent(final Object object) {
        referent = object != null ? new WeakReference<Object>(object) : null;
    }

    public Resource getParent() {
        return parent;
    }

    void setParent(Resource parent) {
        this.parent = parent;
    }

    public BitmapFactory.Options getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return url;
    }

    public Resource copy() {
        Resource resource = new Resource(this.url, this.source, this.path, this.file,
                this.options, this.mediaType);
        // Copies the current referent, if still alive, into a new weak reference; the parent is
        // not copied.
        resource.setReferent(getReferent());
        return resource;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * Resource types correspond to uri schemes.
     */
    public enum ResourceType {
        FACTORY("factory", MediaType.UNKNOWN), FEED("feed", MediaType.UNKNOWN),
        /** Used to wrap unknown source - anything that starts with http://. */
        HTTP("http", MediaType.UNKNOWN),
        CITY_IMG("cityimg", MediaType.IMAGE),
        ICON("icon", MediaType.IMAGE),
        FACTORY_THUMBNAIL("factory-thumbs", MediaType.IMAGE),
        /**
         * Each scheme must be unique, since the factory's scheme map keeps only the last type for
         * a repeated scheme.
         */
        FEED_THUMBNAIL("feed-thumbs", MediaType.IMAGE);
        private final String scheme;
        private final MediaType mediaType;

        ResourceType(String scheme, MediaType mediaType) {
            this.scheme = scheme;
            this.mediaType = mediaType;
        }

        public String getScheme() {
            return scheme;
        }

        public String toUri(String imageFileName) {
            // No encoding is applied, so the file name appears in the uri as given.
            return scheme + "://" + imageFileName;
        }

        public MediaType getMediaType() {
            return mediaType;
        }
    }
}
