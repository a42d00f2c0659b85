/*
 * Three constants with no fields or methods of their own.
 */
package com.dordalix.sdk.event;

public enum DeliveryMode {
  NONE,

  NORMAL,

  STICKY;
}
