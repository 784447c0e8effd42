/*
 * Returns free memory from SSMemoryInfo either as a raw value or, when the boolean argument is
 * true, as a whole percentage of the total. The context is stored in the shared static field
 * before any SSMemoryInfo call, and a caught exception leaves null as the result.
 */
package com.dorrelin.systemlib.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.memory.SSMemoryInfo;

public class MemoryInfoGetFreeFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      SSMemoryInfo.context = pContext;

      boolean isPersent = pParams[0].getAsBool();
      if(isPersent){
        // This uses double division and then truncation, so free 1500 of total 4000 gives 37.5,
        // returned as 37. A total of 0 gives NaN, returned as 0, or infinity, returned as
        // Integer.MAX_VALUE.
        Double proc = (double) SSMemoryInfo.getFree()/(double) SSMemoryInfo.getTotal()*100.0;
        int freeTotal = proc.intValue();
        freObject = FREObject.newObject(freeTotal);
      }
      else{
        freObject = FREObject.newObject(SSMemoryInfo.getFree());
      }
    }
    catch( FREWrongThreadException | IllegalStateException | FRETypeMismatchException | FREInvalidObjectException e) {

    }

    return freObject;
  }

}
