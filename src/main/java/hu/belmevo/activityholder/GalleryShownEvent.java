/*
 * Stateless marker; every use shares INSTANCE, so any two references are the same object.
 */
package hu.belmevo.activityholder;

/**
 * Singleton with no state; the private constructor keeps INSTANCE the only instance.
 */
public class GalleryShownEvent
{
    public static final GalleryShownEvent INSTANCE = new GalleryShownEvent();

    private GalleryShownEvent()
    {}
}
