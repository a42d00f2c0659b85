/*
 * Collects startup commands and turns them into a StartupCommandChooser dialog. Bundle and coupon
 * commands are keyed by the local bundle they reference and tour commands by the local tour. A
 * command whose bundle or tour is not found locally is dropped. Coupons without a bundle compete
 * on bonus size, and only the largest is kept. build() fills parallel title and command arrays in
 * this order: bundle entries, then tours, then at most one coupon shown as a balance.
 */
package hu.belmevo.apploader;

import android.content.res.Resources;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.coupon.CouponBonus;
import hu.belmevo.remote.vo.ClientStartupCommand;
import hu.belmevo.remote.vo.ShowBundleCommand;
import hu.belmevo.remote.vo.ShowTourCommand;
import hu.belmevo.remote.vo.ValidateCouponCommand;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class StartupCommandChooserModelBuilder
{
    /**
     * Only these columns are requested from the bundle store, and build() uses the bundle's name
     * as the entry title.
     */
    private static final String[] bundleColumns = new String[] { "_id", "id", "name" };

    private final BundleDao bundleDao;
    private final TourStore tourRepository;
    private final Resources resources;

    /**
     * Keyed by the bundle found, so several commands for the same bundle share one entry.
     * shouldReplaceBundle decides which command stays.
     */
    private final Map<Bundle2, ClientStartupCommand> bundleCommands = new HashMap<Bundle2, ClientStartupCommand>();
    private final Map<TourRecord, ClientStartupCommand> tourCommands = new HashMap<TourRecord, ClientStartupCommand>();

    private ValidateCouponCommand bestCoupon;
    /**
     * Starts at zero, so a bundle-less coupon with a zero or negative bonus is never kept. With
     * equal bonuses the first coupon added wins, because the test is strictly greater.
     */
    private int bestBonusCents = 0;

    @Inject
    public StartupCommandChooserModelBuilder(
            BundleDao bundleDao,
            TourStore tourRepository,
            Resources resources)
    {
        this.bundleDao = bundleDao;
        this.tourRepository = tourRepository;
        this.resources = resources;
    }

    public void addCoupon(ValidateCouponCommand cmd)
    {
        if (cmd.isValid())
            addCouponEntry(cmd);
    }

    public void addTourCommand(ShowTourCommand cmd)
    {
        // The command must carry a tour id, because the id is converted with longValue(). A tour
        // missing from the local store drops the command silently.
        TourRecord tour = tourRepository.findTour(cmd.getTourId().longValue());
        if (tour != null)
            tourCommands.put(tour, cmd);
    }

    public void addBundleCommand(ShowBundleCommand cmd)
    {
        putBundleCommand(cmd, cmd.getBundleId());
    }

    private void addCouponEntry(ValidateCouponCommand cmd)
    {
        if (cmd.hasBundle())
            putBundleCommand(cmd, cmd.getBundleRef());
        else
            keepBestCoupon(cmd);
    }

    private void putBundleCommand(ClientStartupCommand cmd, String bundleId)
    {
        Bundle2 bundle = bundleDao.findBundleByIdWithColumns(bundleId, bundleColumns);
        if (bundle != null && shouldReplaceBundle(cmd, bundle)) {
            bundleCommands.put(bundle, cmd);
        }
    }

    private boolean shouldReplaceBundle(ClientStartupCommand cmd, Bundle2 bundle)
    {
        // A coupon always takes the bundle's slot, and a show-bundle command replaces another
        // show-bundle entry but never a coupon entry. For example, a coupon for bundle B and a
        // show-bundle command for B leave the coupon in place whichever is added first.
        return !isBundleCommand(cmd) || !isCouponBundle(bundle);
    }

    private boolean isCouponBundle(Bundle2 bundle)
    {
        return bundleCommands.get(bundle) instanceof ValidateCouponCommand;
    }

    private boolean isBundleCommand(ClientStartupCommand cmd)
    {
        return cmd instanceof ShowBundleCommand;
    }

    private void keepBestCoupon(ValidateCouponCommand cmd)
    {
        int bonusInCents = cmd.getBonusInCents();
        if (bonusInCents > bestBonusCents) {
            bestBonusCents = bonusInCents;
            bestCoupon = cmd;
        }
    }

    public StartupCommandChooser build()
    {
        // Array sizes must match what the loops write. For example, 2 bundles, 1 tour and a kept
        // coupon give 4 slots, with the coupon at index 3.
        int numEntries = countEntries();
        String[] titles = new String[numEntries];
        ClientStartupCommand[] commands = new ClientStartupCommand[numEntries];

        int i = 0;
        // HashMap order is unspecified, so entries within the bundle group and within the tour
        // group may appear in any order. Only the grouping itself is fixed.
        for (Map.Entry<Bundle2, ClientStartupCommand> entry : bundleCommands.entrySet()) {
            titles[i] = entry.getKey().getName();
            commands[i] = entry.getValue();
            i += 1;
        }

        for (Map.Entry<TourRecord, ClientStartupCommand> entry : tourCommands.entrySet()) {
            titles[i] = entry.getKey().getName();
            commands[i] = entry.getValue();
            i += 1;
        }

        if (hasCoupon()) {
            // The kept coupon becomes the last entry. Its title is the bonus converted to money
            // and formatted as a balance.
            titles[i] = formatBalance(bonusAsMoney(bestCoupon));
            commands[i] = bestCoupon;
        }

        return new StartupCommandChooser(titles, commands);
    }

    private int countEntries()
    {
        int result = bundleCommands.size() + tourCommands.size();
        return hasCoupon() ? result + 1 : result;
    }

    private boolean hasCoupon()
    {
        return bestCoupon != null;
    }

    private String formatBalance(BigDecimal amount)
    {
        // The amount is passed to the current_balance_format string, and the bonus_point text is
        // appended after a single space.
        return resources.getString(R.string.current_balance_format, amount) + " " + resources.getString(R.string.bonus_point);
    }

    private BigDecimal bonusAsMoney(CouponBonus coupon)
    {
        // Shifts the decimal point two places to turn cents into whole units. For example, 1250
        // cents becomes 12.50 and 5 cents becomes 0.05, keeping two decimal places.
        return new BigDecimal(coupon.getBonusInCents()).movePointLeft(2);
    }
}
