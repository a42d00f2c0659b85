/*
 * Dagger singleton graph built from RootApplicationModule. It injects the application, a receiver
 * and three services, injects itself to fill eagerSingletons, and creates the activity
 * subcomponent from a RootActivityModule.
 */
package hu.belmevo.di;

import dagger.Component;

import hu.belmevo.BelmeVoApplication;
import hu.belmevo.controller.InstallReferrerBroadcastReceiver;
import hu.belmevo.download.MapDownloadService;
import hu.belmevo.guide.GuideService;
import hu.belmevo.location.LOService;

import javax.inject.Inject;
import javax.inject.Singleton;

/*
Root component for the application.
 */
@Singleton
@Component(modules = {RootApplicationModule.class})
public abstract class ApplicationComponent {

    // This is set only when inject(ApplicationComponent) is called on the component, which builds
    // the eager singletons at that moment.
    @Inject
    ApplicationModule.EagerSingletons eagerSingletons;

    public abstract void inject(BelmeVoApplication application);

    public abstract void inject(InstallReferrerBroadcastReceiver receiver);

    public abstract void inject(ApplicationComponent component);

    public abstract void inject(MapDownloadService service);

    public abstract void inject(GuideService service);

    public abstract void inject(LOService locationService);

    public abstract RootActivitySubcomponent activityComponent(RootActivityModule rootActivityModule);
}
