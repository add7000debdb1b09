package com.cyvalor.AmwayeLibrary.phone;

import com.zenvarix.flurry.FlurryModule;

import java.util.HashMap;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiBaseActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start under Robolectric, its log printed: the manifest's Application boots, the
 * launcher asks for module verification, then this plays the part of the app's JavaScript with
 * the Flurry module. Run with {@code mvn test -Dtest=AppStart -Drobolectric.logging=stdout}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test
  public void start() throws Exception {
    Robolectric.buildActivity(AmwayElibraryActivity.class).setup();

    // Ti.UI.createWindow().open(), then require('com.zenvarix.flurry').
    ActivityController<TiBaseActivity> window = Robolectric.buildActivity(TiBaseActivity.class).setup();
    FlurryModule flurry = (FlurryModule) ((V8Runtime) KrollRuntime.getInstance()).require("com.zenvarix.flurry");
    flurry.setSessionReportsOnActivityChangeEnabled(true);
    flurry.startSession("DEMO_API_KEY");
    HashMap<String, Object> params = new HashMap<>();
    params.put("title", "Getting started");
    params.put("pages", 12);
    flurry.logEvent("article_opened", params);
    flurry.logTimedEvent("article_read", null);
    flurry.endTimedEvent("article_read", null);
    flurry.logError("download_failed", "No connection", "IOException");
    flurry.logPageView();
    flurry.setAge(34);
    flurry.setGender("female");
    flurry.setUserId("reader-7");
    flurry.setLogLevel("warn");
    flurry.endSession();

    // A second window comes to the front, pauses and closes: its session is reported.
    window.pause();
    Robolectric.buildActivity(TiBaseActivity.class).setup().pause().stop().destroy();
  }
}
