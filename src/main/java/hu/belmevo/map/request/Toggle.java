/*
 * Holds one boolean, set at construction and read through getEnabled.
 */
package hu.belmevo.map.request;

public class Toggle {

    private boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
