/*
 * Boots the app process: it installs app metadata and asset decryption, registers three native
 * modules on a V8 runtime and starts Kroll with it, then lets two modules hook app creation and
 * records descriptive info for each module.
 */
package com.cyvalor.AmwayeLibrary.phone;

import com.zenvarix.flurry.FlurryBootstrap;
import com.pushwoosh.module.PushnotificationsModule;
import com.pushwoosh.module.PushwooshBootstrap;

import facebook.FacebookBootstrap;
import facebook.TiFacebookModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.TiVerify;

public final class AmwayElibraryApplication extends TiApplication {
    private static final String TAG = "AmwayElibraryApplication";
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before postAppInfo so the posted metadata comes from AmwayElibraryAppInfo.
        appInfo = new AmwayElibraryAppInfo(this);
        postAppInfo();
        // Set before KrollRuntime.init so the crypt object is in place when the runtime starts.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        V8Runtime runtime = new V8Runtime();
        // Each module id is paired with its bootstrap class; all are added before init hands the
        // runtime to Kroll.
        runtime.addExternalModule("com.zenvarix.flurry", FlurryBootstrap.class);
        runtime.addExternalModule("facebook", FacebookBootstrap.class);
        runtime.addExternalModule("com.pushwoosh.module", PushwooshBootstrap.class);
        KrollRuntime.init(this, runtime);
        stylesheet = new ApplicationStylesheet();
        postOnCreate();
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("flurry","com.zenvarix.flurry","79a496e1-c3d4-46e9-9b1a-74cfc182593e","1.1.5","Flurry analytics module","One Cow Standing","Commercial","Copyright (c) 2012 by One Cow Standing, LLC"));
        TiFacebookModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook","facebook","e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9","4.0.1","facebook","Sam Carter and Lee Morgan (Appcelerator)","Apache License Version 2.0","Copyright (c) 2014 by Sam Carter, Copyright (c) 2009-2015 by Appcelerator"));
        PushnotificationsModule.onAppCreate(this);
        KrollModule.addCustomModuleInfo(new KrollModuleInfo("pushnotifications","com.pushwoosh.module","25080c7a-19fd-4809-90db-8a4117e44b84","1.0.0","Pushwoosh Module","Pushwoosh","Specify your license","Copyright (c) 2012 by Pushwoosh"));
	}

	@Override
	public void verifyCustomModules(TiRootActivity rootActivity) {
	    // Checks the registered custom modules through TiVerify, bound to the root activity.
	    TiVerify tiverify = new TiVerify(rootActivity, this);
	    tiverify.verify();
	}
}
