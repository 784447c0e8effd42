/*
 * Drives SystemLib under Robolectric as the AIR runtime would. setUp builds a started activity and
 * initializes the extension; context(type) creates a context and hands it that activity; call
 * fetches a key from getFunctions() and runs it. After each call or broadcast the main looper is
 * idled, so dialogs, activity starts and receiver work finish before the asserts. Status events
 * build up on each context in dispatch order, so the tests check both their count and their place
 * in the list.
 */
package com.dorrelin.systemlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.A3dtuning.Dubmagazine.GetVersionCode;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.battery.broadcast.BatteryBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * Calls each context's keys as the AIR runtime does: created by SystemLib, handed the activity,
 * looked up in getFunctions().
 */
@RunWith(RobolectricTestRunner.class)
public class SystemLibTest {

  /**
   * JUnit builds a new test instance for each test, so each test initializes a fresh extension.
   */
  private final SystemLib extension = new SystemLib();
  private Activity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    extension.initialize();
  }

  /**
   * Follows the runtime's order: the context exists before it is given the activity its functions
   * read.
   */
  private FREContext context(String type) {
    FREContext context = extension.createContext(type);
    context.setActivity(activity);
    return context;
  }

  /**
   * A key missing from getFunctions() gives null and fails the test with NullPointerException.
   * Idling the main looper lets dialogs, started activities and posted work finish before the
   * caller asserts.
   */
  private static FREObject call(FREContext context, String key, FREObject... args) {
    FREObject result = context.getFunctions().get(key).call(context, args);
    shadowOf(Looper.getMainLooper()).idle();
    return result;
  }

  /**
   * The main looper is idled so that registered receivers have run before the test checks their
   * effects.
   */
  private void broadcast(Intent intent) {
    activity.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The scale is fixed at 50, so the level reads back doubled as a percent: 45 gives 90.0 and 50
   * gives 100.0. Temperature and voltage come back unchanged.
   */
  private static Intent battery(int level, int status) {
    return new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 50)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
        .putExtra(BatteryManager.EXTRA_STATUS, status);
  }

  /**
   * Builds the connection-state intent that the Bluetooth context tracks after BluetoothInfo_init.
   */
  private static Intent connection(int state) {
    return new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, state);
  }

  /** The MB figure of a /proc/meminfo line that SSMemoryInfo dispatched as LOGGING. */
  private static double megabytes(String[] event) {
    assertEquals("LOGGING", event[0]);
    // Strips every non-digit, divides the kB figure by 1024 and truncates: a line of 2048000 kB
    // gives 2000.0.
    return (int) (Long.parseLong(event[1].replaceAll("\\D", "")) / 1024.0);
  }

  @Test
  public void createsTheContextOfEachTypeAndDisposesTheLast() {
    assertTrue(extension.createContext("systemlib") instanceof SystemLibContext);
    assertTrue(extension.createContext("battery") instanceof BatteryMonitorContext);
    assertTrue(extension.createContext("bluetooth") instanceof BluetoothInfoContext);
    FREContext location = extension.createContext("location");
    assertTrue(location instanceof LocationInfoContext);
    assertSame(location, extension.createContext("unknown"));
    extension.dispose();
  }

  @Test
  public void alertDialogShowsTitleAndMessage() throws Exception {
    FREContext context = context("systemlib");
    call(context, "alertDialog", FREObject.newObject("Title"), FREObject.newObject("Message"));

    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Title", shadowOf(dialog).getTitle().toString());
    assertEquals("Message", shadowOf(dialog).getMessage().toString());
  }

  @Test
  public void memoryAsMegabytesAndPercentFromMeminfo() throws Exception {
    FREContext context = context("systemlib");
    List<String[]> events = context.getStatusEvents();

    double total = call(context, "AirSSMemoryInfo_totalMemory").getAsDouble();
    double free = call(context, "AirSSMemoryInfo_freeMemory", FREObject.newObject(false)).getAsDouble();
    assertTrue(events.get(0)[1].startsWith("MemTotal:"));
    assertEquals(megabytes(events.get(0)), total, 0);
    assertTrue(events.get(1)[1].startsWith("MemFree:"));
    assertEquals(megabytes(events.get(1)), free, 0);

    // Free percent is the first logged figure over the second, times 100, truncated: 500 of 2000
    // MB gives 25.
    double freePercent = call(context, "AirSSMemoryInfo_freeMemory", FREObject.newObject(true)).getAsDouble();
    assertEquals((int) (megabytes(events.get(2)) / megabytes(events.get(3)) * 100.0), freePercent, 0);
    // Used percent subtracts the second figure from the first before dividing by the third, and is
    // also truncated.
    double usedPercent = call(context, "AirSSMemoryInfo_usedMemory", FREObject.newObject(true)).getAsDouble();
    assertEquals((int) ((megabytes(events.get(4)) - megabytes(events.get(5))) / megabytes(events.get(6)) * 100.0),
        usedPercent, 0);
    double used = call(context, "AirSSMemoryInfo_usedMemory", FREObject.newObject(false)).getAsDouble();
    assertEquals(megabytes(events.get(7)) - megabytes(events.get(8)), used, 0);

    // These four keys answer 0 in this environment.
    for (String key : new String[] {"active", "inactive", "wired", "purgable"}) {
      assertEquals(0, call(context, "AirSSMemoryInfo_" + key + "Memory", FREObject.newObject(true)).getAsDouble(), 0);
    }
  }

  @Test
  public void wiFiIsEnabledConnectedAndSwitched() throws Exception {
    FREContext context = context("systemlib");
    assertTrue(call(context, "AirSSNetworkInfo_isEnabledWiFi").getAsBool());
    assertFalse(call(context, "AirSSNetworkInfo_connectedToWiFi").getAsBool());
    assertTrue(call(context, "AirSSNetworkInfo_SetEnabledWiFi", FREObject.newObject(false)).getAsBool());
    assertFalse(call(context, "AirSSNetworkInfo_isEnabledWiFi").getAsBool());
  }

  @Test
  public void cellNetworkIsEnabledConnectedAndSwitched() throws Exception {
    FREContext context = context("systemlib");
    assertFalse(call(context, "AirSSNetworkInfo_IsEnabledCellNetwork").getAsBool());
    assertTrue(call(context, "AirSSNetworkInfo_connectedToCellNetwork").getAsBool());
    assertTrue(call(context, "AirSSNetworkInfo_SetEnabledCellNetwork", FREObject.newObject(true)).getAsBool());
    assertTrue(call(context, "AirSSNetworkInfo_IsEnabledCellNetwork").getAsBool());
  }

  @Test
  public void setCallsGivenNoBooleanAnswerFalseOrNull() throws Exception {
    FREObject text = FREObject.newObject("on");
    FREContext systemlib = context("systemlib");
    assertFalse(call(systemlib, "AirSSNetworkInfo_SetEnabledWiFi", text).getAsBool());
    assertFalse(call(systemlib, "AirSSNetworkInfo_SetEnabledCellNetwork", text).getAsBool());
    assertFalse(call(systemlib, "AirSSNetworkInfo_IsEnabledCellNetwork").getAsBool());
    assertNull(call(context("bluetooth"), "BluetoothInfo_SetEnabled", text));
  }

  @Test
  public void screenBrightnessReadAsPercentAndSetOnTheWindow() throws Exception {
    Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    FREContext context = context("systemlib");
    assertEquals(50, call(context, "AirSSHardwareInfo_screenBrightness").getAsDouble(), 0);
    assertTrue(call(context, "AirSSHardwareInfo_setScreenBrightness", FREObject.newObject(30.0)).getAsBool());
    assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
  }

  @Test
  public void batteryMonitorCopiesTheBroadcastUntilStopped() throws Exception {
    activity.sendStickyBroadcast(battery(45, BatteryManager.BATTERY_STATUS_CHARGING));
    FREContext context = context("battery");
    call(context, "AirBatteryMonitor_init");
    call(context, "AirBatteryMonitor_startMonitor");

    assertEquals(1, context.getStatusEvents().size());
    assertEquals(BatteryMonitorContext.EVENT_DID_BATTERY_CHANGE, context.getStatusEvents().get(0)[0]);
    assertEquals(90.0, call(context, "AirBatteryMonitor_batteryLevel").getAsDouble(), 0);
    assertTrue(call(context, "AirBatteryMonitor_charging").getAsBool());
    assertFalse(call(context, "AirBatteryMonitor_fullyCharged").getAsBool());
    assertEquals(250, call(context, "AirBatteryMonitor_batteryTemperature").getAsDouble(), 0);
    assertEquals(4100, call(context, "AirBatteryMonitor_batteryVoltage").getAsDouble(), 0);

    // the same values again change nothing and dispatch nothing
    broadcast(battery(45, BatteryManager.BATTERY_STATUS_CHARGING));
    assertEquals(1, context.getStatusEvents().size());

    broadcast(battery(50, BatteryManager.BATTERY_STATUS_FULL));
    assertEquals(2, context.getStatusEvents().size());
    assertTrue(call(context, "AirBatteryMonitor_charging").getAsBool());
    assertTrue(call(context, "AirBatteryMonitor_fullyCharged").getAsBool());

    call(context, "AirBatteryMonitor_stopMonitor");
    broadcast(battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING));
    // After stopMonitor the level stays at the last copied 100.0, even though a level-10 broadcast
    // went out.
    assertEquals(100.0, call(context, "AirBatteryMonitor_batteryLevel").getAsDouble(), 0);
    assertEquals(2, context.getStatusEvents().size());

    // a broadcast already on its way when the runtime disposes the context is dropped
    call(context, "AirBatteryMonitor_startMonitor");
    // The receiver is kept before disposal and then called directly, because
    // dispatchStatusEventAsync throws IllegalStateException on a disposed context. The unchanged
    // count shows that the receiver drops the broadcast.
    BatteryBroadcastReceiver receiver = ((BatteryMonitorContext) context).batteryBroadcastReceiver;
    int events = context.getStatusEvents().size();
    context.disposeByRuntime();
    receiver.onReceive(activity, battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING));
    assertEquals(events, context.getStatusEvents().size());
  }

  @Test
  public void bluetoothDetectedAndSwitched() throws Exception {
    FREContext context = context("bluetooth");
    call(context, "BluetoothInfo_detectBluetooth");
    assertEquals(1, context.getStatusEvents().size());
    assertFalse(call(context, "BluetoothInfo_GetEnabled").getAsBool());

    assertTrue(call(context, "BluetoothInfo_SetEnabled", FREObject.newObject(true)).getAsBool());
    assertTrue(call(context, "BluetoothInfo_GetEnabled").getAsBool());
    assertEquals(2, context.getStatusEvents().size());
    // already on: true, with no request and no event
    assertTrue(call(context, "BluetoothInfo_SetEnabled", FREObject.newObject(true)).getAsBool());
    assertEquals(2, context.getStatusEvents().size());

    // no Bluetooth hardware: off, and it can't be switched on
    ShadowBluetoothAdapter.setIsBluetoothSupported(false);
    assertFalse(call(context, "BluetoothInfo_GetEnabled").getAsBool());
    assertFalse(call(context, "BluetoothInfo_SetEnabled", FREObject.newObject(true)).getAsBool());
    assertEquals(2, context.getStatusEvents().size());
  }

  @Test
  public void bluetoothInitTracksTheConnectionUntilDisposed() {
    BluetoothInfoContext context = (BluetoothInfoContext) context("bluetooth");
    call(context, "BluetoothInfo_init");

    broadcast(connection(BluetoothAdapter.STATE_CONNECTED));
    assertTrue(context.getConnected());
    assertEquals(1, context.getStatusEvents().size());
    assertEquals(BluetoothInfoContext.EVENT_DID_UPDATE_BLUETOOTH_STATE, context.getStatusEvents().get(0)[0]);
    broadcast(connection(BluetoothAdapter.STATE_CONNECTED));
    assertEquals(1, context.getStatusEvents().size());
    broadcast(connection(BluetoothAdapter.STATE_DISCONNECTED));
    assertFalse(context.getConnected());
    assertEquals(2, context.getStatusEvents().size());

    // Disposing the extension stops the tracking: a later connected broadcast changes neither the
    // flag nor the event count.
    extension.dispose();
    broadcast(connection(BluetoothAdapter.STATE_CONNECTED));
    assertFalse(context.getConnected());
    assertEquals(2, context.getStatusEvents().size());
  }

  @Test
  public void locationEnabledByEitherProviderAndSettingsOpened() throws Exception {
    FREContext context = context("location");
    LocationManager manager = activity.getSystemService(LocationManager.class);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    assertTrue(call(context, "LocationInfo_GetEnabled").getAsBool());
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    assertFalse(call(context, "LocationInfo_GetEnabled").getAsBool());

    // StartActivity returns null and starts an activity whose intent carries the location source
    // settings action.
    assertNull(call(context, "LocationInfo_StartActivity"));
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void getVersionCodePrintsTheVersion() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      GetVersionCode.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertEquals("1.0.148", printed.toString().trim());
  }
}
