package com.zenvarix.flurry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.location.Criteria;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiBaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The module as the app's runtime hands it out, with a Titanium window as the current activity. */
@RunWith(RobolectricTestRunner.class)
public class FlurryModuleTest {
  private ActivityController<TiBaseActivity> window;
  private FlurryModule flurry;

  @Before
  public void openWindowAndRequire() throws Exception {
    window = Robolectric.buildActivity(TiBaseActivity.class).setup();
    flurry = (FlurryModule) require();
    agentCalls();
  }

  private static KrollModule require() throws Exception {
    return ((V8Runtime) KrollRuntime.getInstance()).require("com.zenvarix.flurry");
  }

  /** The calls that reached the agent since the last look. */
  private static List<String> agentCalls() {
    List<String> calls = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) {
      calls.add(item.msg);
    }
    ShadowLog.clear();
    return calls;
  }

  @Test
  public void theRuntimeHandsOutOneModuleWithItsIdAndGuid() throws Exception {
    assertEquals("com.zenvarix.flurry", flurry.getModuleId());
    assertEquals(KrollModule.getCustomModuleInfoList().get(0).getGuid(), flurry.getModuleGUID());
    assertSame(flurry, require());
  }

  @Test
  public void sessionsReachTheAgentOnceEach() {
    flurry.onEndSession();
    assertEquals(List.of(), agentCalls());
    flurry.startSession("KEY");
    assertEquals("KEY", flurry.getApiKey());
    assertEquals(List.of("onStartSession[" + window.get() + ", KEY]"), agentCalls());
    flurry.onStartSession("KEY");
    assertEquals(List.of(), agentCalls());
    flurry.endSession();
    assertEquals(List.of("onEndSession[" + window.get() + "]"), agentCalls());
    flurry.onEndSession();
    assertEquals(List.of(), agentCalls());
  }

  @Test
  public void windowsThatComeToTheFrontReportSessions() {
    flurry.setSessionReportsOnActivityChangeEnabled(true);
    flurry.startSession("KEY");
    agentCalls();
    ActivityController<TiBaseActivity> next = Robolectric.buildActivity(TiBaseActivity.class).setup();
    assertEquals(List.of("onStartSession[" + next.get() + ", KEY]"), agentCalls());
    next.pause();
    assertEquals(List.of("onEndSession[" + next.get() + "]"), agentCalls());
    next.resume();
    assertEquals(List.of("onStartSession[" + next.get() + ", KEY]"), agentCalls());
  }

  @Test
  public void windowsReportNoSessionsWithoutTheFlagBeforeTheStart() {
    flurry.startSession("KEY");
    flurry.setSessionReportsOnActivityChangeEnabled(true);
    agentCalls();
    Robolectric.buildActivity(TiBaseActivity.class).setup().pause();
    assertEquals(List.of(), agentCalls());
  }

  @Test
  public void destroyingTheModuleDropsItsListenerAndSessions() {
    flurry.setSessionReportsOnActivityChangeEnabled(true);
    flurry.startSession("KEY");
    window.destroy();
    agentCalls();
    flurry.endSession();
    ActivityController<TiBaseActivity> next = Robolectric.buildActivity(TiBaseActivity.class).setup();
    assertEquals(List.of(), agentCalls());
    flurry.startSession("KEY");
    agentCalls();
    next.pause();
    assertEquals(List.of("onEndSession[" + next.get() + "]"), agentCalls());
  }

  @Test
  public void eventsPassTheirParameters() {
    HashMap<String, Object> params = new HashMap<>();
    params.put("pages", 12);
    params.put("title", null);
    flurry.logEvent("opened", params);
    flurry.logEvent("opened", new HashMap<>());
    flurry.logTimedEvent("read", params);
    flurry.logTimedEvent("read", null);
    flurry.endTimedEvent("read", params);
    assertEquals(List.of("logEvent[opened, {pages=12, title=null}]", "logEvent[opened]",
        "logEvent[read, {pages=12, title=null}, true]", "logEvent[read, true]", "endTimedEvent[read]"), agentCalls());
  }

  @Test
  public void errorsAndPageViews() {
    flurry.onError("E1", "failed", "IOException");
    flurry.logError("E2", "failed", null);
    flurry.onPageView();
    flurry.logPageView();
    assertEquals(List.of("onError[E1, failed, IOException]", "onError[E2, failed, null]", "onPageView[]", "onPageView[]"),
        agentCalls());
  }

  @Test
  public void settingsAndTheirAliasesReachTheAgent() {
    flurry.setAppVersion("2.0");
    flurry.setReportLocation(false);
    flurry.setDebugLogEnabled(true);
    flurry.setSessionContinueSeconds(30);
    flurry.setEventLoggingEnabled(true);
    flurry.setSecureTransportEnabled(true);
    flurry.setCaptureUncaughtExceptions(true);
    Criteria criteria = new Criteria();
    flurry.setLocationCriteria(criteria);
    assertEquals(1, flurry.getFlurryAgentVersion());
    assertEquals(List.of("setVersionName[2.0]", "setReportLocation[false]", "setLogEnabled[true]",
        "setContinueSessionMillis[30000]", "setLogEvents[true]", "setUseHttps[true]",
        "setCaptureUncaughtExceptions[true]", "setLocationCriteria[" + criteria + "]", "getAgentVersion[]"),
        agentCalls());
    assertEquals("2.0", flurry.getVersionName());
    assertEquals(30000, flurry.getContinueSessionMillis());
    flurry.setContinueSessionMillis(10999);
    assertEquals(10, flurry.getSessionContinueSeconds());
  }

  @Test
  public void logLevelFollowsTheFirstLetter() {
    String[] levels = {"Verbose", "debug", "info", "Warning", "error", "assert"};
    for (int i = 0; i < levels.length; i++) {
      flurry.setLogLevel(levels[i]);
      assertEquals(List.of("setLogLevel[" + (i + 2) + "]"), agentCalls());
    }
    flurry.setLogLevel("quiet");
    assertEquals("quiet", flurry.getLogLevel());
    assertEquals(List.of(), agentCalls());
  }

  @Test
  public void theUser() {
    flurry.setAge(34);
    flurry.setGender("Male");
    flurry.setGender("f");
    flurry.setGender("unknown");
    flurry.setUserID("reader-7");
    assertEquals(List.of("setAge[34]", "setGender[1]", "setGender[0]", "setGender[-1]", "setUserId[reader-7]"),
        agentCalls());
    assertEquals("reader-7", flurry.getUserId());
  }
}
