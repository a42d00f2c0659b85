// Stands in for Fabric (the crash-reporting SDK's entry point); a plain stand-in that keeps the
// kits it is given so that they can be found again.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {

    private static final Fabric INSTANCE = new Fabric();
    private static final List<Kit> kits = new ArrayList<Kit>();

    private Fabric() {
    }

    /**
     * Ignores context and only stores kits, never initializing them, whereas Fabric starts each
     * kit.
     */
    public static Fabric with(Context context, Kit... started) {
        synchronized (kits) {
            for (Kit kit : started) {
                kits.add(kit);
            }
        }
        return INSTANCE;
    }

    /**
     * The last kit of this type given to {@link #with}, or null.
     */
    public static <T extends Kit> T getKit(Class<T> type) {
        synchronized (kits) {
            for (int i = kits.size() - 1; i >= 0; i--) {
                if (type.isInstance(kits.get(i))) {
                    return type.cast(kits.get(i));
                }
            }
        }
        return null;
    }
}
