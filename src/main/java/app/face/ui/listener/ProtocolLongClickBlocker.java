package app.face.ui.listener;

import android.view.View;

import com.webank.facelight.ui.FaceProtocalActivity;

/**
 * The constructor argument is ignored, and the blocker holds no state.
 */
public class ProtocolLongClickBlocker implements View.OnLongClickListener {

    public ProtocolLongClickBlocker(FaceProtocalActivity activity) {

    }

    // consumes every long click so no default long-press handling runs
    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
