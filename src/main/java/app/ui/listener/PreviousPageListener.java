/*
 * Moves the evidence preview ViewPager back one page when clicked.
 */
package app.ui.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：上一页监听
 */
public final class PreviousPageListener implements View.OnClickListener {
    public final EvidenceDetailActivity activity;

    public PreviousPageListener(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        EvidenceDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int resId = R.id.aed_preview_view_pager;
        ViewPager viewPager = (ViewPager) activity.findViewById(resId);
        ViewPager currentPager = (ViewPager) activity.findViewById(resId);
        // From page 3 this asks for page 2. On page 0 it asks for -1, which ViewPager clamps to 0,
        // so nothing moves.
        currentPager.setCurrentItem(currentPager.getCurrentItem() - 1);
        // viewPager and currentPager come from the same id, so this re-applies the index that was
        // just set.
        viewPager.setCurrentItem(currentPager.getCurrentItem());
    }
}
