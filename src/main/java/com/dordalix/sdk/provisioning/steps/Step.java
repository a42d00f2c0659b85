/*
 * A single unit of work; may do IO and be interrupted.
 */
package com.dordalix.sdk.provisioning.steps;

import java.io.IOException;

/**
 * Unit of computation
 *
 */
public interface Step {
  void execute() throws IOException, InterruptedException;
}
