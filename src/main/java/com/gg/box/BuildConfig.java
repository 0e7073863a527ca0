package com.gg.box;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gg.gamebox";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2020122023;
  public static final String VERSION_NAME = "1.1";
  public static final String PROVIDER_AUTHORITY = "com.gg.gamebox.provider";
  public static final String FILE_PROVIDER_AUTHORITY = "com.gg.gamebox.fileprovider";
}
