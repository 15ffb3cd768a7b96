/*
 * Turns a release of the hardware back key into a cancel of the running face verification.
 */
package app.face.result;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {
    public final FacePageFragment page;

    public BackKeyListener(FacePageFragment page) {
        this.page = page;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on key-up makes one press cancel once; returning true consumes it, and other
        // keys fall through.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                FacePageFragment.cancelVerify(page , "手机返回键：用户验证中取消");
                return true;
            }
        }
        return false;
    }
}
