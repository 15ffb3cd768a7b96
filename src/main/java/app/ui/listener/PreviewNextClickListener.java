package app.ui.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewNextClickListener implements View.OnClickListener {

    public final EvidenceDetailActivity activity;

    public PreviewNextClickListener(EvidenceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final androidx.appcompat.app.AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.aed_preview_view_pager);
        ViewPager viewPager2 = (ViewPager) activity.findViewById(R.id.aed_preview_view_pager);
        // The target is current + 1 with no bound check here. ViewPager clamps an out-of-range
        // item to its last page, so on the last page the click leaves the pager where it is.
        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        viewPager.setCurrentItem(viewPager2.getCurrentItem());
    }
}
