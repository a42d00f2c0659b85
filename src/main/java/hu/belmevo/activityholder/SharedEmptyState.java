package hu.belmevo.activityholder;

/**
 * Singleton with no state; the private constructor keeps INSTANCE the only instance.
 */
public class SharedEmptyState
{
    public static final SharedEmptyState INSTANCE = new SharedEmptyState();

    private SharedEmptyState()
    {}
}
