/*
 * Supplies an ActivityQueue by pulling an ActivityQueueImpl from the injected provider and passing
 * it to ActivityModule.provideActivityQueue, rejecting a null result. get() and newInstance()
 * share that path, and create() is the static entry that builds the factory from the same two
 * dependencies.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.util.ActivityQueue;
import hu.belmevo.util.ActivityQueueImpl;
import javax.inject.Provider;

public final class ActivityModuleActivityQueueFactory implements Factory<ActivityQueue> {

    private final ActivityModule module;

    private final Provider<ActivityQueueImpl> activityQueueProvider;

    public ActivityModuleActivityQueueFactory(final ActivityModule module,
            final Provider<ActivityQueueImpl> activityQueueProvider) {
        // The asserts only run with assertions enabled; otherwise a null argument is stored and
        // surfaces later as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert activityQueueProvider != null;
        this.activityQueueProvider = activityQueueProvider;
    }

    @Override
    public ActivityQueue get() {
        return newInstance();
    }

    public ActivityQueue newInstance() {
        return Preconditions.checkNotNull(module.provideActivityQueue(activityQueueProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link ActivityQueue}.
     */
    public static Factory<ActivityQueue> create(final ActivityModule module,
            final Provider<ActivityQueueImpl> activityQueueProvider) {
        return new ActivityModuleActivityQueueFactory(module, activityQueueProvider);
    }

}
