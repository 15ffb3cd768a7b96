/*
 * Cancels the running verification when the top-left back button is tapped, using the same
 * cancelVerify path as the hardware back key with its own reason text.
 */
package app.face.result;

import android.view.View;

import com.webank.normal.tools.WLogger;

public class LeftButtonClickListener implements View.OnClickListener {
    public final FacePageFragment page;

    public LeftButtonClickListener(FacePageFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        WLogger.d(FacePageFragment.TAG, "onLeftClick() ");
        FacePageFragment.cancelVerify(page ,  "左上角返回键：用户验证中取消");
    }
}
