package com.dorrelin.systemlib.function;

import android.app.AlertDialog;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Shows an alert on the context's activity with the title and the message given as the two string
 * arguments, and an OK button; always returns null.
 */
public class AlertDialogFREFunction extends BaseFREFunction {

  @Override
  public FREObject call(FREContext pContext, FREObject[] pParams) {

    try {
      // Both arguments must be strings; with fewer than two, ArrayIndexOutOfBoundsException
      // escapes uncaught.
      String title = pParams[0].getAsString();
      String message = pParams[1].getAsString();

      // A null OK listener just dismisses the dialog when pressed.
      new AlertDialog.Builder(pContext.getActivity())
          .setTitle(title)
          .setMessage(message)
          .setPositiveButton(android.R.string.ok, null)
          .show();
    }
    catch( FREWrongThreadException | IllegalStateException e ) {

    } catch (FRETypeMismatchException e) {
      e.printStackTrace();
    } catch (FREInvalidObjectException e) {
      e.printStackTrace();
    }

    // Null in every case, shown or not.
    return null;
  }

}
