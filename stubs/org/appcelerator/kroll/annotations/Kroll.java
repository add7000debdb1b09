// Stand-in for the Titanium SDK's Kroll annotations, with only the one that this app uses.
package org.appcelerator.kroll.annotations;

public @interface Kroll {
  @interface argument {
    boolean optional() default false;
  }
}
