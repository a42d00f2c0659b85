package hu.belmevo.map.tap;

/**
 * Base interface for classes capable of providing media tap action responses
 */
public interface TapHandler {

    /**
     * Registers the tap handler with the event bus, so that
     * {@link hu.belmevo.map.request.MediaRequest} objects
     * are delivered to methods supplied by the implementing class.
     */
    void register();

    /**
     * Unregisters the tap handler from the event bus, so that
     * {@link hu.belmevo.map.request.MediaRequest} objects are no longer
     * delivered to methods supplied by the implementing class.
     */
    void unregister();
}
