/*
 * Clears the first license image on the WeChat evidence form. It empties the image view, hides its
 * close icon and drops the stored file from the first item, so the screen and the form data stay
 * in step.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：清除证书1
 */
public final class ClearLicenseImageOneListener implements View.OnClickListener {
    public final CreateWeiXinEvidenceActivity activity;

    public ClearLicenseImageOneListener(CreateWeiXinEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        CreateWeiXinEvidenceActivity activity = this.activity;
        int defaultIndex = CreateWeiXinEvidenceActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ImageView) activity.findViewById(R.id.aed_license_img_1)).setImageBitmap(null);
        ImageView ivClose1 = (ImageView) activity.findViewById(R.id.ivClose1);
        Intrinsics.checkNotNullExpressionValue(ivClose1, "ivClose1");
        b.z.AppHelper.setVisible(ivClose1, false);
        // Only item 0 is touched, and get(0) throws if the item list is empty.
        activity.getItems().get(0).setImageFile1(null);
    }
}
