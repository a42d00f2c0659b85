/*
 * Event type carrying no data, with one shared INSTANCE.
 */
package hu.belmevo.map.request;

public class InstanceHolder {

    public static final InstanceHolder INSTANCE = new InstanceHolder();

    private InstanceHolder() {
    }
}
