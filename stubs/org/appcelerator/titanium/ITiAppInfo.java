// Stand-in for the Titanium SDK's ITiAppInfo, with only the members that the host reads.
package org.appcelerator.titanium;

public interface ITiAppInfo {
  String getId();
  String getName();
  String getVersion();
  String getDeployType();
}
