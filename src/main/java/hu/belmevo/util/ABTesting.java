package hu.belmevo.util;

/**
 * Implementations decide per variant; DefaultABTesting always returns true.
 */
public interface ABTesting {

    /** Returns a boolean that changes data dependent on the current variant of the A/B test. */
    public abstract boolean isEnabled();

}
