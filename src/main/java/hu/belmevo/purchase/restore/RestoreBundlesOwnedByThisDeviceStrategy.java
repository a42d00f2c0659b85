/*
 * Restores bundle ownership by fetching purchased and bonus bundle ids from the remote service and
 * handing them to the ownership update strategy, purchased ids first. Each restore() call repeats
 * both remote fetches.
 */
package hu.belmevo.purchase.restore;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;

import java.io.IOException;

import javax.inject.Inject;

public class RestoreBundlesOwnedByThisDeviceStrategy implements RestoreStrategy {

    private final RemoteService remoteService;

    private final BundleOwnershipUpdateStrategy ownershipUpdateStrategy;

    @Inject
    public RestoreBundlesOwnedByThisDeviceStrategy(RemoteService remoteService,
            BundleOwnershipUpdateStrategy ownershipUpdateStrategy) {
        this.remoteService = remoteService;
        this.ownershipUpdateStrategy = ownershipUpdateStrategy;
    }

    @Override
    public void restore() throws IOException {
        String[] bundleIds = remoteService.getPurchasedBundles();
        ownershipUpdateStrategy.markInAppOwned(bundleIds);
        // Runs only after the purchased ids are marked, so an exception here leaves that marking
        // in place.
        String[] bonusBundleIds = remoteService.getBonusBundles();

        // Bonus marking is skipped for an empty array, while markInAppOwned is called even with
        // zero purchased ids.
        if (bonusBundleIds.length > 0) {
            ownershipUpdateStrategy.markBonusOwned(bonusBundleIds);
        }
    }
}
