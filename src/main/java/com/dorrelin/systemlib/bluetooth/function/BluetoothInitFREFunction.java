package com.dorrelin.systemlib.bluetooth.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Bluetooth init entry point; it does nothing and returns null.
 */
public class BluetoothInitFREFunction extends BaseFREFunction {
  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    return null;
  }
}
