/*
 * Exposes Bluetooth functions to the AIR runtime under the context name "bluetooth" and keeps one
 * connected flag for them. getFunctions adds four named function objects to the base class's map.
 * dispose releases a receiver only if one was stored in the public bluetoothBroadcastReceiver
 * field.
 */
package com.dorrelin.systemlib;

import com.adobe.fre.FREFunction;
import com.dorrelin.systemlib.bluetooth.broadcast.BluetoothBroadcastReceiver;
import com.dorrelin.systemlib.bluetooth.function.BluetoothDetectFREFunction;
import com.dorrelin.systemlib.bluetooth.function.BluetoothInitFREFunction;
import com.dorrelin.systemlib.bluetooth.function.BluetoothIsEnabledFREFunction;
import com.dorrelin.systemlib.bluetooth.function.BluetoothSetEnabledFREFunction;

import java.util.HashMap;
import java.util.Map;

public class BluetoothInfoContext extends BaseFREContext 
{
	public static final String NAME = "bluetooth";
	//notifications
	public static final String EVENT_DID_UPDATE_BLUETOOTH_STATE = "AirBluetoothInfo_didUpdateBluetoothState";
	
	private boolean _connected;
	
	public BluetoothBroadcastReceiver bluetoothBroadcastReceiver = null;
	
	public BluetoothInfoContext()
	{
		super();
		
		// Starts as not connected until the receiver that init registers sets it.
		_connected = false;
	}
	
	
	/**
	 * Unregisters the receiver that init registered, if any.
	 */
	@Override
	public void dispose() 
	{
		if (bluetoothBroadcastReceiver != null) {
			getActivity().unregisterReceiver(bluetoothBroadcastReceiver);
			// Clearing the field makes a repeated dispose a no-op.
			bluetoothBroadcastReceiver = null;
		}
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// The cast needs the base class to return a HashMap; the keys are the names callers use.
		HashMap<String, FREFunction> result = (HashMap<String, FREFunction>) super.getFunctions();
		
		result.put("BluetoothInfo_init", new BluetoothInitFREFunction());
		
		result.put("BluetoothInfo_detectBluetooth", new BluetoothDetectFREFunction());
		
		result.put("BluetoothInfo_GetEnabled", new BluetoothIsEnabledFREFunction());
		result.put("BluetoothInfo_SetEnabled", new BluetoothSetEnabledFREFunction());
		
		return result;
	}
	
	public boolean getConnected()
	{
		return _connected;
	}
	
	/**
	 * Stores the flag as given; getConnected returns it unchanged.
	 */
	public void setConnected(boolean connected)
	{
		_connected = connected;
	}
}
