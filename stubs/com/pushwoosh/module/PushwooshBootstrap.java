// Stand-in for the Pushwoosh Titanium module's bootstrap: it makes the module.
package com.pushwoosh.module;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;

public class PushwooshBootstrap implements KrollExternalModule {
  @Override
  public KrollModule createModule() {
    return new PushnotificationsModule();
  }
}
