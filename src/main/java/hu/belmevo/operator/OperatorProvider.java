/*
 * Returns the first operator in its array whose isAvailable is true, or else a new NullOperator,
 * so get never yields null.
 */
package hu.belmevo.operator;

import javax.inject.Inject;
import javax.inject.Provider;

public class OperatorProvider implements Provider {
    private final Operator[] operators;

    @Override
    public Object get() {
        return findOperator();
    }

    @Inject
    public OperatorProvider(TMobileHungaryOperator tmobile) {
        // Array order sets precedence if more than one operator is available.
        this.operators = new Operator[]{tmobile};
    }

    public Operator findOperator() {
        for (Operator op : operators) {
            if (op.isAvailable()) {
                return op;
            }
        }

        return new NullOperator();
    }

}
