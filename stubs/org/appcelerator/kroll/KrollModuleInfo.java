// Stand-in for the Titanium SDK's KrollModuleInfo, keeping the fields that the host reads.
package org.appcelerator.kroll;

public class KrollModuleInfo {
  private final String name;
  private final String id;
  private final String guid;

  public KrollModuleInfo(String name, String id, String guid, String version, String description,
      String author, String license, String copyright) {
    this.name = name;
    this.id = id;
    this.guid = guid;
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public String getGuid() {
    return guid;
  }
}
