/*
 * Asks the location manager of the context's activity whether the GPS or the network provider is
 * on, and returns the answer as a Boolean FREObject.
 */
package com.dorrelin.systemlib.location;

import android.content.Context;
import android.location.LocationManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.dorrelin.systemlib.function.BaseFREFunction;

/**
 * Returns whether location is on, that is the GPS or the network provider is enabled.
 */
public class LocationIsEnabledFREFunction extends BaseFREFunction {

    @Override
    public FREObject call(FREContext pContext, FREObject[] pParams) {

        FREObject freObject = null;

        try {
            LocationManager manager = (LocationManager) pContext.getActivity().getSystemService(Context.LOCATION_SERVICE);

            // The || short-circuits, so the network provider is queried only when GPS is off;
            // either provider alone gives true.
            freObject = FREObject.newObject(
                    manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            );
        } catch (FREWrongThreadException | IllegalStateException e) {
            // A caught failure is logged, and the function then returns null, not false.
            e.printStackTrace();
        }
        return freObject;
    }
}
