/*
 * Battery init entry point that does no work and returns null without touching the context or its
 * arguments.
 */
package com.dorrelin.systemlib.battery.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.function.BaseFREFunction;

public class BatteryInitFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    return null;

  }

}
