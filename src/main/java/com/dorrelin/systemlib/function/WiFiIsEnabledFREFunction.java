/*
 * Returns whether Wi-Fi is switched on, as reported by the activity's WifiManager. A wrong-thread
 * or illegal-state exception is swallowed, and the caller then gets null instead of a boolean.
 */
package com.dorrelin.systemlib.function;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class WiFiIsEnabledFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      WifiManager wifi = (WifiManager) pContext.getActivity().getSystemService(Context.WIFI_SERVICE);

      freObject = FREObject.newObject(wifi.isWifiEnabled());

    }
    catch( FREWrongThreadException | IllegalStateException e ) {

    }

    return freObject;
  }

}
