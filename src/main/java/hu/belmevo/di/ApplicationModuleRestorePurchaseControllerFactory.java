/*
 * Builds a RestorePurchaseTrigger by reading an EventBus, an Executor and a RestorePurchaseJob
 * from their providers and passing them to ApplicationModule.provideRestorePurchaseController. The
 * constructor stores the module and three providers, newInstance() reads them and calls the
 * module, and get() forwards to newInstance(). create() takes the same four arguments in the same
 * order.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import hu.belmevo.apploader.states.RestorePurchaseJob;
import hu.belmevo.controller.RestorePurchaseTrigger;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ApplicationModuleRestorePurchaseControllerFactory implements
        Factory<RestorePurchaseTrigger> {

    private final ApplicationModule module;

    /**
     * Each provider field supplies one argument of provideRestorePurchaseController, in the order
     * eventBusProvider, executorProvider, restorePurchaseJobProvider.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Executor> executorProvider;

    private final Provider<RestorePurchaseJob> restorePurchaseJobProvider;

    public ApplicationModuleRestorePurchaseControllerFactory(final ApplicationModule module,
            final Provider<EventBus> eventBusProvider,
            final Provider<Executor> executorProvider,
            final Provider<RestorePurchaseJob> restorePurchaseJobProvider) {
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert executorProvider != null;
        this.executorProvider = executorProvider;
        assert restorePurchaseJobProvider != null;
        this.restorePurchaseJobProvider = restorePurchaseJobProvider;
    }

    @Override
    public RestorePurchaseTrigger get() {
        return newInstance();
    }

    public RestorePurchaseTrigger newInstance() {
        // Arguments are evaluated left to right, so the EventBus is fetched before the Executor
        // and the job; if one provider throws, the later ones and the module are skipped. A null
        // result throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideRestorePurchaseController(eventBusProvider.get(),
                        executorProvider.get(), restorePurchaseJobProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link RestorePurchaseTrigger}.
     */
    public static Factory<RestorePurchaseTrigger> create(
            final ApplicationModule module,
            final Provider<EventBus> eventBusProvider,
            final Provider<Executor> executorProvider,
            final Provider<RestorePurchaseJob> restorePurchaseJobProvider) {
        return new ApplicationModuleRestorePurchaseControllerFactory(module, eventBusProvider,
                executorProvider, restorePurchaseJobProvider);
    }

}
