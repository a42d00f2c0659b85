package com.dordalix.sdk.sensor;

import java.util.ArrayList;

/**
 * Starts the underlying sensor on the first listener and stops it when the last one leaves.
 */
public abstract class SensorSourceBase implements SensorSource {
    private final ArrayList<SensorUpdateListener> listeners;

    private int delay;

    /**
     * Handles bookkeeping of registered listeners and the start-stop of
     * sensors.
     *
     * @param delay the default delay to be used in register()
     */
    public SensorSourceBase(final int delay) {
        this.delay = delay;
        listeners = new ArrayList<SensorUpdateListener>(2);
    }

    /**
     * Register a listener to listen to sensor update notifications with default
     * delay.
     */
    @Override
    public synchronized void register(final SensorUpdateListener listener) {
        registerWithDelay(listener, delay);
    }

    /**
     * Register a listener to listen to sensor update notifications. If
     * first listener will start the sensors.
     * <p>
     * @param listener
     *                The listener to be registered
     * @param delay
     *                The delay value as per Sensormanager
     */
    @Override
    public synchronized void registerWithDelay(final SensorUpdateListener listener, final int delay) {
        // Only the first listener's delay takes effect. Later listeners share the already running
        // sensor at that rate.
        final boolean noListeners = listeners.isEmpty();

        // add listener to the listeners list
        listeners.add(listener);
        // if this is the first listener set the sensor to listening for
        // notifications
        if (noListeners) {
            startSensor(delay);
        }
    }

    /**
     * Unregister a listener. If this was the last listener stops listening to
     * sensor notifications.
     */
    @Override
    public synchronized void unregister(final SensorUpdateListener listener) {
        // Unregistering an unknown listener, or unregistering when empty, never calls
        // stopSensor().
        final boolean removed = listeners.remove(listener);
        // If there are no listeners stop listening to sensor notifications
        if (listeners.isEmpty() && removed) {
            stopSensor();
        }
    }

    /**
     * Called by subclasses once their data has been updated to notify all
     * registered listeners.
     */
    protected void notifyListeners() {
        for (final SensorUpdateListener listener : listeners) {
            listener.onSensorUpdate();
        }
    }

    /**
     * Perform sensor start actions.
     *
     * @param delay
     *                Delay value as per SensorManager
     */
    abstract protected void startSensor(int delay);

    /**
     * Perform sensor stop action.
     */
    abstract protected void stopSensor();
}
