// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves; the AIR
// runtime supplies the real one, so the packaged jar leaves this out.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A context of the extension; the host's part hands in the activity and reads back the status
 * events, each as {code, level}, in the order they were dispatched.
 */
public abstract class FREContext {
  private Activity activity;
  private final List<String[]> statusEvents = new ArrayList<>();
  private boolean disposed;

  public abstract Map<String, FREFunction> getFunctions();

  public abstract void dispose();

  public Activity getActivity() {
    return activity;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /** What the runtime does when the app disposes the context: after dispose(), events are refused. */
  public void disposeByRuntime() {
    dispose();
    disposed = true;
  }

  /**
   * Only records the event for getStatusEvents; AIR delivers it to ActionScript instead.
   */
  public void dispatchStatusEventAsync(String code, String level) {
    if (disposed) {
      throw new IllegalStateException("The context has been disposed");
    }
    statusEvents.add(new String[] {code, level});
  }

  public List<String[]> getStatusEvents() {
    return statusEvents;
  }
}
