package hu.belmevo.activityholder;

/**
 * Singleton with no state; the private constructor keeps INSTANCE the only instance.
 */
public class SharedBlankState
{

    public static final SharedBlankState INSTANCE = new SharedBlankState();

    private SharedBlankState()
    {}
}
