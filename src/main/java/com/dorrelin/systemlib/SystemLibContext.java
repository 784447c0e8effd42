/*
 * Exposes general device functions to the AIR runtime under the context name "systemlib".
 * getFunctions adds sixteen named function objects to the map from the base class: one alert
 * dialog, seven memory queries, three WiFi functions, three cell network functions and two screen
 * brightness functions. It keeps no state of its own, so dispose has nothing to release. Callers
 * look functions up by these exact keys, so renaming a key breaks the matching call on the
 * ActionScript side.
 */
package com.dorrelin.systemlib;

import com.adobe.fre.FREFunction;
import com.dorrelin.systemlib.function.AlertDialogFREFunction;
import com.dorrelin.systemlib.function.CellNetworkConnectedFREFunction;
import com.dorrelin.systemlib.function.CellNetworkIsEnabledFREFunction;
import com.dorrelin.systemlib.function.CellNetworkSetEnabledFREFunction;
import com.dorrelin.systemlib.function.HardwareInfoGetScreenBrightnessFREFunction;
import com.dorrelin.systemlib.function.HardwareInfoSetScreenBrightnessFREFunction;
import com.dorrelin.systemlib.function.MemoryInfoGetActiveFREFunction;
import com.dorrelin.systemlib.function.MemoryInfoGetFreeFREFunction;
import com.dorrelin.systemlib.function.MemoryInfoGetInactiveFREFunction;
import com.dorrelin.systemlib.function.MemoryInfoGetPurgableFREFunction;
import com.dorrelin.systemlib.function.MemoryInfoGetTotalFREFunction;
import com.dorrelin.systemlib.function.MemoryInfoGetUsedFREFunction;
import com.dorrelin.systemlib.function.MemoryInfoGetWiredFREFunction;
import com.dorrelin.systemlib.function.WiFiConnectedFREFunction;
import com.dorrelin.systemlib.function.WiFiIsEnabledFREFunction;
import com.dorrelin.systemlib.function.WiFiSetEnabledFREFunction;

import java.util.HashMap;
import java.util.Map;

public class SystemLibContext extends BaseFREContext
{
	public static final String NAME = "systemlib";
	
	
	public SystemLibContext()
	{
		super();
	}
	
	@Override
	public void dispose() 
	{
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// The cast needs the base class to return a HashMap; entries added here join any the base
		// class already put there, and a key already present is replaced.
		HashMap<String, FREFunction> result = (HashMap<String, FREFunction>) super.getFunctions();
		
		result.put("alertDialog", new AlertDialogFREFunction());
		
		// Memory keys share the AirSSMemoryInfo_ prefix. The network keys below use
		// AirSSNetworkInfo_ and mix IsEnabled, isEnabled and SetEnabled casing, so callers must
		// match each key exactly.
		result.put("AirSSMemoryInfo_totalMemory", new MemoryInfoGetTotalFREFunction());
		result.put("AirSSMemoryInfo_freeMemory", new MemoryInfoGetFreeFREFunction());		
		result.put("AirSSMemoryInfo_usedMemory", new MemoryInfoGetUsedFREFunction());
		result.put("AirSSMemoryInfo_activeMemory", new MemoryInfoGetActiveFREFunction());
		result.put("AirSSMemoryInfo_inactiveMemory", new MemoryInfoGetInactiveFREFunction());
		result.put("AirSSMemoryInfo_wiredMemory", new MemoryInfoGetWiredFREFunction());
		result.put("AirSSMemoryInfo_purgableMemory", new MemoryInfoGetPurgableFREFunction());
		
		// Get, connected and set functions for WiFi, then the same three for the cell network.
		result.put("AirSSNetworkInfo_isEnabledWiFi", new WiFiIsEnabledFREFunction());
		result.put("AirSSNetworkInfo_connectedToWiFi", new WiFiConnectedFREFunction());
		result.put("AirSSNetworkInfo_SetEnabledWiFi", new WiFiSetEnabledFREFunction());
		
		result.put("AirSSNetworkInfo_IsEnabledCellNetwork", new CellNetworkIsEnabledFREFunction());
		result.put("AirSSNetworkInfo_connectedToCellNetwork", new CellNetworkConnectedFREFunction());
		result.put("AirSSNetworkInfo_SetEnabledCellNetwork", new CellNetworkSetEnabledFREFunction());
		
		result.put("AirSSHardwareInfo_screenBrightness", new HardwareInfoGetScreenBrightnessFREFunction());
		result.put("AirSSHardwareInfo_setScreenBrightness", new HardwareInfoSetScreenBrightnessFREFunction());
		return result;
	}
	
}
