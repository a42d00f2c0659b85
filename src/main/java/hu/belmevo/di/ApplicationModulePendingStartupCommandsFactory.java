/*
 * Supplies PendingStartupCommands by taking a PendingStartupCommandsImpl from its provider and
 * passing it to ApplicationModule.providePendingStartupCommands. The module method's result, not
 * the Impl directly, is what callers receive, after a null check that throws NullPointerException.
 * create() is the static way to build the factory.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.startup.PendingStartupCommands;
import hu.belmevo.startup.PendingStartupCommandsImpl;
import javax.inject.Provider;

public final class ApplicationModulePendingStartupCommandsFactory implements
        Factory<PendingStartupCommands> {

    private final ApplicationModule module;

    private final Provider<PendingStartupCommandsImpl> pendingStartupCommandsProvider;

    /**
     * Both arguments are asserted non-null only when Java assertions are enabled; in normal runs
     * the check is skipped.
     */
    public ApplicationModulePendingStartupCommandsFactory(final ApplicationModule module,
            final Provider<PendingStartupCommandsImpl> pendingStartupCommandsProvider) {
        assert module != null;
        this.module = module;
        assert pendingStartupCommandsProvider != null;
        this.pendingStartupCommandsProvider = pendingStartupCommandsProvider;
    }

    @Override
    public PendingStartupCommands get() {
        // get() has no logic of its own; changing how the value is built means changing
        // newInstance().
        return newInstance();
    }

    public PendingStartupCommands newInstance() {
        return Preconditions.checkNotNull(
                module.providePendingStartupCommands(pendingStartupCommandsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link PendingStartupCommands}.
     */
    public static Factory<PendingStartupCommands> create(
            final ApplicationModule module,
            final Provider<PendingStartupCommandsImpl> pendingStartupCommandsProvider) {
        return new ApplicationModulePendingStartupCommandsFactory(module,
                pendingStartupCommandsProvider);
    }

}
