package com.zenrinex.massagist;

/**
 * Build constants of the massagist module, matching the app's com.bradano.thirtymin_technician.BuildConfig
 * (release build, flavor official).
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zenrinex.massagist";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "official";
}
