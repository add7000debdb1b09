package com.zenvarix.flurry;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;

/**
 * Registered by the app under the module id; makes the {@link FlurryModule}.
 */
public class FlurryBootstrap implements KrollExternalModule {
  @Override
  public KrollModule createModule() {
    return new FlurryModule();
  }
}
