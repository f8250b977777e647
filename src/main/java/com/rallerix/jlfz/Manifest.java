package com.rallerix.jlfz;

/**
 * Stores manifest constants.
 */
public final class Manifest {

  /**
   * Stores permission constants.
   */
  public static final class permission {
    /**
     * Permission for receiving JPush messages.
     */
    public static final String JPUSH_MESSAGE = "com.rallerix.jlfz.permission.JPUSH_MESSAGE";
  }
}
