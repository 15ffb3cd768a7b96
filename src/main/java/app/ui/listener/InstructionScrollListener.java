/*
 * Fades the instruction screen's tvTitle as the NestedScrollView scrolls, mapping the vertical
 * offset to an alpha on each scroll change.
 */
package app.ui.listener;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.SizeUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.PhoneRecordingInstructionActivity;

public final class InstructionScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final PhoneRecordingInstructionActivity activity;

    public InstructionScrollListener(PhoneRecordingInstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // fade the title out over the first 56dp of scrolling
        int height = SizeUtils.dp2px(56);
        float alpha;
        if (scrollY <= height) {
            // The 1.0f factor makes the division floating point; with ints alone it would give 0
            // for any scrollY above 0. Example: if 56dp is 168px, scrollY 84 gives alpha 0.5.
            alpha = 1.0f * (height - scrollY) / height;
        } else {
            alpha = 0;
        }
        ((TextView) activity.findViewById(R.id.tvTitle)).setAlpha(alpha);
    }
}
