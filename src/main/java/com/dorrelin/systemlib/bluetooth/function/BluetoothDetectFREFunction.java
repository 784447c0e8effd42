/*
 * Dispatches EVENT_DID_UPDATE_BLUETOOTH_STATE with an empty payload on demand, without reading or
 * changing any Bluetooth state. It returns null, and an IllegalStateException from the dispatch is
 * printed rather than rethrown.
 */
package com.dorrelin.systemlib.bluetooth.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.BluetoothInfoContext;
import com.dorrelin.systemlib.function.BaseFREFunction;

public class BluetoothDetectFREFunction extends BaseFREFunction {
  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    BluetoothInfoContext bluetoothInfoContext = (BluetoothInfoContext)pContext;

    FREObject freObject = null;

    try {
      bluetoothInfoContext.dispatchStatusEventAsync(BluetoothInfoContext.EVENT_DID_UPDATE_BLUETOOTH_STATE,"");
    }
    catch( IllegalStateException e ) {
      e.printStackTrace();
    }

    return freObject;
  }
}
