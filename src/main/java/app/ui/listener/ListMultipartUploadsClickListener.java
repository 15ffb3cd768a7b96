package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UploadTestActivity;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.bucket.ListMultiUploadsRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ListMultipartUploadsClickListener implements View.OnClickListener {

    public final UploadTestActivity activity;

    public ListMultipartUploadsClickListener(UploadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UploadTestActivity activity = this.activity;
        int zero = UploadTestActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String str = activity.mRegion;
        // Region and then bucket must be set. If either is null,
        // UninitializedPropertyAccessException is thrown with the field name and the listing never
        // starts.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRegion");
            throw null;
        }
        CosXmlSimpleService service = activity.createService(str);
        String str2 = activity.mBucket;
        if (str2 != null) {
            service.listMultiUploadsAsync(new ListMultiUploadsRequest(str2), new ListMultiUploadsListener(activity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBucket");
            throw null;
        }
    }
}
