// Stand-in for the Titanium SDK's TiWeakList: a list of weak references that matches the object referred to.
package org.appcelerator.titanium.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TiWeakList<T> extends ArrayList<WeakReference<T>> {
  @Override
  public boolean contains(Object o) {
    return indexOf(o) >= 0;
  }

  @Override
  public int indexOf(Object o) {
    for (int i = 0; i < size(); i++) {
      if (get(i).get() == o) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean remove(Object o) {
    int i = indexOf(o);
    if (i >= 0) {
      remove(i);
    }
    return i >= 0;
  }
}
