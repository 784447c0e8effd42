/*
 * Reports whether the device has a connected Wi-Fi network by asking the connectivity service for
 * its Wi-Fi network info, and returns the answer as a boolean.
 */
package com.dorrelin.systemlib.function;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class WiFiConnectedFREFunction extends BaseFREFunction {

    @Override
    public FREObject call(FREContext pContext, FREObject[] pParams) {

      FREObject freObject = null;

      try {

        final Activity activity = pContext.getActivity();

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without Wi-Fi has no such network info and answers false.
        NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // A wrong-thread exception while building this boolean is printed, and the caller then
        // gets null instead of an answer.
        freObject = FREObject.newObject(mWifi != null && mWifi.isConnected());

      } catch (FREWrongThreadException e) {
        e.printStackTrace();
      }

      return freObject;
    }
}
