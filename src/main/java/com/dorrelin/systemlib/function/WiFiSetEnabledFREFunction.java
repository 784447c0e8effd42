/*
 * Switches Wi-Fi on or off from a boolean argument and reports the outcome as a boolean.
 */
package com.dorrelin.systemlib.function;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class WiFiSetEnabledFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      boolean state = pParams[0].getAsBool();

      WifiManager wifi = (WifiManager) pContext.getActivity().getSystemService(Context.WIFI_SERVICE);

      wifi.setWifiEnabled(state);

      // True here only means that setWifiEnabled ran without an exception, since the boolean it
      // returns is not checked.
      freObject = FREObject.newObject(true);
    }
    catch( FREWrongThreadException | IllegalStateException e ) {

    } catch (FRETypeMismatchException e) {
      e.printStackTrace();
    } catch (FREInvalidObjectException e) {
      e.printStackTrace();
    }

    // Every caught failure leaves the result null, which is turned into false here. Null is
    // returned only if creating that false value also throws.
    if(freObject==null) {

      try {
        freObject = FREObject.newObject(false);
      } catch (FREWrongThreadException e) {
        e.printStackTrace();
      }
    }

    return freObject;
  }

}
