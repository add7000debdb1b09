package com.zenvarix.flurry;

import android.app.Activity;
import android.location.Criteria;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiBaseActivity;
import org.appcelerator.titanium.TiLifecycle;
import org.appcelerator.titanium.util.TiWeakList;
import org.appcelerator.titanium.util.TiWeakMap;

/**
 * Titanium binding for the Flurry Agent SDK.
 * <p/>
 * Most calls pass straight through to {@link FlurryAgent}. A call to {@code onStartSession}
 * is required before events are reported. Several properties are aliases of each other.
 */
public class FlurryModule extends KrollModule {
  private static final String LCAT = "FlurryModule";

  /**
   * Titanium debug-logging flag, read once when the class loads.
   */
  private static final boolean DBG = TiConfig.LOGD;

  private String moduleGUID = FlurryModuleConstants.MODULE_GUID;
  private String moduleId = FlurryModuleConstants.MODULE_ID;

  private String versionName;
  /**
   * Local mirrors of agent settings; each setter stores the value and also forwards it to
   * FlurryAgent.
   */
  private boolean reportLocation = true;
  private boolean logEnabled = false;
  private int continueSessionMillis = 10000;
  private boolean logEvents = false;
  private boolean useHttps = false;
  private boolean captureUncaughtExceptions = false;
  private boolean sessionReportsOnActivityChangeEnabled = false;
  private String apiKey;

  private int age = 0;
  private String gender;
  private String userId;
  private String logLevel;

  private LifecycleEventListener lifecycleEventListener;
  private TiApplication.ActivityTransitionListener activityTransitionListener;
  /**
   * Weak containers, so tracking an activity here does not keep it alive after it is destroyed.
   */
  private TiWeakList<Activity> activityList = new TiWeakList<Activity>();
  private TiWeakMap<Activity, FlurryState> activityMap = new TiWeakMap<Activity, FlurryState>();

  public FlurryModule() {
    // Pushes DEBUG to the agent as soon as the module is built.
    setLogLevel("debug");
  }

  /**
   * Lifecycle event for Titanium activity lifecycle destruction.
   */
  @Override
  public void onDestroy(Activity activity) {
    super.onDestroy(activity);

    // Drops all per-activity state and stops watching transitions. A later onStartSession with
    // activity-change reports enabled builds fresh listeners.
    TiApplication.removeActivityTransitionListener(activityTransitionListener);
    lifecycleEventListener = null;
    activityList.clear();
    activityMap.clear();
  }

  /**
   * Internal method handles session start.
   *
   * @param activity
   */
  private void handleStart(Activity activity, String apiKey) {
    // Lookup uses the activity itself, while the entry is stored under a WeakReference.
    FlurryState activityState = activityMap.get(activity);
    if (activityState == null) {
      activityState = new FlurryState();
      activityMap.put(new WeakReference<Activity>(activity), activityState);
    }
    // Repeated starts for one activity reach the agent only once; see FlurryState.
    activityState.safeSessionChange(activity, apiKey, true);
  }

  private void handleEnd(Activity activity) {
    FlurryState activityState = activityMap.get(activity);
    // With no stored state, no session was started here, so there is nothing to end.
    if (activityState != null) {
      activityState.safeSessionChange(activity, null, false);
    }
  }

  public String getModuleGUID() {
    return this.moduleGUID;
  }

  public String getModuleId() {
    return this.moduleId;
  }

  public String getApiKey() {
    return this.apiKey;
  }

  /**
   * Set the flurry agent api key.
   *
   * @param key
   */
  public void setApiKey(String key) {
    apiKey = key;
  }

  /**
   * Starts a session for the current activity.
   *
   * @param key Flurry API key
   */
  public void onStartSession(String key) {
    // The key is stored even if no session starts, and getApiKey returns it afterwards.
    setApiKey(key);

    Activity activity = TiApplication.getAppCurrentActivity();
    handleStart(activity, key);

    // Only takes effect if the flag was set before this call. The listener is created at most
    // once, and it keeps the first key it was given.
    if (sessionReportsOnActivityChangeEnabled) {
      if (lifecycleEventListener == null) {
        lifecycleEventListener = new LifecycleEventListener(key);

        activityTransitionListener = new TiApplication.ActivityTransitionListener() {
          @Override
          public void onActivityTransition(boolean inForeground) {
            Activity activity = TiApplication.getAppCurrentActivity();
            // Only Titanium activities can carry lifecycle listeners. activityList stops the same
            // activity from being registered twice.
            if (activity != null && activity instanceof TiBaseActivity) {
              TiBaseActivity tiActivity = (TiBaseActivity) activity;
              if (!activityList.contains(activity)) {
                activityList.add(new WeakReference<Activity>(activity));
                tiActivity.addOnLifecycleEventListener(lifecycleEventListener);
              }
            }
          }
        };
        TiApplication.addActivityTransitionListener(activityTransitionListener);
      }
    }
  }

  /**
   * Alias of {@code onStartSession}.
   *
   * @param key Flurry API key
   */
  public void startSession(String key) {
    onStartSession(key);
  }

  /**
   * Ends the session for the current activity.
   */
  public void onEndSession() {
    Activity activity = TiApplication.getAppCurrentActivity();
    handleEnd(activity);
  }

  public void endSession() {
    onEndSession();
  }

  public String getVersionName() {
    return versionName;
  }

  public String getAppVersion() {
    return getVersionName();
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
    FlurryAgent.setVersionName(versionName);
  }

  public void setAppVersion(String appVersion) {
    setVersionName(appVersion);
  }

  public int getAgentVersion() {
    return FlurryAgent.getAgentVersion();
  }

  public int getFlurryAgentVersion() {
    return FlurryAgent.getAgentVersion();
  }

  public boolean isReportLocation() {
    return reportLocation;
  }

  public void setReportLocation(boolean reportLocation) {
    this.reportLocation = reportLocation;
    FlurryAgent.setReportLocation(reportLocation);
  }

  public void setShowErrorInLogEnabled(boolean showErrorInLogEnabled) {
  }

  public boolean isLogEnabled() {
    return logEnabled;
  }

  public boolean isDebugLogEnabled() {
    return isLogEnabled();
  }

  public void setLogEnabled(boolean logEnabled) {
    this.logEnabled = logEnabled;
    FlurryAgent.setLogEnabled(logEnabled);
  }

  public void setDebugLogEnabled(boolean logEnabled) {
    setLogEnabled(logEnabled);
  }

  /**
   * Gets the Flurry Agent logging level.
   *
   * @return log level
   */
  public String getLogLevel() {
    return logLevel;
  }

  /**
   * Sets the Flurry Agent logging level.
   */
  public void setLogLevel(String logLevel) {
    this.logLevel = logLevel;
    // Only the first letter matters, in any case: "Warning" maps to WARN. An unknown or empty
    // value is stored, but the agent level stays as it was. A null value throws.
    if (logLevel.toLowerCase().startsWith("v")) {
      FlurryAgent.setLogLevel(Log.VERBOSE);
    } else if (logLevel.toLowerCase().startsWith("d")) {
      FlurryAgent.setLogLevel(Log.DEBUG);
    } else if (logLevel.toLowerCase().startsWith("i")) {
      FlurryAgent.setLogLevel(Log.INFO);
    } else if (logLevel.toLowerCase().startsWith("w")) {
      FlurryAgent.setLogLevel(Log.WARN);
    } else if (logLevel.toLowerCase().startsWith("e")) {
      FlurryAgent.setLogLevel(Log.ERROR);
    } else if (logLevel.toLowerCase().startsWith("a")) {
      FlurryAgent.setLogLevel(Log.ASSERT);
    }
  }

  /**
   * Gets the session continue timeout in milliseconds.
   *
   * @return
   */
  public int getContinueSessionMillis() {
    return continueSessionMillis;
  }

  public int getSessionContinueSeconds() {
    // The division is on ints: 10000 ms gives 10, and 10999 ms also gives 10.
    return Math.round(continueSessionMillis / 1000);
  }

  public void setContinueSessionMillis(int millis) {
    this.continueSessionMillis = millis;
    FlurryAgent.setContinueSessionMillis(millis);
  }

  public void setSessionContinueSeconds(int seconds) {
    // Example: 30 seconds becomes 30000 ms.
    setContinueSessionMillis(seconds * 1000);
  }

  public boolean isLogEvents() {
    return logEvents;
  }

  public boolean isEventLoggingEnabled() {
    return isLogEvents();
  }

  public void setLogEvents(boolean logEvents) {
    this.logEvents = logEvents;
    FlurryAgent.setLogEvents(logEvents);
  }

  public void setEventLoggingEnabled(boolean logEvents) {
    setLogEvents(logEvents);
  }

  public boolean isUseHttps() {
    return useHttps;
  }

  public boolean isSecureTransportEnabled() {
    return isUseHttps();
  }

  public void setUseHttps(boolean useHttps) {
    this.useHttps = useHttps;
    FlurryAgent.setUseHttps(useHttps);
  }

  public void setSecureTransportEnabled(boolean enabled) {
    setUseHttps(enabled);
  }

  public boolean isCaptureUncaughtExceptions() {
    return captureUncaughtExceptions;
  }

  public void setCaptureUncaughtExceptions(boolean capture) {
    this.captureUncaughtExceptions = capture;
    FlurryAgent.setCaptureUncaughtExceptions(capture);
  }

  /**
   * Logs an event to flurry with the params.
   *
   * @param eventId
   * @param args
   */
  private void logEvent(boolean timedEvent, String eventId, @Kroll.argument(optional = true) HashMap args) {
    // An empty map is handled like a missing one and logs the event with no parameters.
    if (args != null && args.size() > 0) {
      Map<String, String> params = new HashMap<String, String>();
      for (Object key : args.keySet()) {
        Object value = args.get(key);
        if (value != null) {
          // Parameters are passed to Flurry as strings.
          params.put(key.toString(), value.toString());
        } else {
          params.put(key.toString(), null);
        }
      }

      if (timedEvent) {
        FlurryAgent.logEvent(eventId, params, true);
      } else {
        FlurryAgent.logEvent(eventId, params);
      }
    } else {
      // No params given.
      if (timedEvent) {
        FlurryAgent.logEvent(eventId, true);
      } else {
        FlurryAgent.logEvent(eventId);
      }
    }
  }

  /**
   * Logs an untimed event.
   *
   * @param eventId
   * @param args
   */
  public void logEvent(String eventId, @Kroll.argument(optional = true) HashMap args) {
    logEvent(false, eventId, args);
  }

  public void onError(String errorId, String message, @Kroll.argument(optional = true) String errorClass) {
    FlurryAgent.onError(errorId, message, errorClass);
  }

  public void logError(String errorId, String message, @Kroll.argument(optional = true) String errorClass) {
    onError(errorId, message, errorClass);
  }

  /**
   * Logs a timed event. This event won't finish until a subsequent call to
   * {@code endTimedEvent} is made.
   *
   * @param eventId
   */
  public void logTimedEvent(String eventId, @Kroll.argument(optional = true) HashMap args) {
    logEvent(true, eventId, args);
  }

  /**
   * Ends a timed event.
   *
   * @param eventId
   * @param args
   */
  public void endTimedEvent(String eventId, @Kroll.argument(optional = true) HashMap args) {
    // The args map is ignored; only the event id is sent to the agent.
    FlurryAgent.endTimedEvent(eventId);
  }

  /**
   * Does nothing on Android.
   */
  public void logAllPageViews() {
  }

  public void onPageView() {
    FlurryAgent.onPageView();
  }

  public void logPageView() {
    onPageView();
  }

  /**
   * Does nothing.
   */
  public void pauseBackgroundSession() {
  }

  /**
   * Does nothing.
   *
   * @param args
   */
  public void recordLocation(HashMap args) {
  }

  /**
   * Sets the criteria used for location reporting.
   *
   * @param criteria
   */
  public void setLocationCriteria(Criteria criteria) {
    FlurryAgent.setLocationCriteria(criteria);
  }

  public int getAge() {
    return age;
  }

  public void setAge(int age) {
    this.age = age;
    FlurryAgent.setAge(age);
  }

  public String getGender() {
    return gender;
  }

  public void setGender(String gender) {
    this.gender = gender;
    // Matching uses the first letter in any case: "m…" becomes 1, "f…" becomes 0, and anything
    // else becomes -1. A null value throws.
    if (gender.toLowerCase().startsWith("m")) {
      FlurryAgent.setGender((byte) 1);
    } else if (gender.toLowerCase().startsWith("f")) {
      FlurryAgent.setGender((byte) 0);
    } else {
      FlurryAgent.setGender((byte) -1);
    }
  }

  public String getUserId() {
    return userId;
  }

  public String getUserID() {
    return getUserId();
  }

  public void setUserId(String userId) {
    this.userId = userId;
    FlurryAgent.setUserId(userId);
  }

  public void setUserID(String userId) {
    setUserId(userId);
  }

  /**
   * Delegate, does nothing on Android.
   *
   * @param enabled
   */
  public void setSessionReportsOnCloseEnabled(boolean enabled) {
    // no-op on Android.
  }

  /**
   * Delegate, does nothing on Android.
   *
   * @param enabled
   */
  public void setSessionReportsOnPauseEnabled(boolean enabled) {
    // no-op on Android.
  }

  /**
   * Delegate, does nothing on Android.
   *
   * @param enabled
   */
  public void setBackgroundSessionEnabled(boolean enabled) {
    // no-op on Android.
  }

  /**
   * Delegate, does nothing on Android.
   *
   * @param enabled
   */
  public void setCrashReportingEnabled(boolean enabled) {
    // no-op on Android.
  }

  public boolean isSessionReportsOnActivityChangeEnabled() {
    return sessionReportsOnActivityChangeEnabled;
  }

  public void setSessionReportsOnActivityChangeEnabled(boolean enabled) {
    // If enabled before onStartSession, sessions are started and ended
    // based on the Titanium activity lifecycle events.
    this.sessionReportsOnActivityChangeEnabled = enabled;
  }

  /**
   * Tracks whether a session is open for one activity, so that start and end calls reach the agent
   * in pairs.
   */
  private class FlurryState {
    private boolean sessionStarted = false;

    /**
     * Synchronized so that concurrent start and end calls cannot both see the same old flag value.
     */
    public synchronized void safeSessionChange(Activity activity, String flurryKey, boolean start) {
      if (start) {
        if (!sessionStarted) {
          sessionStarted = true;
          FlurryAgent.onStartSession(activity, flurryKey);
        }
      } else {
        if (sessionStarted) {
          sessionStarted = false;
          FlurryAgent.onEndSession(activity);
        }
      }
    }
  }

  private class LifecycleEventListener implements TiLifecycle.OnLifecycleEvent {

    private String apiKey;

    private LifecycleEventListener(String key) {
      apiKey = key;
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
      // A resume opens the session and a pause closes it, so each visible period of the activity
      // is reported as one session.
      handleStart(activity, apiKey);
    }

    @Override
    public void onPause(Activity activity) {
      handleEnd(activity);
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
      // Forgets the activity and detaches the listener, so the activity can be registered again if
      // it is seen later.
      activityList.remove(activity);
      activityMap.remove(activity);
      if (activity != null && activity instanceof TiBaseActivity) {
        TiBaseActivity tiActivity = (TiBaseActivity) activity;
        tiActivity.removeOnLifecycleEventListener(this);
      }
    }

  }

}
