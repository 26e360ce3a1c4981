/*
 * Holds one custom permission name as a string constant.
 */
package com.soltabex.iranshao;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE = "com.soltabex.iranshao.permission.JPUSH_MESSAGE";
  }
}
