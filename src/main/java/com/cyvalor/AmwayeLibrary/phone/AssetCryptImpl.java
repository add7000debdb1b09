package com.cyvalor.AmwayeLibrary.phone;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * In a Titanium build this holds the app's encrypted scripts. This build has none, so it gives
 * nothing of its own.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
  @Override
  public String readAsset(String path) {
    return null;
  }
}
