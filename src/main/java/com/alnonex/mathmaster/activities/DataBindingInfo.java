/*
 * Empty class with only a no-argument constructor; it holds no state or behaviour.
 */
package com.alnonex.mathmaster.activities;

public class DataBindingInfo {
  public DataBindingInfo() {
  }

}
