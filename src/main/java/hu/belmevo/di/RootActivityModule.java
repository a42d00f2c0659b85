/*
 * Module for one activity. It keeps the Activity passed to its constructor, binds it, binds
 * UpgradeController to the no-op implementation, and pulls in the bindings of ActivityModule.
 */
package hu.belmevo.di;

import android.app.Activity;

import dagger.Provides;

import hu.belmevo.upgrade.NoOpUpgradeController;
import hu.belmevo.upgrade.UpgradeController;

/**
 * Activity-level root module: holds the activity that the subcomponent serves.
 */
@dagger.Module(includes = {ActivityModule.class})
public class RootActivityModule {

    // Fixed at construction, so provideActivity returns this same instance every time, even though
    // the binding has no scope.
    private final Activity activity;

    public RootActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }

    @Provides
    public UpgradeController provideUpgradeController(NoOpUpgradeController upgradeController) {
        return upgradeController;
    }
}
