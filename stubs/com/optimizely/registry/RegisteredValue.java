/*
 * Stand-in for the Optimizely SDK's registered value (classic Android SDK, not available): only
 * its type is read, when the plugin loader scans static fields.
 */
package com.optimizely.registry;

public class RegisteredValue {
}
