/*
 * Dagger factory that yields a RestorePurchaseTask from
 * GooglePurchaseModule.getRestorePurchaseTask. Each get() resolves the IabHelperProxy and passes
 * the webshop and Google restore-task providers unresolved, so the module builds only the task it
 * picks. The constructor's null guards are inert, since assertionsDisabled is fixed to true in the
 * static block.
 */
package hu.belmevo.purchase.google;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.purchase.restore.RestorePurchaseTask;
import hu.belmevo.purchase.webshop.WebshopRestorePurchaseTask;

import javax.inject.Provider;

public final class RestorePurchaseTaskFactory implements Factory<RestorePurchaseTask> {
  private static final boolean assertionsDisabled;
  private final GooglePurchaseModule module;
  private final Provider<IabHelperProxy> iabHelperProvider;
  private final Provider<WebshopRestorePurchaseTask> webshopRestoreTaskProvider;
  private final Provider<GoogleRestorePurchaseTask> googleRestoreTaskProvider;

  public RestorePurchaseTaskFactory(GooglePurchaseModule module, Provider<IabHelperProxy> iabHelperProvider, Provider<WebshopRestorePurchaseTask> webshopRestoreTaskProvider, Provider<GoogleRestorePurchaseTask> googleRestoreTaskProvider) {
    if(!assertionsDisabled && module == null) {
      throw new AssertionError();
    } else {
      this.module = module;
      if(!assertionsDisabled && iabHelperProvider == null) {
        throw new AssertionError();
      } else {
        this.iabHelperProvider = iabHelperProvider;
        if(!assertionsDisabled && webshopRestoreTaskProvider == null) {
          throw new AssertionError();
        } else {
          this.webshopRestoreTaskProvider = webshopRestoreTaskProvider;
          if(!assertionsDisabled && googleRestoreTaskProvider == null) {
            throw new AssertionError();
          } else {
            this.googleRestoreTaskProvider = googleRestoreTaskProvider;
          }
        }
      }
    }
  }

  @Override
  public RestorePurchaseTask get() {
    return this.provideRestorePurchaseTask();
  }

  public RestorePurchaseTask provideRestorePurchaseTask() {
    // Provider objects, not tasks, are passed for the two restore variants, so the variant not
    // chosen is never instantiated. checkNotNull turns a null from the module into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(this.module.getRestorePurchaseTask(this.iabHelperProvider.get(), this.webshopRestoreTaskProvider, this.googleRestoreTaskProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestorePurchaseTask> create(GooglePurchaseModule module, Provider<IabHelperProxy> iabHelperProvider, Provider<WebshopRestorePurchaseTask> webshopRestoreTaskProvider, Provider<GoogleRestorePurchaseTask> googleRestoreTaskProvider) {
    return new RestorePurchaseTaskFactory(module, iabHelperProvider, webshopRestoreTaskProvider, googleRestoreTaskProvider);
  }

  static {
    // Fixed at true regardless of -ea, so no constructor guard in this class can throw.
    assertionsDisabled = true;
  }
}
