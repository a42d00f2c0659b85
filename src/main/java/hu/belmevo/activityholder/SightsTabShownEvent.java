/*
 * Fieldless marker; since INSTANCE is the only object, references to it always compare equal.
 */
package hu.belmevo.activityholder;

/**
 * Singleton with no state; the private constructor keeps INSTANCE the only instance.
 */
public class SightsTabShownEvent
{

    public static final SightsTabShownEvent INSTANCE = new SightsTabShownEvent();

    private SightsTabShownEvent()
    {}
}
