/*
 * Fills the fields of a SplashActivity.Controller from nineteen providers. The providers arrive
 * once, through create or the constructor, and are kept in final fields. injectMembers then walks
 * them in order, calling get() and writing each result to the controller. The one exception is the
 * upgrade controller: its provider itself is handed over, so the controller can call get() when it
 * needs one. Nineteen static helpers each perform one of those assignments on its own, taking the
 * provider as an argument instead of reading the injector's fields.
 */
package hu.belmevo;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.security.PermissionController;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apploader.StateFactory;
import hu.belmevo.controller.BranchIO;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.upgrade.UpgradeController;
import hu.belmevo.uri.UriCommandFactory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * The injector holds only final provider references and no per-injection state, so one instance
 * can inject any number of controllers.
 */
public final class SplashActivity_Controller_MembersInjector implements MembersInjector<SplashActivity.Controller> {

    private final Provider<BelmeVo> belmeVo;
    private final Provider<UnmountedStorageDialogController> storageDialogController;
    /**
     * Several dependencies share a type: eventBus and activityScopeEventBus, mandatoryPermissions
     * and optionalPermissions, and the four Boolean flags. Only constructor position separates
     * them, so a swapped argument compiles but wires the wrong object.
     */
    private final Provider<EventBus> eventBus;
    private final Provider<EventBus> activityScopeEventBus;
    private final Provider<FragmentHelper> fragmentHelper;
    private final Provider<UriCommandFactory> uriEncodedCommandFactory;
    private final Provider<StateFactory> stateFactory;
    private final Provider<ExecutorService> executor;
    /**
     * The four Boolean flags (developerToolsEnabled, lite, appUpdateEnabled,
     * shouldShowOnboardingOnce) are read as values at injection time. A change in what a provider
     * returns afterwards does not reach an already injected controller.
     */
    private final Provider<Boolean> developerToolsEnabled;
    private final Provider<Boolean> lite;
    private final Provider<Boolean> appUpdateEnabled;
    /**
     * Unlike the other fields, this provider is passed through to the controller unresolved, so no
     * UpgradeController is requested during injection.
     */
    private final Provider<UpgradeController> upgradeControllerProvider;
    private final Provider<FileSystem> fileSystem;
    private final Provider<PreferredLanguage> preferredLanguage;
    private final Provider<SettingsStore> keyValuePairs;
    private final Provider<PermissionController> mandatoryPermissions;
    private final Provider<PermissionController> optionalPermissions;
    private final Provider<BranchIO> branchIO;
    private final Provider<Boolean> shouldShowOnboardingOnce;

    /**
     * Parameter order mirrors both the field order and the create factory. All three must stay in
     * step when a dependency is added or removed.
     */
    public SplashActivity_Controller_MembersInjector(Provider<BelmeVo> belmeVo,
                                                     Provider<UnmountedStorageDialogController> storageDialogController,
                                                     Provider<EventBus> eventBus,
                                                     Provider<EventBus> activityScopeEventBus,
                                                     Provider<FragmentHelper> fragmentHelper,
                                                     Provider<UriCommandFactory> uriEncodedCommandFactory,
                                                     Provider<StateFactory> stateFactory,
                                                     Provider<ExecutorService> executor,
                                                     Provider<Boolean> developerToolsEnabled,
                                                     Provider<Boolean> lite,
                                                     Provider<Boolean> appUpdateEnabled,
                                                     Provider<UpgradeController> upgradeControllerProvider,
                                                     Provider<FileSystem> fileSystem,
                                                     Provider<PreferredLanguage> preferredLanguage,
                                                     Provider<SettingsStore> keyValuePairs,
                                                     Provider<PermissionController> mandatoryPermissions,
                                                     Provider<PermissionController> optionalPermissions,
                                                     Provider<BranchIO> branchIO,
                                                     Provider<Boolean> shouldShowOnboardingOnce) {
        // These null checks take effect only with assertions enabled. Otherwise a null provider is
        // stored and fails at its get() call in injectMembers, or, for upgradeControllerProvider,
        // only when the controller itself uses it.
        assert belmeVo != null;
        this.belmeVo = belmeVo;
        assert storageDialogController != null;
        this.storageDialogController = storageDialogController;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert activityScopeEventBus != null;
        this.activityScopeEventBus = activityScopeEventBus;
        assert fragmentHelper != null;
        this.fragmentHelper = fragmentHelper;
        assert uriEncodedCommandFactory != null;
        this.uriEncodedCommandFactory = uriEncodedCommandFactory;
        assert stateFactory != null;
        this.stateFactory = stateFactory;
        assert executor != null;
        this.executor = executor;
        assert developerToolsEnabled != null;
        this.developerToolsEnabled = developerToolsEnabled;
        assert lite != null;
        this.lite = lite;
        assert appUpdateEnabled != null;
        this.appUpdateEnabled = appUpdateEnabled;
        assert upgradeControllerProvider != null;
        this.upgradeControllerProvider = upgradeControllerProvider;
        assert fileSystem != null;
        this.fileSystem = fileSystem;
        assert preferredLanguage != null;
        this.preferredLanguage = preferredLanguage;
        assert keyValuePairs != null;
        this.keyValuePairs = keyValuePairs;
        assert mandatoryPermissions != null;
        this.mandatoryPermissions = mandatoryPermissions;
        assert optionalPermissions != null;
        this.optionalPermissions = optionalPermissions;
        assert branchIO != null;
        this.branchIO = branchIO;
        assert shouldShowOnboardingOnce != null;
        this.shouldShowOnboardingOnce = shouldShowOnboardingOnce;
    }

    /**
     * This static factory takes the same parameters as the constructor and returns a new injector
     * on each call, with no extra validation.
     */
    public static MembersInjector<SplashActivity.Controller> create(Provider<BelmeVo> belmeVo,
                                                                 Provider<UnmountedStorageDialogController> storageDialogController,
                                                                 Provider<EventBus> eventBus,
                                                                 Provider<EventBus> activityScopeEventBus,
                                                                 Provider<FragmentHelper> fragmentHelper,
                                                                 Provider<UriCommandFactory> uriEncodedCommandFactory,
                                                                 Provider<StateFactory> stateFactory,
                                                                 Provider<ExecutorService> executor,
                                                                 Provider<Boolean> developerToolsEnabled,
                                                                 Provider<Boolean> lite,
                                                                 Provider<Boolean> appUpdateEnabled,
                                                                 Provider<UpgradeController> upgradeControllerProvider,
                                                                 Provider<FileSystem> fileSystem,
                                                                 Provider<PreferredLanguage> preferredLanguage,
                                                                 Provider<SettingsStore> keyValuePairs,
                                                                 Provider<PermissionController> mandatoryPermissions,
                                                                 Provider<PermissionController> optionalPermissions,
                                                                 Provider<BranchIO> branchIO,
                                                                 Provider<Boolean> shouldShowOnboardingOnce) {
        // Arguments are forwarded positionally, so a reordering here that keeps types matching
        // would still compile while mixing up same-typed dependencies.
        return new SplashActivity_Controller_MembersInjector(belmeVo, storageDialogController, eventBus,
                activityScopeEventBus, fragmentHelper, uriEncodedCommandFactory, stateFactory, executor,
                developerToolsEnabled, lite, appUpdateEnabled, upgradeControllerProvider, fileSystem,
                preferredLanguage, keyValuePairs, mandatoryPermissions, optionalPermissions, branchIO,
                shouldShowOnboardingOnce);
    }

    @Override
    public void injectMembers(SplashActivity.Controller instance) {
        // The instance is checked before any provider is called, so a null controller fails
        // without causing any get() side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments run top to bottom. If a get() throws, injection stops partway: earlier
        // fields are set and later ones keep their previous values.
        instance.belmeVo = belmeVo.get();
        instance.storageDialogController = storageDialogController.get();
        instance.eventBus = eventBus.get();
        instance.activityScopeEventBus = activityScopeEventBus.get();
        instance.fragmentHelper = fragmentHelper.get();
        instance.uriEncodedCommandFactory = uriEncodedCommandFactory.get();
        instance.stateFactory = stateFactory.get();
        instance.executor = executor.get();
        // Each of the four flags comes from its own provider. They are distinguished only by
        // constructor position.
        instance.developerToolsEnabled = developerToolsEnabled.get();
        instance.lite = lite.get();
        instance.appUpdateEnabled = appUpdateEnabled.get();
        // The provider object is assigned, not its get() result. The controller decides when, and
        // how often, to obtain an UpgradeController.
        instance.upgradeControllerProvider = upgradeControllerProvider;
        instance.fileSystem = fileSystem.get();
        instance.preferredLanguage = preferredLanguage.get();
        instance.keyValuePairs = keyValuePairs.get();
        instance.mandatoryPermissions = mandatoryPermissions.get();
        instance.optionalPermissions = optionalPermissions.get();
        instance.branchIO = branchIO.get();
        // This is the last assignment. A controller that reads shouldShowOnboardingOnce during
        // injection of earlier fields would still see its prior value.
        instance.shouldShowOnboardingOnce = shouldShowOnboardingOnce.get();
    }

    /**
     * Each static helper below repeats one assignment from injectMembers for a single field. It
     * uses the provider passed in rather than the injector's, and none of them checks instance for
     * null.
     */
    public static void injectBelmeVo(SplashActivity.Controller instance,
                                         Provider<BelmeVo> belmeVo) {
        instance.belmeVo = belmeVo.get();
    }

    public static void injectStorageDialogController(SplashActivity.Controller instance,
                                                     Provider<UnmountedStorageDialogController> storageDialogController) {
        instance.storageDialogController = storageDialogController.get();
    }

    public static void injectEventBus(SplashActivity.Controller instance,
                                      Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }

    /**
     * The parameter is named eventBus, but the provider passed here is written to
     * activityScopeEventBus, not to eventBus.
     */
    public static void injectActivityScopeEventBus(SplashActivity.Controller instance,
                                                   Provider<EventBus> eventBus) {
        instance.activityScopeEventBus = eventBus.get();
    }

    public static void injectFragmentHelper(SplashActivity.Controller instance,
                                            Provider<FragmentHelper> fragmentHelper) {
        instance.fragmentHelper = fragmentHelper.get();
    }

    public static void injectUriEncodedCommandFactory(SplashActivity.Controller instance,
                                                      Provider<UriCommandFactory> uriEncodedCommandFactory) {
        instance.uriEncodedCommandFactory = uriEncodedCommandFactory.get();
    }

    public static void injectStateFactory(SplashActivity.Controller instance,
                                          Provider<StateFactory> stateFactory) {
        instance.stateFactory = stateFactory.get();
    }

    public static void injectExecutor(SplashActivity.Controller instance,
                                      Provider<ExecutorService> executor) {
        instance.executor = executor.get();
    }

    /**
     * Reads the flag once. A later change in the provider's result is not seen by this controller.
     */
    public static void injectDeveloperToolsEnabled(SplashActivity.Controller instance,
                                                   Provider<Boolean> developerToolsEnabled) {
        instance.developerToolsEnabled = developerToolsEnabled.get();
    }

    public static void injectLite(SplashActivity.Controller instance,
                                  Provider<Boolean> lite) {
        instance.lite = lite.get();
    }

    public static void injectAppUpdateEnabled(SplashActivity.Controller instance,
                                              Provider<Boolean> appUpdateEnabled) {
        instance.appUpdateEnabled = appUpdateEnabled.get();
    }

    /**
     * Stores the provider itself, matching injectMembers, so this helper makes no get() call.
     */
    public static void injectUpgradeControllerProvider(SplashActivity.Controller instance,
                                                       Provider<UpgradeController> upgradeControllerProvider) {
        instance.upgradeControllerProvider = upgradeControllerProvider;
    }

    public static void injectFileSystem(SplashActivity.Controller instance,
                                        Provider<FileSystem> fileSystem) {
        instance.fileSystem = fileSystem.get();
    }

    public static void injectPreferredLanguage(SplashActivity.Controller instance,
                                               Provider<PreferredLanguage> preferredLanguage) {
        instance.preferredLanguage = preferredLanguage.get();
    }

    public static void injectKeyValuePairs(SplashActivity.Controller instance,
                                           Provider<SettingsStore> keyValuePairs) {
        instance.keyValuePairs = keyValuePairs.get();
    }

    /**
     * mandatoryPermissions and optionalPermissions take the same provider type, so the helper's
     * name alone decides which field is written.
     */
    public static void injectMandatoryPermissions(SplashActivity.Controller instance,
                                               Provider<PermissionController> mandatoryPermissions) {
        instance.mandatoryPermissions = mandatoryPermissions.get();
    }

    /**
     * Writes only optionalPermissions. It does not touch mandatoryPermissions, even if the same
     * provider is passed to both helpers.
     */
    public static void injectOptionalPermissions(SplashActivity.Controller instance,
                                               Provider<PermissionController> optionalPermissions) {
        instance.optionalPermissions = optionalPermissions.get();
    }

    public static void injectBranchIO(SplashActivity.Controller instance,
                                      Provider<BranchIO> branchIO) {
        instance.branchIO = branchIO.get();
    }

    /**
     * Sets the onboarding flag alone, with the same single get() call as in injectMembers.
     */
    public static void injectShouldShowOnboardingOnce(SplashActivity.Controller instance,
                                                      Provider<Boolean> shouldShowOnboardingOnce) {
        instance.shouldShowOnboardingOnce = shouldShowOnboardingOnce.get();
    }
}
