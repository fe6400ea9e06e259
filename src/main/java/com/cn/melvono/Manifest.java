/*
 * Declares the custom push-message permission name as a compile-time string constant.
 */
package com.cn.melvono;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.elnerix.dzmc.permission.JPUSH_MESSAGE";
  }
}
