/*
 * Reads the full-charge flag held by a BatteryMonitorContext and hands it to the runtime as a
 * Boolean FREObject.
 */
package com.dorrelin.systemlib.battery.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.BatteryMonitorContext;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Returns whether the battery is full, as the receiver last copied it.
 */
public class BatteryIsFullChargedFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      // The context must be the battery one, or the cast throws a ClassCastException, which is not
      // caught here.
      freObject = FREObject.newObject(((BatteryMonitorContext) pContext).getIsFullCharged());
    }
    catch( FREWrongThreadException e ) {

    }

    // Null when FREObject creation threw FREWrongThreadException, which is dropped without
    // logging.
    return freObject;
  }

}
