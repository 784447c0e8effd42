package com.dorrelin.systemlib.battery.function;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.BatteryMonitorContext;
import com.dorrelin.systemlib.battery.broadcast.BatteryBroadcastReceiver;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Registers a new battery receiver on the context's activity for ACTION_BATTERY_CHANGED.
 */
public class BatteryStartMonitorFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    BatteryMonitorContext batteryMonitorContext  = (BatteryMonitorContext) pContext;

    final Activity activity = batteryMonitorContext.getActivity();
    IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

    // The receiver is stored on the context so the stop function can unregister the same instance;
    // calling start twice unregisters the earlier receiver before replacing it.
    if (batteryMonitorContext.batteryBroadcastReceiver != null) {
      activity.unregisterReceiver(batteryMonitorContext.batteryBroadcastReceiver);
    }
    batteryMonitorContext.batteryBroadcastReceiver = new BatteryBroadcastReceiver(batteryMonitorContext);

    activity.registerReceiver( batteryMonitorContext.batteryBroadcastReceiver,filter );

    return null;

  }

}
