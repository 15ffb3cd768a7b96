package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.UploadTestActivity;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.object.InitMultipartUploadRequest;

import kotlin.jvm.internal.Intrinsics;

public final class InitMultipartUploadClickListener implements View.OnClickListener {

    public final UploadTestActivity activity;

    public InitMultipartUploadClickListener(UploadTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UploadTestActivity activity = this.activity;
        int zero = UploadTestActivity.ZERO;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String str = activity.mRegion;
        // mRegion, mBucket and mCosPath must all be set before the click. Each null check throws
        // UninitializedPropertyAccessException naming the field, and in every such case no request
        // is sent.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRegion");
            throw null;
        }
        CosXmlSimpleService service = activity.createService(str);
        String str2 = activity.mBucket;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBucket");
            throw null;
        }
        String str3 = activity.mCosPath;
        if (str3 != null) {
            service.initMultipartUploadAsync(new InitMultipartUploadRequest(str2, str3), new InitMultipartListener(activity));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCosPath");
            throw null;
        }
    }
}
