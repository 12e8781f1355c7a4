/*
 * Holds one binding id constant, _all, whose value is 0.
 */
package com.dralerio.grouptraining;

public class BR {
  public static final int _all = 0;
}
