/*
 * Queries the default Bluetooth adapter afresh on each call and returns its enabled state as a
 * Boolean FREObject.
 */
package com.dorrelin.systemlib.bluetooth.function;

import android.bluetooth.BluetoothAdapter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Returns whether the default adapter is enabled.
 */
public class BluetoothIsEnabledFREFunction extends BaseFREFunction {
  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

      // getDefaultAdapter gives null on a device without Bluetooth, and the short-circuit turns
      // that into false.
      freObject = FREObject.newObject(adapter != null && adapter.isEnabled());
    }
    catch (IllegalStateException e) {
      // Either caught failure is logged, and the call then returns null.
      e.printStackTrace();
    } catch (FREWrongThreadException e) {
      e.printStackTrace();
    }

    return freObject;
  }
}
