/*
 * Runnable that copies the current text of a shared StringBuilder into UploadTestActivity's tvMsg
 * view.
 */
package app.ui.listener;

import android.widget.TextView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.UploadTestActivity;

public final class UploadTestMessageRunnable implements Runnable {
    public final UploadTestActivity activity;
    /**
     * The builder is held by reference, so run shows its contents at run time rather than at
     * construction.
     */
    public final StringBuilder sb;

    @Override
    public final void run() {
        UploadTestActivity activity = this.activity;
        // setText must run on the view's UI thread, so this runnable needs to be posted there.
        StringBuilder sb = this.sb;
        ((TextView) activity.findViewById(R.id.tvMsg)).setText(sb.toString());
    }

    public UploadTestMessageRunnable(UploadTestActivity activity, StringBuilder sb) {
        this.activity = activity;
        this.sb = sb;
    }
}
