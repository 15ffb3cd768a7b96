// Stands in for the WebANK face SDK's two-button tip dialog, on AlertDialog.
package com.webank.facelight.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

public class TipDialog extends AlertDialog {
    public String title, message, yesText, noText;
    public Listener listener;

    public TipDialog(Context context) { super(context); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(title);
        setMessage(message);
        setButton(BUTTON_POSITIVE, yesText, (d, w) -> { if (listener != null) listener.onConfirm(); });
        setButton(BUTTON_NEGATIVE, noText, (d, w) -> { if (listener != null) listener.onCancel(); });
        super.onCreate(savedInstanceState);
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }
}
