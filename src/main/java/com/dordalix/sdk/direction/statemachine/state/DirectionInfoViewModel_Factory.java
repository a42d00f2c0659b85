/*
 * Dagger factory that builds a new DirectionInfoViewModel on each get, drawing SharedPreferences
 * from the injected provider at that moment rather than at construction.
 */
package com.dordalix.sdk.direction.statemachine.state;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionInfoViewModel_Factory implements Factory<DirectionInfoViewModel> {
    private final Provider<SharedPreferences> prefsProvider;
    @Override
    public DirectionInfoViewModel get() {
        return new DirectionInfoViewModel(prefsProvider.get());
    }

    public static Factory<DirectionInfoViewModel> create(Provider<SharedPreferences> prefsProvider){  
        return new DirectionInfoViewModel_Factory(prefsProvider);
    }
    
    public DirectionInfoViewModel_Factory(Provider<SharedPreferences> prefsProvider) {  
        // The assert runs only when Java assertions are enabled; otherwise a null provider goes
        // unnoticed until get dereferences it.
        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

}
