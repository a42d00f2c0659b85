/*
 * Binds three interfaces to concrete classes that the injector constructs and fills: the device id
 * source, the analytics event DAO and A/B testing. Each binding is @Singleton, so one concrete
 * instance is created per component and shared by every site that asks for the interface.
 */
package hu.belmevo.di;

import android.app.Application;

import com.dordalix.sdk.model.AndroidIdGenerator;
import com.dordalix.sdk.model.DeviceProvider;

import dagger.Provides;

import hu.belmevo.analytics.dao.EventDao;
import hu.belmevo.analytics.dao.GoogleAnalyticsAwareDaoEvent;
import hu.belmevo.util.ABTesting;
import hu.belmevo.util.DefaultABTesting;

import javax.inject.Singleton;

/**
 * Root of the application's modules: the bindings a build flavour may swap (device id source,
 * analytics event store, A/B testing), over the app and SDK modules it includes.
 */
@dagger.Module(includes = {ApplicationModule.class})
public class RootApplicationModule {

    // This is protected, so subclasses that override these bindings can reach the application.
    protected final Application application;

    public RootApplicationModule(Application application) {
        this.application = application;
    }

    @Singleton
    @Provides
    public DeviceProvider.DeviceIdSource provideIdGenerator(AndroidIdGenerator generator) {
        return generator;
    }

    @Singleton
    @Provides
    public EventDao providePGAEventHandler(GoogleAnalyticsAwareDaoEvent dao) {
        // Every EventDao request receives the GoogleAnalyticsAwareDaoEvent instance. Changing the
        // implementation only needs this parameter type to change.
        return dao;
    }

    @Singleton
    @Provides
    public ABTesting provideABTesting(DefaultABTesting abTesting) {
        return abTesting;
    }
}
