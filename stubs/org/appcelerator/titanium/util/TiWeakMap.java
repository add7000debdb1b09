// Stand-in for the Titanium SDK's TiWeakMap: a map keyed by weak references that matches the object referred to.
package org.appcelerator.titanium.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class TiWeakMap<K, V> extends HashMap<WeakReference<K>, V> {
  private WeakReference<K> keyFor(Object o) {
    for (WeakReference<K> ref : keySet()) {
      if (ref.get() == o) {
        return ref;
      }
    }
    return null;
  }

  @Override
  public V get(Object key) {
    return super.get(keyFor(key));
  }

  @Override
  public V remove(Object key) {
    return super.remove(keyFor(key));
  }
}
