/*
 * Copies one string, fixed when the listener is built, on every tap and ignores which view was
 * clicked.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import b.z.AppHelper;

/**
 * Click handler that passes a fixed string to AppHelper.copyText.
 */
public final class CopyTextClickListener implements View.OnClickListener {
    /**
     * Final, so every click copies the same value; copying different text needs a new listener.
     */
    public final String text;

    public CopyTextClickListener(String text) {
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String text = this.text;
        AppHelper.copyText(text);
    }
}
