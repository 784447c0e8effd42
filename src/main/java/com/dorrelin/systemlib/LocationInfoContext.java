/*
 * Exposes location functions to the AIR runtime under the context name "location". It keeps no
 * state, and getFunctions adds two named function objects to the base class's map.
 */
package com.dorrelin.systemlib;

import com.adobe.fre.FREFunction;
import com.dorrelin.systemlib.location.LocationIsEnabledFREFunction;
import com.dorrelin.systemlib.location.LocationStartActivityFREFunction;

import java.util.HashMap;
import java.util.Map;

public class LocationInfoContext extends BaseFREContext
{
	public static final String NAME = "location";
	//notifications
	public static final String EVENT_DID_UPDATE_BLUETOOTH_STATE = "AirBluetoothInfo_didUpdateBluetoothState";
	
	public LocationInfoContext()
	{
		super();
	}
	
	
	/**
	 * This context registers nothing, so there is nothing to release.
	 */
	@Override
	public void dispose() 
	{		
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		HashMap<String, FREFunction> result = (HashMap<String, FREFunction>) super.getFunctions();
		
		result.put("LocationInfo_GetEnabled", new LocationIsEnabledFREFunction());
		result.put("LocationInfo_StartActivity", new LocationStartActivityFREFunction());		
		
		return result;
	}
	
}
