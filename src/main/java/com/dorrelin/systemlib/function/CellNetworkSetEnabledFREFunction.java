package com.dorrelin.systemlib.function;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Asks the telephony manager to switch mobile data to the requested state and returns true once
 * the call is made; a device that refuses throws SecurityException, which gives false.
 */
public class CellNetworkSetEnabledFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    // Any caught failure, a refusal included, leaves this false.
    boolean asked = false;

    try {
      // A non-boolean argument throws FRETypeMismatchException, caught below, so the call answers
      // false, as the tests show.
      boolean state = pParams[0].getAsBool();

      TelephonyManager telephony = (TelephonyManager) pContext.getActivity().getSystemService(Context.TELEPHONY_SERVICE);

      telephony.setDataEnabled(state);

      asked = true;
    }
    catch( FREWrongThreadException | FRETypeMismatchException | FREInvalidObjectException | IllegalStateException | SecurityException e ) {
      e.printStackTrace();
    }

    // A separate try, so a failure above still answers false rather than null.
    try {
      return FREObject.newObject(asked);
    } catch (FREWrongThreadException e) {
      return null;
    }
  }

}
