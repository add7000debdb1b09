// Stand-in for the Titanium SDK's TiConfig: debug logging is off.
package org.appcelerator.kroll.common;

public class TiConfig {
  public static boolean LOGD = false;
}
