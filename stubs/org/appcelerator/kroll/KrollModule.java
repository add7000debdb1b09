// Stand-in for the Titanium SDK's KrollModule: a module's lifecycle hooks and the registry of custom module infos.
package org.appcelerator.kroll;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.titanium.TiLifecycle;

public class KrollModule implements TiLifecycle.OnLifecycleEvent {
  private static final List<KrollModuleInfo> customModuleInfoList = new ArrayList<>();

  public static void addCustomModuleInfo(KrollModuleInfo info) {
    customModuleInfoList.add(info);
  }

  public static List<KrollModuleInfo> getCustomModuleInfoList() {
    return customModuleInfoList;
  }

  @Override
  public void onStart(Activity activity) {
  }

  @Override
  public void onResume(Activity activity) {
  }

  @Override
  public void onPause(Activity activity) {
  }

  @Override
  public void onStop(Activity activity) {
  }

  @Override
  public void onDestroy(Activity activity) {
  }
}
