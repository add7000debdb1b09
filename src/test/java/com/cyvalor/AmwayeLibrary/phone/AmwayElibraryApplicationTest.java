package com.cyvalor.AmwayeLibrary.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.pushwoosh.module.PushnotificationsModule;
import com.zenvarix.flurry.FlurryModule;

import facebook.TiFacebookModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AmwayElibraryApplicationTest {
  private static List<String> log(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  @Test
  public void bootSetsUpTheRuntimeAndTheModules() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof AmwayElibraryApplication);
    assertEquals(Arrays.asList("app Amway eLibrary 1.0.6 id com.cyvalor.AmwayeLibrary.phone deploy type test",
        "created with stylesheet ApplicationStylesheet"), log("TiApplication"));
    assertTrue(KrollAssetHelper.getAssetCrypt() instanceof AssetCryptImpl);
    V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
    assertTrue(runtime.require("com.zenvarix.flurry") instanceof FlurryModule);
    assertTrue(runtime.require("facebook") instanceof TiFacebookModule);
    assertTrue(runtime.require("com.pushwoosh.module") instanceof PushnotificationsModule);
    List<String> ids = new ArrayList<>();
    for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
      ids.add(info.getId());
    }
    assertEquals(Arrays.asList("com.zenvarix.flurry", "facebook", "com.pushwoosh.module"), ids);
    assertEquals(1, log("TiFacebookModule").size());
    assertEquals(1, log("PushnotificationsModule").size());
  }

  @Test
  public void launchIsRefusedModuleVerification() {
    AmwayElibraryActivity activity = Robolectric.buildActivity(AmwayElibraryActivity.class).setup().get();
    assertTrue(activity.isFinishing());
    assertEquals(Arrays.asList("module flurry (com.zenvarix.flurry) not verified",
        "module Facebook (facebook) not verified",
        "module pushnotifications (com.pushwoosh.module) not verified"), log("TiVerify"));
  }

  @Test
  public void appIdIsThePackageAndThePrefixOfItsDeclaredPermission() throws Exception {
    AmwayElibraryApplication app = (AmwayElibraryApplication) RuntimeEnvironment.getApplication();
    String id = new AmwayElibraryAppInfo(app).getId();
    assertEquals(app.getPackageName(), id);
    assertEquals(id + ".permission.C2D_MESSAGE", Manifest.permission.C2D_MESSAGE);
    PermissionInfo permission = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
    assertEquals(id, permission.packageName);
    assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
    assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(id, PackageManager.GET_PERMISSIONS)
        .requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
  }
}
