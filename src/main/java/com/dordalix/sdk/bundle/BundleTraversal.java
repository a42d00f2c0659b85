/*
 * Asks BundleDao for the ids behind the requested bundle names, then finds the other bundles whose
 * tour sets lie inside one of the requested bundles' sets. traverse stores its results in fields
 * read by getBundleIds and getSubBundles, which hold empty arrays until a traverse finds ids.
 */
package com.dordalix.sdk.bundle;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dordalix.sdk.bundle.dao.BundleDao;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

public class BundleTraversal {
  private static final String TAG = BundleTraversal.class.getCanonicalName();

  private final BundleDao bundleDao;

  private String[] bundleNames;

  private Long[] bundleIds = new Long[0];

  private Map<String, Set<Long>> tourIdsByBundle = Collections.emptyMap();

  private String[] subBundleNames = new String[0];

  @Inject
  public BundleTraversal(BundleDao bundleDao) {
    this.bundleDao = bundleDao;
  }

  public void initialize(SQLiteDatabase db) {
    bundleDao.initialize(db);
  }

  public void traverse(String... names) {
    bundleNames = names;
    // Spring's ObjectUtils.isEmpty is true for null or a zero-length array; returning here keeps
    // bundleIds and subBundleNames from any earlier call.
    if(ObjectUtils.isEmpty(names)) {
      return;
    }
    bundleIds = bundleDao.findTourIdsByBundleIds(names);
    if(bundleIds.length > 0) {
      subBundleNames = findSubBundles();
    }
  }

  private String[] findSubBundles() {
    Set<String> names = new HashSet<>();
    Long[] bundleIdsByTour = bundleDao.findBundleIdsByTourIds(bundleIds);
    tourIdsByBundle = bundleDao.mapTourIdsById(bundleIdsByTour);
    for(String bundleName : tourIdsByBundle.keySet()) {
      if(isSubBundle(bundleName)) {
        names.add(bundleName);
      }
    }
    Log.v(TAG, "Found sub bundles: " + names);
    return names.toArray(new String[names.size()]);
  }

  /**
   * False if bundleName equals any requested name; otherwise true once its set is inside any
   * requested set, since subSet never returns to false. Example: requested A={1,2,3}, candidate
   * C={2,3} is true, D={3,4} is false.
   */
  private boolean isSubBundle(String bundleName) {
    boolean subSet = false;
    for(String parentBundle : bundleNames) {
      if(bundleName.equals(parentBundle)) {
        return false;
      }
      if(!subSet && !isSubsetOf(bundleName, parentBundle)) {
        subSet = false;
      } else {
        subSet = true;
      }
    }
    return subSet;
  }

  private boolean isSubsetOf(String bundleName, String parentBundle) {
    return isSubset(
      tourIdsByBundle.get(bundleName),
      tourIdsByBundle.get(parentBundle));
  }

  /**
   * A name absent from the map gives null and so is never a subset; equal sets do count.
   */
  private boolean isSubset(Set<Long> a, Set<Long> b) {
    return a != null && b != null && b.containsAll(a);
  }

  public Long[] getBundleIds() {
    return bundleIds;
  }

  public String[] getSubBundles() {
    return subBundleNames;
  }
}
