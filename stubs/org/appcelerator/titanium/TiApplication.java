// Stand-in for the Titanium SDK's TiApplication (the host), with only what this app calls.
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollModule;

public abstract class TiApplication extends Application {
  private static final String TAG = "TiApplication";
  private static final List<ActivityTransitionListener> transitionListeners = new ArrayList<>();
  private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

  protected ITiAppInfo appInfo;
  protected TiStylesheet stylesheet;

  public interface ActivityTransitionListener {
    void onActivityTransition(boolean inForeground);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    transitionListeners.clear();
    currentActivity = new WeakReference<>(null);
    KrollModule.getCustomModuleInfoList().clear();
  }

  protected void postAppInfo() {
    Log.i(TAG, "app " + appInfo.getName() + " " + appInfo.getVersion() + " id " + appInfo.getId()
        + " deploy type " + appInfo.getDeployType());
  }

  protected void postOnCreate() {
    Log.i(TAG, "created with stylesheet " + stylesheet.getClass().getSimpleName());
  }

  public abstract void verifyCustomModules(TiRootActivity rootActivity);

  public static Activity getAppCurrentActivity() {
    return currentActivity.get();
  }

  public static void addActivityTransitionListener(ActivityTransitionListener listener) {
    transitionListeners.add(listener);
  }

  public static void removeActivityTransitionListener(ActivityTransitionListener listener) {
    transitionListeners.remove(listener);
  }

  /** Called by TiBaseActivity as it resumes (true) or pauses (false). */
  static void activityTransition(Activity activity, boolean inForeground) {
    if (inForeground) {
      currentActivity = new WeakReference<>(activity);
    }
    for (ActivityTransitionListener listener : new ArrayList<>(transitionListeners)) {
      listener.onActivityTransition(inForeground);
    }
  }
}
