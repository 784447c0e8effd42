/*
 * Tracks whether the Bluetooth adapter has a connection, using connection-state-changed
 * broadcasts, and mirrors that into the shared BluetoothInfoContext. The receiver keeps its own
 * connected flag and derives it from the broadcast's state extra. Only when the flag differs from
 * the context's value does it store the flag there and dispatch EVENT_DID_UPDATE_BLUETOOTH_STATE.
 * Other actions change nothing.
 */
package com.dorrelin.systemlib.bluetooth.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrelin.systemlib.BluetoothInfoContext;

public class BluetoothBroadcastReceiver extends BroadcastReceiver {

  protected boolean connected=false;
  protected BluetoothInfoContext bluetoothInfoContext;

  public BluetoothBroadcastReceiver(BluetoothInfoContext context){
    super();
    this.bluetoothInfoContext = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    // Without a context, the broadcast is ignored completely.
    if(this.bluetoothInfoContext!=null){

      final String action = intent.getAction();
      final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

      if (BluetoothDevice.ACTION_FOUND.equals(action)) {

      }
      else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {

        // A broadcast without the state extra falls back to STATE_DISCONNECTED and so reads as not
        // connected.
        final int currentConnState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED);

        // Any connection state above STATE_DISCONNECTED, connecting included, counts as connected;
        // only the disconnected state clears the flag.
        if (currentConnState > BluetoothAdapter.STATE_DISCONNECTED) {

          this.connected = true;
        } else {

          this.connected = false;
        }

        if(this.bluetoothInfoContext.getConnected() != this.connected){

          this.bluetoothInfoContext.setConnected(this.connected);
          this.bluetoothInfoContext.dispatchStatusEventAsync(BluetoothInfoContext.EVENT_DID_UPDATE_BLUETOOTH_STATE,"");
        }
      }
      else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

      }
    }
  }
}
