/*
 * Dismisses a dialog only if it is non-null and showing, so it can be called in any state.
 */
package com.lorlavik.lib.ui.dialog;

import android.app.Dialog;

public class DialogUtils {
    public static void dismissDialog(Dialog dialog){
        if(dialog !=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
