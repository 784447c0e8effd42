/*
 * Sets the brightness of the current activity's window from a 0–100 percentage argument and
 * returns true. It returns null when any of the listed exceptions is caught.
 */
package com.dorrelin.systemlib.function;

import android.app.Activity;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class HardwareInfoSetScreenBrightnessFREFunction extends BaseFREFunction {
  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      final Activity activity = pContext.getActivity();

      float newBrightnessValue = (float)pParams[0].getAsDouble();
      WindowManager.LayoutParams settings = activity.getWindow().getAttributes();
      // The window attribute takes a fraction, so an argument of 75 becomes 0.75. This overrides
      // the brightness for this window only and leaves the system setting unchanged, and the input
      // is passed through without clamping.
      settings.screenBrightness = newBrightnessValue/100F;
      activity.getWindow().setAttributes(settings);

      freObject = FREObject.newObject(true);

    }
    catch( FREWrongThreadException | IllegalStateException e ){

    } catch (FRETypeMismatchException e) {
      e.printStackTrace();
    } catch (FREInvalidObjectException e) {
      e.printStackTrace();
    }
    return freObject;
  }
}
