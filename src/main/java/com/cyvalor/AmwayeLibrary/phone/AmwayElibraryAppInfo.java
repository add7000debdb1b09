package com.cyvalor.AmwayeLibrary.phone;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * Static application information used by Titanium to identify the app.
 */
public final class AmwayElibraryAppInfo implements org.appcelerator.titanium.ITiAppInfo
{	
	@SuppressWarnings("unused")
	private static final String LCAT = "AppInfo";
	/**
	 * The application argument is unused; every value below is a fixed literal.
	 */
	public AmwayElibraryAppInfo(org.appcelerator.titanium.TiApplication app) 
	{
	
	}
	public java.lang.String getDeployType() 
	{
		return "test";
	}
	public java.lang.String getId() 
	{
		// Must stay equal to the package prefix of Manifest.permission.C2D_MESSAGE.
		return "com.cyvalor.AmwayeLibrary.phone";
	}
	public java.lang.String getName() 
	{
		return "Amway eLibrary";
	}
	public java.lang.String getVersion() 
	{
		return "1.0.6";
	}
	public java.lang.String getPublisher() 
	{
		return "Alex Doe";
	}
	public java.lang.String getUrl() 
	{
		return "http://";
	}
	public java.lang.String getCopyright() 
	{
		return "2014 by Alex Doe";
	}
	public java.lang.String getDescription() 
	{
		return "no description";
	}
	public java.lang.String getIcon() 
	{
		return "appicon.png";
	}
	public boolean isAnalyticsEnabled() 
	{
		return true;
	}
	public java.lang.String getGUID() 
	{
		return "YOUR_APP_GUID";
	}
	public boolean isFullscreen() 
	{
		// Parsing the literal "true" always yields true.
		return Boolean.parseBoolean("true");
	}
	public java.lang.String getBuildType() 
	{
		return "";
	}
}
