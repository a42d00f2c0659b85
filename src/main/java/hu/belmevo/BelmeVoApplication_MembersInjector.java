/*
 * Copies one value from each of six providers into the matching fields of BelmeVoApplication. The
 * providers are kept from construction, and injectMembers calls get() on each one at injection
 * time. A provider that builds a new object on each call therefore hands out a fresh one each time
 * injectMembers runs. The static inject helpers set one field at a time from a given provider and,
 * unlike injectMembers, do not check the instance for null.
 */
package hu.belmevo;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.controller.BranchIO;

import com.dordalix.sdk.model.DeviceInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BelmeVoApplication. Its six fields must be filled before
 * onCreate reads them.
 */
public final class BelmeVoApplication_MembersInjector implements MembersInjector<BelmeVoApplication> {
  private final Provider<PreferredLanguage> preferredLanguage;
  private final Provider<EventBus> eventBus;
  private final Provider<DeviceInfo> device;
  private final Provider<String> primaryLang;
  private final Provider<String> appShopId;
  private final Provider<BranchIO> branchIO;

  public BelmeVoApplication_MembersInjector(Provider<PreferredLanguage> preferredLanguage,
      Provider<EventBus> eventBus,
      Provider<DeviceInfo> device,
      Provider<String> primaryLang,
      Provider<String> appShopId,
      Provider<BranchIO> branchIO) {
    // These checks are asserts, so they only run when Java assertions are enabled; otherwise a
    // null provider is stored and fails later with a NullPointerException on get().
    assert preferredLanguage != null;
    this.preferredLanguage = preferredLanguage;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert device != null;
    this.device = device;
    assert primaryLang != null;
    this.primaryLang = primaryLang;
    assert appShopId != null;
    this.appShopId = appShopId;
    assert branchIO != null;
    this.branchIO = branchIO;
  }

  public static MembersInjector<BelmeVoApplication> create(
      Provider<PreferredLanguage> preferredLanguage,
      Provider<EventBus> eventBus,
      Provider<DeviceInfo> device,
      Provider<String> primaryLang,
      Provider<String> appShopId,
      Provider<BranchIO> branchIO) {
    return new BelmeVoApplication_MembersInjector(preferredLanguage, eventBus, device, primaryLang, appShopId, branchIO);
  }

  @Override
  public void injectMembers(BelmeVoApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so if a provider throws, the fields after it stay
    // unset.
    instance.preferredLanguage = preferredLanguage.get();
    instance.eventBus = eventBus.get();
    instance.device = device.get();
    // primaryLang and appShopId are both plain String providers, told apart only by argument
    // position, so swapping them in a constructor or create call would compile and silently swap
    // the values.
    instance.primaryLang = primaryLang.get();
    instance.appShopId = appShopId.get();
    instance.branchIO = branchIO.get();
  }

  public static void injectPreferredLanguage(BelmeVoApplication instance,
      Provider<PreferredLanguage> preferredLanguage) {
    instance.preferredLanguage = preferredLanguage.get();
  }

  public static void injectEventBus(BelmeVoApplication instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectDevice(BelmeVoApplication instance, Provider<DeviceInfo> device) {
    instance.device = device.get();
  }

  public static void injectPrimaryLang(BelmeVoApplication instance,
      Provider<String> primaryLang) {
    instance.primaryLang = primaryLang.get();
  }

  public static void injectAppShopId(BelmeVoApplication instance, Provider<String> appShopId) {
    instance.appShopId = appShopId.get();
  }

  public static void injectBranchIO(BelmeVoApplication instance, Provider<BranchIO> branchIO) {
    instance.branchIO = branchIO.get();
  }
}
