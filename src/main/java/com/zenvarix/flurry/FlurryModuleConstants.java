package com.zenvarix.flurry;

/**
 * The module id and GUID under which the app registers the Flurry module.
 */
public final class FlurryModuleConstants {
  public static final String MODULE_ID = "com.zenvarix.flurry";
  public static final String MODULE_GUID = "79a496e1-c3d4-46e9-9b1a-74cfc182593e";
}
