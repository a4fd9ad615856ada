package com.ralvirix.mitelefe;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "telefe.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mitelefeProduccionLive";
  public static final int VERSION_CODE = 280;
  public static final String VERSION_NAME = "3.38.2";
  public static final String ANALYTICS_ID = "UA-00000000-0";
  public static final String FLAVOR_type = "mitelefe";
  public static final String FLAVOR_atcode = "produccion";
  public static final boolean IS_TELEFE_PLAY = false;
  public static final String FLAVOR_apiTelefe = "live";
}
