/*
 * Declares the four ways to build an import batch, each taking the same leading content type,
 * content id, city, job reference, progress listener, condition and payload. The variants differ
 * only in their trailing arguments: two temporary files, one file, a content URL or a CityIdStep.
 */
package com.dordalix.sdk.provisioning.batch;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.provisioning.steps.CityIdStep;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;

public interface BatchFactory {

  /**
   * This is the only variant that takes both temporary files together with a content URL and a
   * CityIdStep.
   */
  TourImportBatch createTourImportBatch(
      int contentType,
      int contentId,
      int city,
      long jobRef,
      IntListener progressListener,
      Condition condition,
      byte[] payload,
      File tmpTourFile,
      File tmpMediaFile,
      String contentUrl,
      CityIdStep cityIdStep);

  JsonTourImportBatch createJsonTourImportBatch(
      int contentType,
      int contentId,
      int city,
      long jobRef,
      IntListener progressListener,
      Condition condition,
      byte[] payload,
      File file,
      String contentUrl);

  UarBatch createUarBatch(
      int contentType,
      int contentId,
      int city,
      long jobRef,
      IntListener progressListener,
      Condition condition,
      byte[] payload,
      File tmpTourFile,
      File tmpMediaFile);

  JsonBatch createJsonBatch(
      int contentType,
      int contentId,
      int city,
      long jobRef,
      IntListener progressListener,
      Condition condition,
      byte[] payload);
}
