// Stand-in for the Pushwoosh Titanium module (push service), not rebuilt: it only logs that it was set up.
package com.pushwoosh.module;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class PushnotificationsModule extends KrollModule {
  public static void onAppCreate(TiApplication app) {
    Log.i("PushnotificationsModule", "set up for " + app.getPackageName());
  }
}
