/*
 * Defines the binding variable ids for the data binding mapper; only _all exists, with id 0.
 */
package com.alnonex.mathmaster.activities;

public class BR {
  public static final int _all = 0;
}
