/*
 * Supplies fixed identity and build metadata that the Titanium runtime reads through ITiAppInfo.
 * Every getter returns a literal, so changing app details means editing these values.
 */
package com.cyvalor.AmwayeLibrary.phone;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * Static application information used by Titanium to identify the app.
 */
public final class AmwayElibraryAppInfo implements ITiAppInfo
{	
	@SuppressWarnings("unused")
	private static final String LCAT = "AppInfo";
	/**
	 * The application argument is ignored and no state is kept, so any instance answers the same.
	 */
	public AmwayElibraryAppInfo(TiApplication app) 
	{
	
	}
	public String getDeployType() 
	{
		return "test";
	}
	public String getId() 
	{
		return "com.cyvalor.AmwayeLibrary.phone";
	}
	public String getName() 
	{
		return "Amway eLibrary";
	}
	public String getVersion() 
	{
		return "1.0.6";
	}
	public String getPublisher() 
	{
		return "Alex Doe";
	}
	public String getUrl() 
	{
		return "http://";
	}
	public String getCopyright() 
	{
		return "2014 by Alex Doe";
	}
	public String getDescription() 
	{
		return "no description";
	}
	public String getIcon() 
	{
		return "appicon.png";
	}
	public boolean isAnalyticsEnabled() 
	{
		return true;
	}
	public String getGUID() 
	{
		return "YOUR_APP_GUID";
	}
	public boolean isFullscreen() 
	{
		// Parses a literal, so this always returns true; any literal other than a case-insensitive
		// "true" would give false.
		return Boolean.parseBoolean("true");
	}
	public String getBuildType() 
	{
		return "";
	}
}
