/*
 * Writes a BranchIO from the stored provider into the branchIO field of an already built
 * InstallReferrerBroadcastReceiver. The field is assigned directly, so it has to stay visible to
 * this package.
 */
package hu.belmevo.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallReferrerBroadcastReceiver_MembersInjector
    implements MembersInjector<InstallReferrerBroadcastReceiver> {
  private final Provider<BranchIO> branchIOProvider;

  public InstallReferrerBroadcastReceiver_MembersInjector(
      Provider<BranchIO> branchIOProvider) {
    assert branchIOProvider != null;
    this.branchIOProvider = branchIOProvider;
  }

  @Override
  public void injectMembers(InstallReferrerBroadcastReceiver instance) {
    // A null receiver fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.branchIO = branchIOProvider.get();
  }

  public static MembersInjector<InstallReferrerBroadcastReceiver> create(
      Provider<BranchIO> branchIOProvider) {
    return new InstallReferrerBroadcastReceiver_MembersInjector(branchIOProvider);
  }

  /**
   * Unlike injectMembers, this static helper has no null check, so a null instance throws at the
   * assignment.
   */
  public static void injectBranchIO(InstallReferrerBroadcastReceiver instance,
      Provider<BranchIO> branchIOProvider) {
    instance.branchIO = branchIOProvider.get();
  }
}
