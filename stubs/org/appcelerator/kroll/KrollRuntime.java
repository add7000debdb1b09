// Stand-in for the Titanium SDK's KrollRuntime: keeps the app's runtime once it is initialised.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

public class KrollRuntime {
  private static KrollRuntime instance;

  public static void init(Context context, KrollRuntime runtime) {
    instance = runtime;
    Log.i("KrollRuntime", "initialised " + runtime.getClass().getSimpleName());
  }

  public static KrollRuntime getInstance() {
    return instance;
  }
}
