package app.ui.clicklisteners;

import android.widget.TextView;

/**
 * Posted work that writes a prepared time string into a TextView. Once the text is set, it calls
 * the owning window's refreshViews.
 */
public final class SetTextRunnable implements Runnable {
    public final TextView textView;
    public final String time;
    public final RecordingFloatWindow owner;

    public SetTextRunnable(TextView textView, String time, RecordingFloatWindow owner) {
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
