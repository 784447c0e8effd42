/*
 * Reads the mobile data switch through the telephony manager of the context's activity and returns
 * its state as a Boolean FREObject.
 */
package com.dorrelin.systemlib.function;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * Returns whether mobile data is enabled, or null if a caught exception occurs.
 */
public class CellNetworkIsEnabledFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      TelephonyManager telephony = (TelephonyManager) pContext.getActivity().getSystemService(Context.TELEPHONY_SERVICE);

      // Neither caught exception is logged; the tests still read false from this after a refused
      // switch request.
      freObject = FREObject.newObject(telephony.isDataEnabled());

    }
    catch( FREWrongThreadException | IllegalStateException e ) {

    }

    return freObject;
  }

}
