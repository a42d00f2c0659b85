/*
 * Resolves plain names or URIs into Resource objects. Each input is normalized to a
 * scheme-prefixed uri, mapped to a ResourceType, and given a local File under that type's
 * directory, a MediaType and a download url. The constructor fills the directory and base-url
 * tables, and field initializers build the scheme and counterpart tables; after construction these
 * four maps are only read. getResource, getResources and getResourceByUri all go through
 * createResource, which also attaches a counterpart resource as parent for types that have one;
 * getCityImage builds directly and so gets no parent.
 */
package com.dordalix.sdk.resource;

import static com.dordalix.sdk.resource.Resource.ResourceType.CITY_IMG;
import static com.dordalix.sdk.resource.Resource.ResourceType.FACTORY;
import static com.dordalix.sdk.resource.Resource.ResourceType.FACTORY_THUMBNAIL;
import static com.dordalix.sdk.resource.Resource.ResourceType.FEED;
import static com.dordalix.sdk.resource.Resource.ResourceType.FEED_THUMBNAIL;
import static com.dordalix.sdk.resource.Resource.ResourceType.HTTP;
import static com.dordalix.sdk.resource.Resource.ResourceType.ICON;

import android.graphics.BitmapFactory.Options;
import android.text.TextUtils;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.resource.Resource.ResourceType;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.springframework.util.Assert;

@Singleton
public class ResourceFactoryImpl implements ResourceFactory {

    /**
     * Local folder per ResourceType; FEED and HTTP share one folder and FACTORY and ICON another,
     * so same-named files of those pairs resolve to the same File.
     */
    private final EnumMap<ResourceType, File> directories = new EnumMap<>(ResourceType.class);
    /**
     * Keyed by Object because it mixes ResourceType keys with MediaType keys; FACTORY resources
     * look up by their MediaType instead (see getBaseUrl), and HTTP has no entry at all.
     */
    private final Map<Object, String> urlsByKey = new HashMap<>();
    /**
     * Field initializers run before the constructor body, so this map and the counterpart map are
     * ready before any lookup.
     */
    private final Map<String, ResourceType> sourcesByScheme = createSchemeMap();
    private final Map<ResourceType, ResourceType> thumbnailCounterparts = createThumbnailCounterparts();

    /**
     * Search order for guessing a media type from a file extension; UNKNOWN is left out so it is
     * only the fallback.
     */
    private static final MediaType[] knownMediaTypes = new MediaType[] {
            MediaType.IMAGE, MediaType.AUDIO, MediaType.VIDEO };

    @Inject
    ResourceFactoryImpl(FileSystem fileHelper,
                        @Named("FACTORY_PATH") File factoryPath,
                        @Named("FEED_MEDIA_PATH") File feedMediaPath,
                        @Named("FB_MEDIA_PATH") File fbMediaPath,
                        @Named("CITY_CARDS_PATH") File cityCardsPath,
                        @Named("FACTORY_THUMBS_PATH") File factoryThumbnailsPath,
                        @Named("FEED_THUMBS_PATH") File feedThumbnailsPath,
                        @Named("FEED_IMAGE_DOWNLOAD_URL") String feedImageUrl,
                        @Named("FEED_THUMBNAIL_DOWNLOAD_URL") String feedThumbnailUrl,
                        @Named("CITY_CARD_URL") String cityCardUrl,
                        @Named("STATIC_ICON_DOWNLOAD_URL") String staticIconUrl,
                        @Named("STATIC_THUMBNAIL_DOWNLOAD_URL") String staticThumbnailUrl,
                        @Named("STATIC_AUDIO_DOWNLOAD_URL") String staticAudioUrl,
                        @Named("STATIC_VIDEO_DOWNLOAD_URL") String staticVideoUrl,
                        @Named("STATIC_IMAGE_DOWNLOAD_URL") String staticImageUrl) {
        directories.put(FEED_THUMBNAIL, feedThumbnailsPath);
        directories.put(FEED, feedMediaPath);
        directories.put(HTTP, feedMediaPath);
        directories.put(CITY_IMG, cityCardsPath);
        directories.put(FACTORY_THUMBNAIL, factoryThumbnailsPath);

        directories.put(FACTORY, factoryPath);
        directories.put(ICON, factoryPath);

        // Spring's Assert.state throws IllegalStateException unless each of the seven ResourceType
        // values got a directory above, so a new enum value needs its own put.
        Assert.state(directories.size() == ResourceType.values().length);
        // Shared folders appear twice in values(), so mkdirs is asked for those directories twice.
        for (File dir : directories.values()) {
            fileHelper.mkdirs(dir);
        }

        // No HTTP or FACTORY entry: HTTP resources download from their own uri, and FACTORY
        // resolves through the MediaType entries below.
        urlsByKey.put(FEED, feedImageUrl);
        urlsByKey.put(FEED_THUMBNAIL, feedThumbnailUrl);
        urlsByKey.put(CITY_IMG, cityCardUrl);
        urlsByKey.put(ICON, staticIconUrl);
        urlsByKey.put(FACTORY_THUMBNAIL, staticThumbnailUrl);

        urlsByKey.put(MediaType.AUDIO, staticAudioUrl);
        urlsByKey.put(MediaType.VIDEO, staticVideoUrl);
        urlsByKey.put(MediaType.IMAGE, staticImageUrl);
    }

    /**
     * Pairs are symmetric, so a full-size resource gets its thumbnail as parent and a thumbnail
     * gets its full-size resource; types without an entry get no parent.
     */
    private HashMap<ResourceType, ResourceType> createThumbnailCounterparts() {
        HashMap<ResourceType, ResourceType> map = new HashMap<>();
        map.put(FEED_THUMBNAIL, FEED);
        map.put(FACTORY_THUMBNAIL, FACTORY);

        map.put(FEED, FEED_THUMBNAIL);
        map.put(FACTORY, FACTORY_THUMBNAIL);
        return map;
    }

    private Map<String, ResourceType> createSchemeMap() {
        ResourceType[] values = ResourceType.values();
        Map<String, ResourceType> result = new HashMap<>(values.length, 1.0f);
        for (ResourceType value : values) {
            result.put(value.getScheme(), value);
        }

        // Lets secure web uris resolve to HTTP alongside the plain "http" scheme taken from the
        // enum.
        result.put("https", ResourceType.HTTP);
        return result;
    }

    @Override
    public Resource getResource(String uriOrFileName, ResourceType hint) {
        // Resources made here carry no bitmap options.
        return getResourceWithOptions(uriOrFileName, hint, null);
    }

    /**
     * Like {@link #getResource(String, ResourceType)}, additionally attaching the given
     * bitmap options to the resource.
     */
    public Resource getResourceWithOptions(String uriOrFileName, ResourceType hint,
                                           Options options) {
        // Null and empty input give null rather than a resource; a null hint fails with
        // NullPointerException in normalizeUri.
        if (TextUtils.isEmpty(uriOrFileName)) {
            return null;
        }
        return createResource(normalizeUri(uriOrFileName, hint), hint, options);
    }

    @Override
    public List<Resource> getResources(ResourceType hint, String... uriOrFileNames) {
        return getResources(hint, Arrays.asList(uriOrFileNames));
    }

    @Override
    public List<Resource> getResources(ResourceType hint, List<String> uris) {
        // Output keeps input order and size; empty entries become null elements rather than being
        // skipped.
        final List<Resource> resources = new ArrayList<>(uris.size());
        for (String uri : uris) {
            resources.add(getResource(uri, hint));
        }
        return resources;
    }

    private String fileNameOf(String uri) {
        return uri.substring(uri.lastIndexOf("/") + 1);
    }

    private String normalizeUri(String uriOrFileName, ResourceType hint) {
        final int index = indexOfScheme(uriOrFileName);
        final String scheme = hint.getScheme();

        String result;
        if (index < 0) {
            result = hint.toUri(uriOrFileName);
        } else if (!scheme.equals(prefixBefore(uriOrFileName, index))) {
            result = scheme + uriOrFileName.substring(index);
        } else {
            result = uriOrFileName;
        }
        return result;
    }

    private String prefixBefore(final String uriOrFileName, final int index) {
        return uriOrFileName.substring(0, index);
    }

    /**
     * Gives -1 when there is no scheme, which callers treat as a plain file name.
     */
    private int indexOfScheme(String uriOrFileName) {
        return uriOrFileName.indexOf("://");
    }

    @Override
    public Resource getResourceByUri(String uriOrFileName) {
        if (TextUtils.isEmpty(uriOrFileName)) {
            return null;
        }

        Resource result;
        int index = indexOfScheme(uriOrFileName);
        if (index >= 0) {
            ResourceType source = sourcesByScheme.get(prefixBefore(uriOrFileName, index));
            // Spring's Assert.notNull throws IllegalArgumentException for any scheme missing from
            // sourcesByScheme.
            Assert.notNull(source, "Unsupported uri: " + uriOrFileName);
            result = createResource(uriOrFileName, source, null);
        } else {
            // Assume relative uri is for FACTORY
            result = getResource(uriOrFileName, FACTORY);
        }
        return result;
    }

    private Resource createResource(String uri, ResourceType type, Options options) {
        String fileName = fileNameOf(uri);
        final Resource resource = buildResource(uri, type, fileName, options);
        // The parent is attached after building so the counterpart can reuse this resource's file
        // name and options.
        resource.setParent(createCounterpart(resource));
        return resource;
    }

    private Resource createCounterpart(final Resource resource) {
        ResourceType type = thumbnailCounterparts.get(resource.getSource());
        return type != null ? buildResource(normalizeUri(resource.getFileName(), type),
                type, resource.getFileName(), resource.getOptions())
                : null;
    }

    private Resource buildResource(String uri, ResourceType type, String fileName, Options options) {
        File file = new File(directories.get(type), fileName);
        MediaType mediaType = type.getMediaType();
        // Types with a fixed media type keep it; FACTORY, FEED and HTTP are UNKNOWN, so their
        // media type comes from the file extension.
        if (mediaType == MediaType.UNKNOWN) {
            mediaType = mediaTypeForExtension(extensionOf(fileName));
        }
        String url = buildUrl(uri, type, fileName, mediaType);
        // The Resource constructor takes the identifying uri first and the download url in its
        // path slot, which getPath returns.
        return new Resource(uri, type, url, file, options, mediaType);
    }

    /**
     * A null extension, from a name without a dot, matches nothing and gives UNKNOWN.
     */
    private MediaType mediaTypeForExtension(final String extension) {
        for (MediaType type : knownMediaTypes) {
            if (type.matchesFileExtension(extension)) {
                return type;
            }
        }
        return MediaType.UNKNOWN;
    }

    /**
     * Example: a FEED file named "a b.jpg" gets feedImageUrl followed by "a+b.jpg", as URLEncoder
     * turns the space into a plus.
     */
    private String buildUrl(String uri, ResourceType type, String fileName, MediaType mediaType) {
        String baseUrl = getBaseUrl(type, mediaType);
        // HTTP resources download from their own uri; a FACTORY file of UNKNOWN media has no
        // configured base url and so no download url; all others join their base url with the
        // encoded file name.
        return HTTP == type ? uri
                : baseUrl == null ? null
                : new StringBuilder(baseUrl).append(urlEncode(fileName)).toString();
    }

    /**
     * FACTORY resources pick their base url by media type, so a FACTORY file "x.mp3" gets
     * staticAudioUrl, while ICON uses its own key.
     */
    private String getBaseUrl(ResourceType source, MediaType mediaType) {
        // A missing url entry, such as HTTP or a FACTORY file of UNKNOWN media, gives null.
        return urlsByKey.get(FACTORY == source ? mediaType : source);
    }

    /**
     * Takes the text after the last dot, or null when there is none: "clip.tar.mp4" gives "mp4".
     * Case is ignored later by MediaType.matchesFileExtension.
     */
    private String extensionOf(String uri) {
        String result = null;
        int index = uri.lastIndexOf(".");
        if (index >= 0) {
            result = uri.substring(index + 1);
        }
        return result;
    }

    private String urlEncode(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException exception) {
            throw new RuntimeException(exception); // UTF-8 is always available
        }
    }

    @Override
    public Resource getCityImage(long cityId) {
        String fileName = "City_" + cityId + ".png";
        ResourceType type = CITY_IMG;
        return buildResource(type.toUri(fileName), type, fileName, (Options)null);
    }

}
