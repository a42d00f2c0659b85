/*
 * Stand-in for the Optimizely SDK's view model (classic Android SDK, not available): a view an
 * integration plugin reports for a screen. Nothing reads its contents.
 */
package com.optimizely.JSON;

public class OptimizelyView
{
}
