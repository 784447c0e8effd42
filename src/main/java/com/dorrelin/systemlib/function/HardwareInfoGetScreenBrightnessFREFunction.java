/*
 * Reads the system screen-brightness setting and returns it as a whole percentage of its 0–255
 * range. It returns null when the setting is missing or the runtime throws.
 */
package com.dorrelin.systemlib.function;

import android.app.Activity;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class HardwareInfoGetScreenBrightnessFREFunction extends BaseFREFunction {
  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    FREObject freObject = null;

    try {
      final Activity activity = pContext.getActivity();
      int brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
      // The value is scaled to a percentage and truncated, so a setting of 128 gives 128/255*100 =
      // 50.19… and is returned as 50.
      Float value = brightness / 255F;
      value*=100F;
      freObject = FREObject.newObject(value.intValue());
    }
    catch( FREWrongThreadException | IllegalStateException e ){

    } catch (Settings.SettingNotFoundException e) {
      e.printStackTrace();
    }

    return freObject;
  }
}
