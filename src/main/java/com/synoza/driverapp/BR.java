package com.synoza.driverapp;

/**
 * A generated class to help track the resources for use during data binding.
 */
public class BR {
  /**
   * Id zero stands for every binding; named variables start at one.
   */
  public static final int _all = 0;

  public static final int clickHandler = 1;
}
