/*
 * Dialog in the alert theme that asks the user to rate the app. Building it turns the shared ads
 * flag on. Its two buttons get listeners that read this dialog's context, and each listener
 * switches ads off again and dismisses the dialog.
 */
package app.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;

import app.activity.BaseActivity;

import sticker.wastickerapps.stickersforwhatsapp.R;

public class RateDialog extends Dialog {
    public Button acceptButton;
    public Button cancelButton;
    public Context context;

    public RateDialog(Context context) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        // Set as soon as the dialog is constructed, even if it is never shown.
        BaseActivity.adsEnabled = true;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_rate);
        // A transparent window background lets the inflated layout's own shape show instead of the
        // theme's frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        acceptButton = findViewById(R.id.btn_accept);
        cancelButton = findViewById(R.id.btn_cancel);
        acceptButton.setOnClickListener(new RateAcceptListener(this));
        cancelButton.setOnClickListener(new RateCancelListener(this));
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
