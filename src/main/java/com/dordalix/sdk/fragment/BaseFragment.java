/*
 * Base for the SDK's fragments. In onCreate it builds a FragmentHelper over the child fragment
 * manager and has the activity's injector set the event bus; on the first resume it registers with
 * that bus in the mode the subclass passed in, and onDestroy unregisters it. onDetach clears the
 * support library's cached child fragment manager by reflection.
 */
package com.dordalix.sdk.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.event.DeliveryMode;

import java.lang.reflect.Field;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Looked up once when the class loads; it stays null if the support Fragment has no such
     * field, and onDetach then skips the clearing step.
     */
    private static final Field childFragmentManagerField;

    @Inject
    protected EventBus eventBus;
    protected FragmentHelper fragmentHelper;

    private final DeliveryMode registrationMode;
    /**
     * Makes registration happen once per instance, so resuming after a pause does not register
     * again; the registration lasts until onDestroy.
     */
    private boolean firstResume = true;

    static {
        Field field = null;
        try {
            field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
        } catch (NoSuchFieldException ignored) {
        }
        childFragmentManagerField = field;
    }

    protected BaseFragment(DeliveryMode registrationMode) {
        super();
        this.registrationMode = registrationMode;
    }

    @Override
    public void onResume() {
        super.onResume();
        registerEvents();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragmentHelper = new FragmentHelper(getChildFragmentManager());
        // Must run in onCreate, while an activity is attached, because onResume, which always
        // comes later, uses the injected bus.
        SdkInjectors.getInjector(getActivity()).inject(this);
    }

    private void registerEvents() {
        if (firstResume) {
            switch (registrationMode) {
                case NORMAL:
                    eventBus.register(this);
                    break;

                case STICKY:
                    eventBus.registerSticky(this);

                default:
                    break;
            }
        }

        firstResume = false;
    }

    @Override
    public void onDestroy() {
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clears the private child fragment manager field through reflection
        if (childFragmentManagerField != null) {
            try {
                // Nulling the field means a later getChildFragmentManager call on a re-attached
                // fragment creates a new manager; any reflection failure is swallowed.
                childFragmentManagerField.set(this, null);
            } catch (Exception ignored) {
            }
        }
    }
}
