package com.cn.melvono;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.elnerix.dzmc";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xian";
  public static final int VERSION_CODE = 24;
  public static final String VERSION_NAME = "1.0.4";
  public static final String BUGLY_ID = "YOUR_BUGLY_APP_ID";
}
