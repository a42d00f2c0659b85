/*
 * Supplies TourGraphBuilder instances for injection. get asks every provider for its dependency on
 * each call and builds a new builder, so each build's state lives in its own object. The static
 * methods give the same construction, either through a new factory or with the dependencies passed
 * directly.
 */
package com.dordalix.sdk.tour.model;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourGraphBuilder_Factory implements Factory<TourGraphBuilder> {
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<ResourceFactory> resourceProviderProvider;
  private final Provider<TourGraphStore> repositoryProvider;
  private final Provider<CitySelection> cityProvider;

  public TourGraphBuilder_Factory(Provider<ObjectMapper> mapperProvider, Provider<ResourceFactory> resourceProviderProvider, Provider<TourGraphStore> repositoryProvider, Provider<CitySelection> cityProvider) {
    // These checks run only when assertions are enabled; otherwise each provider is stored
    // unchecked.
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert resourceProviderProvider != null;
    this.resourceProviderProvider = resourceProviderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cityProvider != null;
    this.cityProvider = cityProvider;
  }

  @Override
  public TourGraphBuilder get() {
    // Arguments follow the constructor's order: mapper, resource factory, store, city selection.
    return new TourGraphBuilder(mapperProvider.get(), resourceProviderProvider.get(), repositoryProvider.get(), cityProvider.get());
  }

  public static Factory<TourGraphBuilder> create(Provider<ObjectMapper> mapperProvider, Provider<ResourceFactory> resourceProviderProvider, Provider<TourGraphStore> repositoryProvider, Provider<CitySelection> cityProvider) {
    return new TourGraphBuilder_Factory(mapperProvider, resourceProviderProvider, repositoryProvider, cityProvider);
  }

  public static TourGraphBuilder newTourGraphBuilder(ObjectMapper mapper, ResourceFactory resourceProvider, TourGraphStore tourRepository, CitySelection cityManager) {
    return new TourGraphBuilder(mapper, resourceProvider, tourRepository, cityManager);
  }
}
