package app.ui.clicklisteners;

import android.widget.TextView;

/**
 * Runnable that sets the given time text on its TextView. It then calls refreshViews on the owning
 * float window.
 */
public final class SetTimeTextRunnable implements Runnable {
    public final TextView textView;
    public final String time;
    public final RecordingFloatWindow owner;

    public SetTimeTextRunnable(TextView textView, String time, RecordingFloatWindow owner) {
        this.textView = textView;
        this.time = time;
        this.owner = owner;
    }

    @Override
    public final void run() {
        textView.setText(time);
        owner.refreshViews();
    }
}
