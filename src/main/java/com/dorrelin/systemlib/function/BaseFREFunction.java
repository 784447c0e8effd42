package com.dorrelin.systemlib.function;

import com.adobe.fre.FREFunction;

/**
 * Base of every function that a context registers.
 */
public abstract class BaseFREFunction implements FREFunction {

}
