package com.mivalio.mhcw;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivalio.mhcw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xmyysd";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.3.1";
  // Fields from build type: release
  public static final boolean LOG_DEBUG = false;
}
