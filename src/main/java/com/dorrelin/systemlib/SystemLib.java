/*
 * Entry point of the native extension: createContext builds one of four context classes by
 * matching the requested type against their NAME constants.
 */
package com.dorrelin.systemlib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class SystemLib implements FREExtension 
{
	private FREContext _context = null;
	
	private String _contextType = null;
	
	@Override
	public FREContext createContext(String contextType) 
	{
		// Each call replaces the stored context, so dispose releases only the most recent one.
		_contextType = contextType;
		
		if(_contextType.equals(SystemLibContext.NAME)) 
		{
			_context = new SystemLibContext();
		} 
		else if(_contextType.equals(BatteryMonitorContext.NAME)) 
		{
			_context = new BatteryMonitorContext();
		} 
		else if(_contextType.equals(BluetoothInfoContext.NAME)) 
		{
			_context = new BluetoothInfoContext();
		} 
		else if(_contextType.equals(LocationInfoContext.NAME))
		{
			_context = new LocationInfoContext();
		}
		
		// Returns null when the type matches none of the four names.
		return _context;
	}
	
	@Override
	public void dispose() 
	{
		// Relies on createContext having stored a context first.
		_context.dispose();
		_context = null;
	}
	
	@Override
	public void initialize() 
	{
	}
}
