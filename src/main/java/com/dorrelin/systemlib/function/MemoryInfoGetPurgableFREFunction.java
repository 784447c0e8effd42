/*
 * Purgeable-memory entry point that stores the calling context in the static SSMemoryInfo.context,
 * which every memory function here sets, then reads its boolean argument and returns a constant.
 */
package com.dorrelin.systemlib.function;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.memory.SSMemoryInfo;

public class MemoryInfoGetPurgableFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      SSMemoryInfo.context = pContext;

      // A non-boolean argument makes getAsBool throw, and since that exception is swallowed, null
      // is returned instead of 0.
      boolean isPersent = pParams[0].getAsBool();
      // this value is always reported as 0
      freObject = FREObject.newObject(0);
    }
    catch( FREWrongThreadException | IllegalStateException | FRETypeMismatchException | FREInvalidObjectException e) {

    }

    return freObject;
  }

}
