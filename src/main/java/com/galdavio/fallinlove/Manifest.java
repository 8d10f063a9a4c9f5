/*
 * Holds the custom permission name string as a compile-time constant.
 */
package com.galdavio.fallinlove;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.galdavio.fallinlove.permission.JPUSH_MESSAGE";
  }
}
