/*
 * Returns SSMemoryInfo.getTotal() after storing the context in the shared static field. It takes
 * no arguments, and a wrong-thread exception leaves the result null.
 */
package com.dorrelin.systemlib.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.memory.SSMemoryInfo;

public class MemoryInfoGetTotalFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      SSMemoryInfo.context = pContext;

      freObject = FREObject.newObject(SSMemoryInfo.getTotal());
    }
    catch( FREWrongThreadException e ) {

    }

    return freObject;
  }

}
