package com.dorrelin.systemlib.bluetooth.function;

import android.bluetooth.BluetoothAdapter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.BluetoothInfoContext;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Turns the default adapter on or off to match the boolean argument and returns whether the
 * request was accepted.
 */
public class BluetoothSetEnabledFREFunction extends BaseFREFunction {
  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    BluetoothInfoContext bluetoothInfoContext = (BluetoothInfoContext)pContext;

    FREObject freObject = null;

    try {
      boolean state = pParams[0].getAsBool();
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      boolean ison = adapter != null && adapter.isEnabled();

      // The adapter is only asked to change when the requested state differs from the current one;
      // a matching state returns true without a call or an event. Without an adapter Bluetooth is
      // off and can't be switched on.
      if( state && !ison ){
        boolean result = adapter != null && adapter.enable();

        // The event fires when the enable or disable request is accepted, which may come before
        // the adapter has finished switching.
        if(result){
          bluetoothInfoContext.dispatchStatusEventAsync(BluetoothInfoContext.EVENT_DID_UPDATE_BLUETOOTH_STATE,"");
        }

        freObject = FREObject.newObject(result);

      } else if( !state && ison ){
        boolean result = adapter.disable();

        if(result){
          bluetoothInfoContext.dispatchStatusEventAsync(BluetoothInfoContext.EVENT_DID_UPDATE_BLUETOOTH_STATE,"");
        }

        freObject = FREObject.newObject(result);
      } else {
        freObject = FREObject.newObject(true);
      }
    }
    catch (IllegalStateException e) {
      e.printStackTrace();
    } catch (FREWrongThreadException e) {
      e.printStackTrace();
    } catch (FRETypeMismatchException e) {
      e.printStackTrace();
    } catch (FREInvalidObjectException e) {
      e.printStackTrace();
    }

    // Stays null when any caught exception occurs, for example a missing or non-boolean argument.
    return freObject;

  }
}
