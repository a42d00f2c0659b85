package com.dordalix.sdk.provisioning.batch;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.provisioning.steps.CityIdStep;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Injectable Batch Factory.
 *
 */
public class BatchFactoryImpl implements BatchFactory {
  /**
   * Each provider yields a batch instance for one request, which is then configured by the methods
   * below.
   */
  private final Provider<JsonBatch> jsonBatchProvider;
  private final Provider<JsonTourImportBatch> jsonTourImportBatchProvider;
  private final Provider<TourImportBatch> tourImportBatchProvider;
  private final Provider<UarBatch> uarBatchProvider;

  @Inject
  BatchFactoryImpl(
      Provider<JsonBatch> jsonBatchProvider,
      Provider<JsonTourImportBatch> jsonTourImportBatchProvider,
      Provider<TourImportBatch> tourImportBatchProvider,
      Provider<UarBatch> uarBatchProvider) {
    this.jsonBatchProvider = jsonBatchProvider;
    this.jsonTourImportBatchProvider = jsonTourImportBatchProvider;
    this.tourImportBatchProvider = tourImportBatchProvider;
    this.uarBatchProvider = uarBatchProvider;
  }

  /**
   * Creates a new {@link JsonBatch}; the caller is responsible for executing the Batch
   * ({@link Batch#execute()}).
   *
   * @param progressBegin   The beginning of the progress range reported to the given IntListener
   * @param progressEnd     The end of the progress range reported to the given IntListener
   * @param defaultDelta    The default progress delta
   * @param cityId          The city id of this Batch
   * @param listener        The listener which will receive progress during the run of this Batch
   * @param condition       The condition of this Batch
   * @param requestContent  The request content of the JSON import steps
   */
  @Override
  public JsonBatch createJsonBatch(
      int progressBegin,
      int progressEnd,
      int defaultDelta,
      long cityId,
      IntListener listener,
      Condition condition,
      byte[] requestContent) {

    // Progress range, city, condition and payload are all applied before the batch is returned, so
    // the caller only adds steps and executes.
    JsonBatch batch = jsonBatchProvider.get();
    return configureJsonBatch(
        batch, progressBegin, progressEnd, defaultDelta, cityId, listener, condition,
        requestContent);
  }

  /**
   * @see #createJsonBatch(int, int, int, long, IntListener, Condition, byte[])
   */
  @Override
  public JsonTourImportBatch createJsonTourImportBatch(
      int progressBegin,
      int progressEnd,
      int defaultDelta,
      long cityId,
      IntListener listener,
      Condition condition,
      byte[] requestContent,
      File targetDir, String displayName) {
    JsonTourImportBatch batch = jsonTourImportBatchProvider.get();
    return configureJsonBatch(
        batch, progressBegin, progressEnd, defaultDelta, cityId, listener, condition,
        requestContent)
            .setTargetFile(targetDir)
            .setLanguage(displayName);
  }

  /**
   * Sets the payload first so that any JSON import step added afterwards sends it; the limiter is
   * created last.
   */
  private  <B extends JsonBatch> B configureJsonBatch(
      B batch,
      int progressBegin,
      int progressEnd,
      int defaultDelta,
      long cityId,
      IntListener listener,
      Condition condition,
      byte[] requestContent) {

    // Order matters for later steps only: tasks created after this call capture this condition,
    // city id and limiter.
    batch.setPayload(requestContent)
        .setCondition(condition)
        .setCityId(cityId)
        .setLimiter(listener, progressBegin, progressEnd, defaultDelta);

    return batch;
  }

  /**
   * @see #createUarBatch(int, int, int, long, IntListener, Condition, byte[], File, File)
   */
  @Override
  public TourImportBatch createTourImportBatch(
      int progressBegin,
      int progressEnd,
      int defaultDelta,
      long cityId,
      IntListener listener,
      Condition condition,
      byte[] requestContent,
      File mediaDirectory,
      File targetDir,
      String displayName, CityIdStep step) {

    // Uses the same UAR setup, then adds the language and the CityIdStep that the tour import
    // batch receives.
    return configureUarBatch(
        tourImportBatchProvider.get(), progressBegin, progressEnd, defaultDelta, cityId, listener,
        condition, requestContent, mediaDirectory, targetDir)
        .setLanguage(displayName)
        .setProvisioningMode(step);
  }

  private <B extends UarBatch> B configureUarBatch(
      B batch,
      int progressBegin,
      int progressEnd,
      int defaultDelta,
      long cityId,
      IntListener listener,
      Condition condition,
      byte[] requestContent,
      File mediaDirectory,
      File targetDir) {

    // Tour file and media file are set before the shared settings; targetDir becomes the tour file
    // and mediaDirectory the media file.
    batch.setTourFile(targetDir)
        .setMediaFile(mediaDirectory)
        .setPayload(requestContent)
        .setCondition(condition)
        .setCityId(cityId)
        .setLimiter(listener, progressBegin, progressEnd, defaultDelta);

    return batch;
  }

  /**
   * Creates a new {@link UarBatch}; the caller is responsible for executing the Batch
   * ({@link Batch#execute()}).
   *
   * @param progressBegin   The beginning of the progress range reported to the given IntListener
   * @param progressEnd     The end of the progress range reported to the given IntListener
   * @param defaultDelta    The default progress delta
   * @param cityId          The city id of this Batch
   * @param listener        The listener which will receive progress during the run of this Batch
   * @param condition       The condition of this Batch
   * @param requestContent  The request content of the import steps
   * @param mediaDirectory  The media file location
   * @param targetDirectory The tour file location
   */
  @Override
  public UarBatch createUarBatch(
      int progressBegin,
      int progressEnd,
      int defaultDelta,
      long cityId,
      IntListener listener,
      Condition condition,
      byte[] requestContent,
      File mediaDirectory,
      File targetDirectory) {

    return configureUarBatch(
        uarBatchProvider.get(), progressBegin, progressEnd, defaultDelta, cityId, listener,
        condition, requestContent, mediaDirectory, targetDirectory);
  }
}
