/*
 * Imports a JSON array of products saved as bundles. For each record the parser first indexes its
 * tours. A product whose id already maps to a bundle row only goes to onKnownProduct, while a new
 * one is saved as a bundle and linked to its tours and tags. The tour index map is shared with the
 * parser, filled while parsing, and written to the tour store once the whole array is imported.
 * getImageUri gives the bundle URI of the last imported record.
 */
package com.dordalix.sdk.store;

import android.net.Uri;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.importer.JsonArrayImporter;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.tour.model.TourStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProductImporter extends JsonArrayImporter<ProductParser> {

    protected final BundleDao bundleDao;

    private final TourStore tourModel;
    private final TagDao tagDao;

    private final Map<Long, TourBundleInfo> tourEntries;

    private Map<String, Long> tagIds;
    private Uri imageUri;

    public ProductImporter(JsonParser parser, boolean ownershipGranted, Set<Long> ownedCityIds,
            BundleDao bundleDao, TourStore tourModel, TagDao tagDao, long requiredCityId) {
        // The tour index map is created here so the same instance reaches both the parser and this
        // importer.
        this(parser, ownershipGranted, ownedCityIds, bundleDao, tourModel, tagDao,
                new HashMap<Long, TourBundleInfo>(), requiredCityId);
    }

    private ProductImporter(JsonParser parser, boolean ownershipGranted, Set<Long> ownedCityIds,
            BundleDao bundleDao, TourStore tourModel, TagDao tagDao,
            Map<Long, TourBundleInfo> tourEntries, long requiredCityId) {

        super(new ProductParser(parser, ownershipGranted, ownedCityIds,
              bundleDao.getBundleIdToRowIdMap(), tourEntries, requiredCityId));

        this.bundleDao = bundleDao;
        this.tourModel = tourModel;
        this.tagDao = tagDao;
        this.tourEntries = tourEntries;
    }

    @Override
    public void importArray(JsonImportContext context)
            throws JsonParseException, IOException, InterruptedException {

        super.importArray(context);

        // Runs only after every record is parsed, so each tour is stored with the product that had
        // the fewest tours, not the first one seen.
        for (Map.Entry<Long, TourBundleInfo> entry : tourEntries.entrySet()) {
            TourBundleInfo tourEntry = entry.getValue();
            tourModel.setTourEntry(entry.getKey(), tourEntry.getProductId(), tourEntry.getPrice());
        }
    }

    @Override
    protected void importRecord() {
        // calc index always - even if product is known
        recordMapper.indexTours();

        if (recordMapper.isKnownProduct()) { // do not re-import tours and tags
            imageUri = recordMapper.getUri();
            onKnownProduct();
        } else {
            long bundleRowId = insertProduct();
            linkTours(bundleRowId);
            linkTags(bundleRowId);
            imageUri = ProviderContract.buildBundleUri(bundleRowId);
        }
    }

    /**
     * Empty hook that subclasses can override to act on a product whose bundle row already exists.
     */
    protected void onKnownProduct() {}

    protected long insertProduct() {
        return bundleDao.saveBundle(recordMapper.getValues());
    }

    private void linkTags(long bundleRowId) {
        for (JsonNode tag : recordMapper.getTags()) {
            linkTag(bundleRowId, tag.textValue());
        }
    }

    protected void linkTag(long bundleRowId, String tagName) {
        // The tag name to id map is loaded on first use and then kept up to date in memory, so
        // each new tag name is added once per import.
        if (tagIds == null) {
            tagIds = tagDao.getTagIdsByName();
        }
        Long tagId = tagIds.get(tagName);
        if (tagId == null) {
            tagId = tagDao.addTag(tagName);
            tagIds.put(tagName, tagId);
        }
        bundleDao.addBundleTag(bundleRowId, tagId);
    }

    private void linkTours(long bundleRowId) {
        String productId = recordMapper.getProductId();
        for (JsonNode tourId : recordMapper.getTourIds()) {
            bundleDao.addBundleTour(bundleRowId, productId, tourId.asLong());
        }
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
