/*
 * Keeps at most one alert open. showAlert dismisses any current alert, then builds a new dialog
 * from dialog_custom with the given message and button text; hide dismisses it and drops the
 * reference.
 */
package com.lorbelor.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.lorbelor.R;

/**
 * The one alert the app shows at a time: a message and one button, btnOk, whose click reaches
 * the screen's onClickEvent.
 */
public class CustomDialog {
    private static final CustomDialog instance = new CustomDialog();
    private Dialog dialog;

    public static CustomDialog getInstance() {
        return instance;
    }

    public void showAlert(Context context, String message, boolean cancelable, String buttonText) {
        // Closing the old dialog first keeps two alerts from stacking.
        hide();
        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_custom);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.txtMessage)).setText(message);
        ((Button) dialog.findViewById(R.id.btnOk)).setText(buttonText);
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already gone, so a later hide does nothing.
        dialog = null;
    }
}
