package com.dorrelin.systemlib.bluetooth.function;

import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.BluetoothInfoContext;
import com.dorrelin.systemlib.bluetooth.broadcast.BluetoothBroadcastReceiver;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Bluetooth init entry point; it registers a receiver for the adapter's connection state on the
 * context's activity and returns null.
 */
public class BluetoothInitFREFunction extends BaseFREFunction {
  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    BluetoothInfoContext bluetoothInfoContext = (BluetoothInfoContext)pContext;

    IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

    // Stored on the context so dispose can unregister the same instance.
    bluetoothInfoContext.bluetoothBroadcastReceiver = new BluetoothBroadcastReceiver(bluetoothInfoContext);

    bluetoothInfoContext.getActivity().registerReceiver(bluetoothInfoContext.bluetoothBroadcastReceiver, filter);

    return null;
  }
}
