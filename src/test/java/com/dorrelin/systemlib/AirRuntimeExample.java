/*
 * Builds a started activity and gives it a screen brightness and a sticky battery broadcast. Then
 * splits each call into a context type, a function key and arguments. The first call of a type
 * creates its context and hands it the activity; later calls of that type reuse it. After every
 * call the main looper is idled, and only the events that call added are printed. At the end each
 * context is disposed, then the extension.
 */
package com.dorrelin.systemlib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Does the AIR runtime's part under Robolectric: runs each call of the "calls" property, such as
 * "battery AirBatteryMonitor_startMonitor; systemlib AirSSMemoryInfo_freeMemory true", and prints
 * each result and each status event. Its name keeps it out of the tests: start it with
 * mvn -q test -Dtest=AirRuntimeExample -Dcalls="...".
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

  @Test
  public void run() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // What every phone has and Robolectric's device lacks.
    Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 45)
        .putExtra(BatteryManager.EXTRA_SCALE, 50)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));

    SystemLib extension = new SystemLib();
    extension.initialize();
    Map<String, FREContext> contexts = new LinkedHashMap<>();

    // An unset property gives one empty word, which the isEmpty check skips, so nothing runs.
    for (String call : System.getProperty("calls", "").split(";")) {
      String[] words = call.trim().split("\\s+");
      if (words[0].isEmpty()) {
        continue;
      }
      FREContext context = contexts.get(words[0]);
      if (context == null) {
        context = extension.createContext(words[0]);
        context.setActivity(activity);
        contexts.put(words[0], context);
      }
      // Each call needs a type and a key; a one-word call makes the size -1 and throws
      // NegativeArraySizeException.
      FREObject[] args = new FREObject[words.length - 2];
      for (int i = 0; i < args.length; i++) {
        args[i] = argument(words[i + 2]);
      }
      // Records the event count so that the loop below prints only the events this call added.
      int seen = context.getStatusEvents().size();
      FREObject result = context.getFunctions().get(words[1]).call(context, args);
      shadowOf(Looper.getMainLooper()).idle();
      System.out.println(call.trim() + " -> " + result);
      for (String[] event : context.getStatusEvents().subList(seen, context.getStatusEvents().size())) {
        System.out.println("  event " + event[0] + " " + event[1]);
      }
    }

    for (FREContext context : contexts.values()) {
      context.dispose();
    }
    // The extension is disposed only when at least one context was made.
    if (!contexts.isEmpty()) {
      extension.dispose();
    }
  }

  /**
   * true and false become Booleans, and any other word that Double accepts becomes a double, so 3
   * is passed as 3.0; the rest stay strings.
   */
  private static FREObject argument(String word) throws Exception {
    if (word.equals("true") || word.equals("false")) {
      return FREObject.newObject(Boolean.parseBoolean(word));
    }
    try {
      return FREObject.newObject(Double.parseDouble(word));
    } catch (NumberFormatException e) {
      return FREObject.newObject(word);
    }
  }
}
