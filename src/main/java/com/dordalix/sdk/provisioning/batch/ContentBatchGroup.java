/*
 * Collects download steps for guides, cities and bundles and runs them one after another as a
 * single Step. Each add method builds a RemoteRequestTask that shares this group's progress
 * splitter, download factory and condition, wraps it as a Step and appends it. execute then
 * divides the progress range by the number of children before running them in the order they were
 * added.
 */
package com.dordalix.sdk.provisioning.batch;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.remote.tasks.RemoteRequestTask;
import com.dordalix.sdk.util.ArrayUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Groups multiple content-related download tasks into a single composite task. */
public class ContentBatchGroup implements Step {
  /**
   * Holds the children in the order they were added, which is the order execute runs them in.
   */
  protected final List<Step> childTasks;
  /**
   * Every child task shares this splitter, so all of them report into one range built from start,
   * weight and size.
   */
  protected final RangeSplitter progressTracker;

  private final ZippedWebPageFactory downloadManager;
  private final Condition downloadCondition;

  public ContentBatchGroup(
      final ZippedWebPageFactory downloadManager,
      final int start,
      final int weight,
      final int size,
      final IntListener progressListener,
      final Condition downloadCondition) {

    this.childTasks = new ArrayList<Step>(2);
    this.downloadManager = downloadManager;
    this.downloadCondition = downloadCondition;

    progressTracker = new RangeSplitter(progressListener, start, weight, size);
  }

  @Override
  public void execute() throws IOException, InterruptedException {

    // Two progress segments are reserved for each child, so three children give six segments.
    final int childWidth = childTasks.size() * 2;

    // The range is split again only when the count has changed, so a repeated execute with the
    // same children keeps the split it already has.
    if (childWidth != progressTracker.getSegmentCount()) {
      progressTracker.splitEvenly(childWidth);
    }

    for (Step task : childTasks) {
      task.execute();
    }
  }

  public void addGuideTask(final long guideId, final String checksum) {
    // For guide id 42 the category becomes "Guide_42"; the city and bundle methods prefix their
    // keys the same way.
    addTask("Guide_" + guideId, checksum);
  }

  public void addCityTask(final long cityId, final String checksum) {
    addTask("City_" + cityId, checksum);
  }

  public void addBundleTask(final String bundleRef, final String checksum) {
    addTask("Bundle_" + bundleRef, checksum);
  }

  private void addTask(final String category, final String checksum) {

    final RemoteRequestTask task =
        new RemoteRequestTask.Builder(
                downloadManager, category, progressTracker, downloadCondition)
            .withContentType(checksum)
            .withChecksum(Locale.getDefault().getLanguage())
            .build();

    childTasks.add(wrapTask(task));
  }

  private Step wrapTask(final RemoteRequestTask task) {
    return ArrayUtils.createProxy(task, Step.class);
  }
}
