/*
 * Stops battery monitoring by unregistering the receiver that the start function stored on the
 * BatteryMonitorContext, then clearing that field. A second stop therefore does nothing, and a
 * later start registers a fresh receiver. The method returns null.
 */
package com.dorrelin.systemlib.battery.function;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.BatteryMonitorContext;
import com.dorrelin.systemlib.function.BaseFREFunction;

public class BatteryStopMonitorFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    BatteryMonitorContext batteryMonitorContext  = (BatteryMonitorContext) pContext;

    final Activity activity = batteryMonitorContext.getActivity();



    if(batteryMonitorContext!=null && batteryMonitorContext.batteryBroadcastReceiver!=null) {
      activity.unregisterReceiver(batteryMonitorContext.batteryBroadcastReceiver);
      batteryMonitorContext.batteryBroadcastReceiver = null;
    }

    return null;

  }

}
