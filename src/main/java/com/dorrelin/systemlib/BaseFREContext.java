package com.dorrelin.systemlib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the four contexts; each adds its own keys to the new map returned here.
 */
public abstract class BaseFREContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// New map each call, so added keys never leak between contexts.
		return new HashMap<String, FREFunction>();
	}
}
