/*
 * Opens the system's location-source settings screen from the extension context's activity. It
 * ignores any parameters and returns null to the caller.
 */
package com.dorrelin.systemlib.location;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.dorrelin.systemlib.function.BaseFREFunction;

public class LocationStartActivityFREFunction extends BaseFREFunction {

    @Override
    public FREObject call(FREContext pContext, FREObject[] pParams) {
        try {
            Activity activity = pContext.getActivity();
            Intent locationServices = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(locationServices); //start the activity
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return null;
    }
}
