/*
 * Requests the zipped web page of a tour when the tour is HTML; otherwise it requests the page of
 * a single-tour HTML bundle. When neither exists it makes no request, and failures other than
 * interruption are dropped.
 */
package com.dordalix.sdk.provisioning.steps;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.remote.tasks.RemoteRequestTask;
import com.dordalix.sdk.tour.model.TourRecord;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

/**
 * Requests the zipped web page of an HTML tour, or of the HTML bundle that holds only that tour.
 *
 */
public class TourBundleStep implements Step {
  private final TourRecord tour;
  private final BundleDao bundleDao;
  private final ZippedWebPageFactory downloader;
  private final String language;
  private final Condition condition;

  public TourBundleStep(
      TourRecord tour, BundleDao bundleDao, ZippedWebPageFactory downloader, String language,
      Condition condition) {
    this.tour = tour;
    this.bundleDao = bundleDao;
    this.downloader = downloader;
    this.language = language;
    this.condition = condition;
  }

  /**
   * Passes the tour's language string to withContentType and the device default locale's language
   * code to withChecksum; the second constructor argument is null.
   */
  private RemoteRequestTask buildRequest(String key) {
    return new RemoteRequestTask.Builder(downloader, key, null, condition)
        .withContentType(language)
        .withChecksum(Locale.getDefault().getLanguage())
        .build();
  }

  @Override
  public void execute() throws InterruptedException, IOException {
    // Every failure other than interruption, including runtime errors, is swallowed, so a missing
    // web page never aborts the enclosing batch.
    try {
      String key = resolveSourceKey();
      if (key != null) {
        buildRequest(key).execute();
      }
    } catch (InterruptedException e) {
      throw e;
    } catch (Throwable t) {
      // ignore
    }
  }

  /**
   * An HTML tour always wins, so its bundles are not looked up: tour 42 gives "Tour_42". Otherwise
   * the first bundle found that holds exactly one tour and is HTML gives "Bundle_" plus its id.
   * Null means no request is made.
   */
  private String resolveSourceKey() {
    if (tour.isHtml()) {
      return "Tour_" + tour.getTourId();
    }

    String bundleRef = tour.getBundleRef();
    // Only the tour's one bundle reference is looked up, though the DAO takes an array of ids.
    Iterator iterator = bundleDao.findBundlesByIds(new String[] {bundleRef});
    while (iterator.hasNext()) {
      Bundle2 bundle = (Bundle2) iterator.next();
      if (bundle.getTourCount() == 1 && bundle.isHtml()) {
        return "Bundle_" + bundle.getBundleId();
      }
    }

    return null;
  }
}
