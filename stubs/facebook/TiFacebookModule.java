// Stand-in for the Facebook Titanium module (sign-in service), not rebuilt: it only logs that it was set up.
package facebook;

import android.util.Log;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class TiFacebookModule extends KrollModule {
  public static void onAppCreate(TiApplication app) {
    Log.i("TiFacebookModule", "set up for " + app.getPackageName());
  }
}
