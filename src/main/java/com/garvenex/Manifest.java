/*
 * Holds one permission name string as a constant for code to reference.
 */
package com.garvenex;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.garvenex.permission.JPUSH_MESSAGE";
  }
}
