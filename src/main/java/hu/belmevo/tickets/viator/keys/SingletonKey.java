package hu.belmevo.tickets.viator.keys;

import hu.belmevo.tickets.BooleanFlag;

/**
 * Always a true flag, exposed as one shared instance because the constructor is private.
 */
public class SingletonKey extends BooleanFlag {

    public static final SingletonKey INSTANCE = new SingletonKey();

    private SingletonKey() {
        super(true);
    }
}
