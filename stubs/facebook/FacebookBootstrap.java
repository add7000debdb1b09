// Stand-in for the Facebook Titanium module's bootstrap: it makes the module.
package facebook;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;

public class FacebookBootstrap implements KrollExternalModule {
  @Override
  public KrollModule createModule() {
    return new TiFacebookModule();
  }
}
