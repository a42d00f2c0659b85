package com.dordalix.sdk.resource;

import com.dordalix.sdk.resource.Resource.ResourceType;

import java.util.List;

/**
 * Resources are identified by URIs. URIs might be anything: local scheme,
 * remote url, file name.
 * <p>
 * You can provide a plain file name together with a {@link ResourceType}
 * hint, which supplies the scheme of the resulting URI.
 * </p>
 */
public interface ResourceFactory {

    /**
     * Get the resource for the given uriOrFileName and its hint. The provided uriOrFileName
     * can be complete uri, ex. http://hostname/file, or just plain name, ex. my_uri - in
     * this case full uri will be determined by given ResourceType.
     * getResource("my_uri", FACTORY) will result in Resource with uri
     * factory://my_uri
     *
     * @param uriOrFileName of resource
     * @param hint          type whose scheme the resulting uri uses
     */
    Resource getResource(String uriOrFileName, ResourceType hint);

    /**
     * Get resources for the given provided URIs and hint.
     */
    List<Resource> getResources(ResourceType hint, String... uriOrFileName);

    /**
     * Get resources for the given provided URIs and hint.
     */
    List<Resource> getResources(ResourceType hint, List<String> uriOrFileName);

    /**
     * Get resource identified by uri. Factory uses schema from uri to get
     * correct {@link Resource.ResourceType} to return resource or otherwise
     * assumes it is factory.
     * <p>
     * It is similar to {@link #getResource(String, ResourceType)} but there is
     * no need to provide hint in the form of {@link Resource.ResourceType}
     * since uri can contain all information.
     * </p>
     *
     * @param uri used to resolve
     * @return resource
     */
    Resource getResourceByUri(String uri);

    /**
     * Get city image identified by id with {@link Resource.ResourceType#CITY_IMG} type.
     * @param cityId of city
     * @return resource
     */
    Resource getCityImage(long cityId);

}
