/*
 * Dagger factory for the state machine: each get builds a fresh instance from the five providers,
 * drawn at call time, then hands it to the members injector.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.content.Context;

import com.dordalix.sdk.geo.distance.WatchingDistanceCalculator;
import com.dordalix.sdk.guide.GuideContext;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DirectionInfoViewStateMachineImpl_Factory implements Factory<DirectionInfoViewStateMachineImpl> {
    /**
     * Applied only after construction, so no injected fields are set while the constructor builds
     * its states.
     */
    private final MembersInjector<DirectionInfoViewStateMachineImpl> membersInjector;
    private final Provider<GuideContext> guideProvider;
    private final Provider<Context> contextProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<WatchingDistanceCalculator> distanceCalculatorProvider;
    private final Provider<DirectionInfoViewModel> viewModelProvider;
    @Override
    public DirectionInfoViewStateMachineImpl get() {
        // Provider order must match the constructor's parameters: guide, context, event bus,
        // distance calculator, view model; reordering the constructor needs the same change here.
        return MembersInjectors.injectMembers(membersInjector, new DirectionInfoViewStateMachineImpl(guideProvider.get(), contextProvider.get(), eventBusProvider.get(), distanceCalculatorProvider.get(), viewModelProvider.get()));
    }

    /**
     * Same as calling the constructor; no caching is added, so each get on the result still builds
     * a new machine.
     */
    public static Factory<DirectionInfoViewStateMachineImpl> create(
            MembersInjector<DirectionInfoViewStateMachineImpl> membersInjector, 
            Provider<GuideContext> guideProvider, 
            Provider<Context> contextProvider, 
            Provider<EventBus> eventBusProvider, 
            Provider<WatchingDistanceCalculator> distanceCalculatorProvider, 
            Provider<DirectionInfoViewModel> viewModelProvider){  
        return new DirectionInfoViewStateMachineImpl_Factory(membersInjector, guideProvider, contextProvider, eventBusProvider, distanceCalculatorProvider, viewModelProvider);
    }
    
    public DirectionInfoViewStateMachineImpl_Factory(
            MembersInjector<DirectionInfoViewStateMachineImpl> membersInjector, 
            Provider<GuideContext> guideProvider, 
            Provider<Context> contextProvider, 
            Provider<EventBus> eventBusProvider, 
            Provider<WatchingDistanceCalculator> distanceCalculatorProvider, 
            Provider<DirectionInfoViewModel> viewModelProvider) {  
        // Each assert checks only when Java assertions are enabled; without them a null provider
        // goes unnoticed until get dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert guideProvider != null;
        this.guideProvider = guideProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert distanceCalculatorProvider != null;
        this.distanceCalculatorProvider = distanceCalculatorProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
    }

}
