/*
 * Background task that optionally starts the editor and view modules, registers known analytics
 * plugins, and reads static config fields so their classes initialize, each step switched on
 * through chained setters before execute. Classes are found by name with the application class
 * loader; an absent class is skipped and other reflection failures are logged through the SDK. All
 * flags start false, so a task with no setter calls only reads the context. When static scanning
 * is on, the editor binder and feature manager are told afterwards that the scan is finished.
 */
package com.optimizely.integration;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.optimizely.OptimizelySdk;
import com.optimizely.value.ConfigValue;
import com.optimizely.registry.RegisteredValue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class PluginLoaderTask extends AsyncTask<Void, Void, Void>
{
    /**
     * Fully qualified names of optional integrations, tried in this order; any that is not on the
     * classpath is skipped.
     */
    private static final String[] pluginClassNames = new String[] {
        "com.optimizely.integrations.amplitude.OptimizelyAmplitudeIntegration",
        "com.optimizely.integrations.localytics.OptimizelyLocalyticsIntegration",
        "com.optimizely.integrations.mixpanel.OptimizelyMixpanelIntegration",
        "com.optimizely.integrations.universalanalytics.OptimizelyUniversalAnalyticsIntegration",
    };

    /**
     * Supplies the context, logging, goal tracker and the receivers of the scan notifications.
     */
    private final OptimizelySdk sdk;

    /**
     * When true, client() runs at the end of loading and the binder and feature manager are
     * notified afterwards.
     */
    private boolean scanStaticFields;
    private boolean shouldLoadEditor;
    private boolean shouldLoadViews;
    private boolean shouldLoadPlugins;

    /**
     * Static list, shared by every task instance, of classes whose static fields client() reads.
     */
    private static final List<Class> classesToScan = new ArrayList<>();

    public PluginLoaderTask(@NonNull final OptimizelySdk sdk)
    {
        this.sdk = sdk;
    }

    @NonNull
    public PluginLoaderTask setScanStaticFields(final boolean scanFields)
    {
        this.scanStaticFields = scanFields;
        return this;
    }

    @NonNull
    public PluginLoaderTask setShouldLoadPlugins(final boolean shouldLoad)
    {
        this.shouldLoadPlugins = shouldLoad;
        return this;
    }

    public PluginLoaderTask setShouldLoadEditor(final boolean shouldLoadEditor)
    {
        this.shouldLoadEditor = shouldLoadEditor;
        return this;
    }

    public PluginLoaderTask setShouldLoadViews(final boolean shouldLoadViews)
    {
        this.shouldLoadViews = shouldLoadViews;
        return this;
    }

    @Override
    @Nullable
    protected Void doInBackground(final Void... ignored)
    {
        loadIntegrations();

        if (scanStaticFields)
        {
            sdk.getEditorBinder().onStaticFieldsScanned();

            sdk.getFeatureManager().onStaticFieldsScanned();
        }

        return null;
    }

    private void loadIntegrations()
    {
        // The application context is needed only for its class loader; a null context or loader
        // ends loading with nothing done.
        final Context context = sdk.getContext().getApplicationContext();

        if (context == null)
        {
            return;
        }

        final ClassLoader loader = context.getClassLoader();

        if (loader == null)
        {
            return;
        }

        // Steps run in fixed order: editor, view module, plugins, then the field scan.
        if (shouldLoadEditor)
        {
            loadEditorModule(loader, sdk);
        }

        if (shouldLoadViews)
        {
            loadViewModule(loader, sdk);
        }

        if (shouldLoadPlugins)
        {
            loadPlugins(loader, sdk);
        }

        if (scanStaticFields)
        {
            client();
        }
    }

    // Reads every static ConfigValue / RegisteredValue field so that the owning classes get initialized
    void client()
    {
        for (final Class cls : classesToScan)
        {
            final Field[] fields = cls.getDeclaredFields();

            if (fields == null)
            {
                return;
            }

            for (final Field field : fields)
            {
                if (Modifier.isStatic(field.getModifiers()))
                {
                    // Only fields declared with exactly ConfigValue or RegisteredValue as their
                    // type match; a field typed as a subclass is not read.
                    if (ConfigValue.class.equals(field.getType()) ||
                        RegisteredValue.class.equals(field.getType()))
                    {
                        // Allows reading non-public fields; get(null) works because the field is
                        // static, and the first read triggers initialization of the declaring
                        // class.
                        field.setAccessible(true);
                        try
                        {
                            field.get(null);
                        }
                        catch (IllegalAccessException e)
                        {
                            // A failure is logged per class and the loop moves on to the next
                            // field.
                            sdk.logIfEnabled(false, PluginLoaderTask.class.getSimpleName(),
                                             String.format("Unable to access optly fields for %s", cls.getSimpleName()));
                        }
                    }
                }
            }
        }
    }

    void loadPlugins(ClassLoader loader, @NonNull OptimizelySdk sdk)
    {
        for (final String className : pluginClassNames)
        {
            try
            {
                // Passing false defers static initialization of the plugin class until
                // newInstance, which needs an accessible no-argument constructor.
                final Class<?> c = Class.forName(className, false, loader);
                final Object plugin = c.newInstance();
                // The second argument is true whenever the SDK has not reached STARTED; the cast
                // throws ClassCastException, which is logged below, if the class does not implement
                // OptimizelyPlugin.
                sdk.getGoalTracker().addPlugin((OptimizelyPlugin)plugin, OptimizelySdk.getState() != OptimizelySdk.State.STARTED);
            }
            catch (ClassNotFoundException ignored)
            {
                // Each failure is logged with the plugin's class name, and the loop continues with
                // the next plugin.
                sdk.logIfEnabled(false, PluginLoaderTask.class.getSimpleName(), String.format("Unable to find class for plugin %s", className));
            }
            catch (IllegalAccessException ignored)
            {
                sdk.logIfEnabled(false, PluginLoaderTask.class.getSimpleName(), String.format("Unable to access plugin %s", className));
            }
            catch (InstantiationException ignored)
            {
                sdk.logIfEnabled(false, PluginLoaderTask.class.getSimpleName(), String.format("Unable to instantiate plugin %s", className));
            }
            catch (ClassCastException ignored)
            {
                sdk.logIfEnabled(false, PluginLoaderTask.class.getSimpleName(), String.format("Unable to load plugin %s", className));
            }
        }
    }

    /**
     * Looks up a static sharedInstance(OptimizelySdk) by name and calls it with a null receiver to
     * start the module; failures other than a missing class are logged.
     */
    void loadEditorModule(ClassLoader loader, @NonNull OptimizelySdk sdk)
    {
        try
        {
            final Class<?> c = Class.forName("com.optimizely.OptimizelyEditorModule", false, loader);
            final Method method = c.getDeclaredMethod("sharedInstance", OptimizelySdk.class);
            // Lets sharedInstance be called even when it is not public.
            method.setAccessible(true);
            method.invoke(null, sdk);
        }
        catch (ClassNotFoundException ignored)
        {
            // the editor module is optional; its absence is not an error
        }
        catch (NoSuchMethodException ignored)
        {
            sdk.logIfEnabled(true, "OptimizelyEditorModule", "No sharedInstance method available on editor module");
        }
        catch (InvocationTargetException ignored)
        {
            // Wraps any exception that sharedInstance itself threw.
            sdk.logIfEnabled(true, "OptimizelyEditorModule", "Unable to run sharedInstance method on editor module");
        }
        catch (IllegalAccessException ignored)
        {
            sdk.logIfEnabled(true, "OptimizelyEditorModule", "Permission denied while trying to start editor module");
        }
    }

    /**
     * Same lookup as loadEditorModule but for the view module; when both are enabled it runs after
     * the editor module.
     */
    void loadViewModule(ClassLoader loader, @NonNull OptimizelySdk sdk)
    {
        try
        {
            final Class<?> c = Class.forName("com.optimizely.OptimizelyViewModule", false, loader);
            final Method method = c.getDeclaredMethod("sharedInstance", OptimizelySdk.class);
            method.setAccessible(true);
            method.invoke(null, sdk);
        }
        catch (ClassNotFoundException ignored)
        {
            // the view module is optional; its absence is not an error
        }
        catch (InvocationTargetException ignored)
        {
            sdk.logIfEnabled(true, "OptimizelyViewModule", "Unable to run sharedInstance method on view module");
        }
        catch (NoSuchMethodException ignored)
        {
            sdk.logIfEnabled(true, "OptimizelyViewModule", "No shared method available on view module");
        }
        catch (IllegalAccessException ignored)
        {
            sdk.logIfEnabled(true, "OptimizelyViewModule", "Permission denied while trying to start view module");
        }
    }
}
