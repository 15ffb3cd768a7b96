package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.MyEvidenceActivity;
import com.alrelio.cloud.ui.activity.MyFilingInfomationActivity;
import com.alrelio.cloud.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilingInfoClickListener implements View.OnClickListener {

    public final MyEvidenceActivity activity;

    public FilingInfoClickListener(MyEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.activity;
        int placeholder = MyEvidenceActivity.placeholder;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // Taps on any other view the listener is attached to are ignored, since only this id
        // starts an activity.
        if (v.getId() == R.id.rl_filing_file) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, MyFilingInfomationActivity.class));
        }
    }
}
