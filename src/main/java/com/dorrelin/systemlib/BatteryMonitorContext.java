/*
 * Exposes battery state to the AIR native extension runtime under the context name "battery".
 * getFunctions adds eight named function objects to the map it gets from the base class, and
 * ActionScript calls them by those names. The context stores the last level, charging flags,
 * temperature and voltage in private fields reached only through its getters and setters. dispose
 * unregisters whatever receiver is stored in the public batteryBroadcastReceiver field, so code
 * that registers one must put it there for it to be released.
 */
package com.dorrelin.systemlib;

import com.adobe.fre.FREFunction;
import com.dorrelin.systemlib.battery.broadcast.BatteryBroadcastReceiver;
import com.dorrelin.systemlib.battery.function.BatteryInitFREFunction;
import com.dorrelin.systemlib.battery.function.BatteryIsChargingFREFunction;
import com.dorrelin.systemlib.battery.function.BatteryIsFullChargedFREFunction;
import com.dorrelin.systemlib.battery.function.BatteryLevelFREFunction;
import com.dorrelin.systemlib.battery.function.BatteryStartMonitorFREFunction;
import com.dorrelin.systemlib.battery.function.BatteryStopMonitorFREFunction;
import com.dorrelin.systemlib.battery.function.BatteryTemperatureFREFunction;
import com.dorrelin.systemlib.battery.function.BatteryVoltageFREFunction;

import java.util.HashMap;
import java.util.Map;

public class BatteryMonitorContext extends BaseFREContext
{
	public static final String NAME = "battery";
	
	//notifications
	public static final String EVENT_DID_BATTERY_CHANGE = "DID_BATTERY_CHANGE";
	
	/**
	 * Each field keeps whatever a setter last stored, with no range check.
	 */
	private double _level;
	private boolean _isCharging;
	private boolean _isFullCharged;
	private int _temperature;
	private int _voltage;
	
	public BatteryBroadcastReceiver batteryBroadcastReceiver = null;
	
	public BatteryMonitorContext()
	{
		super();
		
		// Defaults to zero and false so the getters return defined values before any setter runs.
		_level = 0.0;
		_isCharging = false;
		_isFullCharged = false;
		_temperature = 0;
		_voltage = 0;
	}
	
	@Override
	public void dispose() 
	{
		// The null check lets dispose run when nothing was registered, and clearing the field
		// stops a second dispose from unregistering twice.
		if (batteryBroadcastReceiver != null) {
			getActivity().unregisterReceiver(batteryBroadcastReceiver);
			batteryBroadcastReceiver = null;
		}
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// The cast needs the base class to return a HashMap; entries are added to that same map.
		HashMap<String, FREFunction> result = (HashMap<String, FREFunction>) super.getFunctions();
		
		result.put("AirBatteryMonitor_init", new BatteryInitFREFunction());
		result.put("AirBatteryMonitor_startMonitor", new BatteryStartMonitorFREFunction());
		result.put("AirBatteryMonitor_stopMonitor", new BatteryStopMonitorFREFunction());
		result.put("AirBatteryMonitor_charging", new BatteryIsChargingFREFunction());
		result.put("AirBatteryMonitor_fullyCharged", new BatteryIsFullChargedFREFunction());
		result.put("AirBatteryMonitor_batteryLevel", new BatteryLevelFREFunction());
		result.put("AirBatteryMonitor_batteryTemperature", new BatteryTemperatureFREFunction());
		result.put("AirBatteryMonitor_batteryVoltage", new BatteryVoltageFREFunction());
		
		return result;
	}
	
	public double getLevel() 
	{
		return _level;
	}

	public void setLevel(double level) 
	{
		_level = level;
	}

	public boolean getIsCharging() 
	{
		return _isCharging;
	}

	public void setIsCharging(boolean isCharging) 
	{
		_isCharging = isCharging;
	}

	public boolean getIsFullCharged() 
	{
		return _isFullCharged;
	}

	public void setIsFullCharged(boolean isFullCharged) 
	{
		_isFullCharged = isFullCharged;
	}

	public int getTemperature() 
	{
		return _temperature;
	}

	public void setTemperature(int temperature) 
	{
		_temperature = temperature;
	}

	public int getVoltage() 
	{
		return _voltage;
	}

	public void setVoltage(int voltage) 
	{
		_voltage = voltage;
	}
}
