// Stand-in for the Titanium SDK's V8 runtime. It runs no JavaScript: require(id), which the app's
// scripts would call, makes the module once through its registered bootstrap and hands out the same
// one after, registering it with the current Titanium activity's lifecycle.
package org.appcelerator.kroll.runtime.v8;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBaseActivity;

public class V8Runtime extends KrollRuntime {
  private final Map<String, Class<? extends KrollExternalModule>> externalModules = new HashMap<>();
  private final Map<String, KrollModule> modules = new HashMap<>();

  public void addExternalModule(String id, Class<? extends KrollExternalModule> bootstrap) {
    externalModules.put(id, bootstrap);
  }

  public KrollModule require(String id) throws ReflectiveOperationException {
    KrollModule module = modules.get(id);
    if (module == null) {
      module = externalModules.get(id).getDeclaredConstructor().newInstance().createModule();
      modules.put(id, module);
      Activity activity = TiApplication.getAppCurrentActivity();
      if (activity instanceof TiBaseActivity) {
        ((TiBaseActivity) activity).addOnLifecycleEventListener(module);
      }
    }
    return module;
  }
}
