/*
 * Hands the voltage held by a BatteryMonitorContext to the runtime unchanged; a broadcast of 4100
 * reads back as 4100, that is 4.1 V.
 */
package com.dorrelin.systemlib.battery.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.BatteryMonitorContext;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Returns the battery voltage in millivolts.
 */
public class BatteryVoltageFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      // The context must be the battery one, or the cast throws an uncaught ClassCastException.
      freObject = FREObject.newObject(((BatteryMonitorContext) pContext).getVoltage());
    }
    catch( FREWrongThreadException e ) {

    }

    // Null when FREObject creation threw FREWrongThreadException.
    return freObject;
  }

}
