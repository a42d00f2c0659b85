/*
 * ABTesting implementation whose isEnabled always returns true, with no experiment behind it.
 */
package hu.belmevo.util;

import javax.inject.Inject;

public class DefaultABTesting implements ABTesting {

    @Inject
    public DefaultABTesting() {
    }

    @Override
    public boolean isEnabled(){
        return true;
    }

}
