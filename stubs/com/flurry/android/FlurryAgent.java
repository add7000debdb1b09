// Stand-in for the Flurry Agent SDK, whose servers can't be reached: each member that the module
// calls writes the call and its arguments to the log under the tag FlurryAgent, in place of a report.
package com.flurry.android;

import android.content.Context;
import android.location.Criteria;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

public final class FlurryAgent {
  /** The version of this stand-in. */
  private static final int AGENT_VERSION = 1;

  private static void report(String call, Object... args) {
    Log.i("FlurryAgent", call + Arrays.toString(args));
  }

  public static void onStartSession(Context context, String apiKey) {
    report("onStartSession", context, apiKey);
  }

  public static void onEndSession(Context context) {
    report("onEndSession", context);
  }

  public static void setVersionName(String versionName) {
    report("setVersionName", versionName);
  }

  public static int getAgentVersion() {
    report("getAgentVersion");
    return AGENT_VERSION;
  }

  public static void setReportLocation(boolean reportLocation) {
    report("setReportLocation", reportLocation);
  }

  public static void setLogEnabled(boolean logEnabled) {
    report("setLogEnabled", logEnabled);
  }

  public static void setLogLevel(int logLevel) {
    report("setLogLevel", logLevel);
  }

  public static void setContinueSessionMillis(long millis) {
    report("setContinueSessionMillis", millis);
  }

  public static void setLogEvents(boolean logEvents) {
    report("setLogEvents", logEvents);
  }

  public static void setUseHttps(boolean useHttps) {
    report("setUseHttps", useHttps);
  }

  public static void setCaptureUncaughtExceptions(boolean capture) {
    report("setCaptureUncaughtExceptions", capture);
  }

  public static void logEvent(String eventId) {
    report("logEvent", eventId);
  }

  public static void logEvent(String eventId, boolean timed) {
    report("logEvent", eventId, timed);
  }

  public static void logEvent(String eventId, Map<String, String> params) {
    report("logEvent", eventId, params);
  }

  public static void logEvent(String eventId, Map<String, String> params, boolean timed) {
    report("logEvent", eventId, params, timed);
  }

  public static void endTimedEvent(String eventId) {
    report("endTimedEvent", eventId);
  }

  public static void onError(String errorId, String message, String errorClass) {
    report("onError", errorId, message, errorClass);
  }

  public static void onPageView() {
    report("onPageView");
  }

  public static void setLocationCriteria(Criteria criteria) {
    report("setLocationCriteria", criteria);
  }

  public static void setAge(int age) {
    report("setAge", age);
  }

  public static void setGender(byte gender) {
    report("setGender", gender);
  }

  public static void setUserId(String userId) {
    report("setUserId", userId);
  }
}
