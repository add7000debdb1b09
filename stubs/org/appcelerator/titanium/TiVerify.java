// Stand-in for the Titanium SDK's module verification. Its server can't be reached, so, like any
// licence server stand-in, it always refuses: each custom module is logged as not verified and the
// activity is finished.
package org.appcelerator.titanium;

import android.app.Activity;
import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;

public class TiVerify {
  private static final String TAG = "TiVerify";
  private final Activity activity;

  public TiVerify(Activity activity, TiApplication app) {
    this.activity = activity;
  }

  public void verify() {
    for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
      Log.e(TAG, "module " + info.getName() + " (" + info.getId() + ") not verified");
    }
    activity.finish();
  }
}
