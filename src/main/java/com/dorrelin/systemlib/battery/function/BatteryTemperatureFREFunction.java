/*
 * Hands the temperature held by a BatteryMonitorContext to the runtime unchanged, so a broadcast
 * value of 250 reads back as 250, that is 25.0 degrees.
 */
package com.dorrelin.systemlib.battery.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.BatteryMonitorContext;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Returns the battery temperature in tenths of a degree Celsius.
 */
public class BatteryTemperatureFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      // The context must be the battery one, or the cast throws an uncaught ClassCastException.
      freObject = FREObject.newObject(((BatteryMonitorContext) pContext).getTemperature());
    }
    catch( FREWrongThreadException e ) {

    }

    // Null when FREObject creation threw FREWrongThreadException.
    return freObject;
  }

}
