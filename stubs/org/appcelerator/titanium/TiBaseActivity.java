// Stand-in for the Titanium SDK's TiBaseActivity (a Titanium window), with only what this app calls.
package org.appcelerator.titanium;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.function.Consumer;

import org.appcelerator.titanium.util.TiWeakList;

public class TiBaseActivity extends Activity {
  private final TiWeakList<TiLifecycle.OnLifecycleEvent> lifecycleListeners = new TiWeakList<>();

  public void addOnLifecycleEventListener(TiLifecycle.OnLifecycleEvent listener) {
    lifecycleListeners.add(new WeakReference<>(listener));
  }

  public void removeOnLifecycleEventListener(TiLifecycle.OnLifecycleEvent listener) {
    lifecycleListeners.remove(listener);
  }

  private void dispatch(Consumer<TiLifecycle.OnLifecycleEvent> event) {
    // Over a copy: a listener may remove itself.
    for (WeakReference<TiLifecycle.OnLifecycleEvent> ref : new ArrayList<>(lifecycleListeners)) {
      TiLifecycle.OnLifecycleEvent listener = ref.get();
      if (listener != null) {
        event.accept(listener);
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    dispatch(l -> l.onStart(this));
  }

  @Override
  protected void onResume() {
    super.onResume();
    TiApplication.activityTransition(this, true);
    dispatch(l -> l.onResume(this));
  }

  @Override
  protected void onPause() {
    super.onPause();
    TiApplication.activityTransition(this, false);
    dispatch(l -> l.onPause(this));
  }

  @Override
  protected void onStop() {
    super.onStop();
    dispatch(l -> l.onStop(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dispatch(l -> l.onDestroy(this));
  }
}
