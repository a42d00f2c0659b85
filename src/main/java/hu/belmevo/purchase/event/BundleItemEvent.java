package hu.belmevo.purchase.event;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.listener.price.BundleEntry;

/**
 * Bundle event that also carries an item ID.
 */
public class BundleItemEvent extends BundleEntry {
    /**
     * Set once at construction; may be null, as nothing here checks it.
     */
    private final String itemId;

    /**
     * Creates a new instance for a bundle and item ID.
     */
    public BundleItemEvent(final Bundle2 bundle, final String itemId) {
        super(bundle);
        this.itemId = itemId;
    }

    /**
     * @return the item ID.
     */
    public String getItemId() {
        return itemId;
    }
}
