/*
 * Supplies an Operator by asking the OperatorProvider provider for an instance and passing it to
 * ApplicationModule.provideOperator, failing fast if the module returns null.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.operator.Operator;
import hu.belmevo.operator.OperatorProvider;
import javax.inject.Provider;

public final class ApplicationModuleOperatorFactory implements Factory<Operator> {

    private final ApplicationModule module;

    /**
     * Holds the Provider of OperatorProvider, not an OperatorProvider itself; the instance is only
     * obtained when newInstance() runs.
     */
    private final Provider<OperatorProvider> operatorProviderField;

    public ApplicationModuleOperatorFactory(final ApplicationModule module,
            final Provider<OperatorProvider> operatorProviderField) {
        assert module != null;
        this.module = module;
        assert operatorProviderField != null;
        this.operatorProviderField = operatorProviderField;
    }

    @Override
    public Operator get() {
        return newInstance();
    }

    public Operator newInstance() {
        // Every call fetches a fresh value from operatorProviderField before calling the module,
        // so nothing is held here between calls.
        return Preconditions.checkNotNull(module
                .provideOperator(operatorProviderField.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link Operator}.
     */
    public static Factory<Operator> create(final ApplicationModule module,
            final Provider<OperatorProvider> operatorProviderField) {
        return new ApplicationModuleOperatorFactory(module, operatorProviderField);
    }

}
