/*
 * Runs its steps in array order as one Step.
 */
package com.dordalix.sdk.provisioning.steps;

import java.io.IOException;

/**
 * Composite of multiple {@link Step} objects
 *
 */
public class CompositeStep implements Step {
  private final Step[] steps;

  public CompositeStep(Step... steps) {
    this.steps = steps;
  }

  @Override
  public void execute() throws IOException, InterruptedException {
    // The first exception stops the loop and later steps do not run.
    for (Step step : steps) {
      step.execute();
    }
  }
}
