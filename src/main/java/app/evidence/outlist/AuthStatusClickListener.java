/*
 * Routes a click on the "me" screen's authentication entry by the current user's auth status. It
 * reads the user info held by FzApp at click time, so the route follows the status as it is at
 * that moment, not when the listener was built.
 */
package app.evidence.outlist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.bean.rsp.UserInfoRsp;
import com.alrelio.cloud.ui.activity.RealNameVerificationActivity;
import com.alrelio.cloud.ui.activity.UserInfoActivity;

public final class AuthStatusClickListener implements View.OnClickListener {
    public final MeFragment fragment;

    public AuthStatusClickListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public final void onClick(View view) {
        MeFragment meFragment = this.fragment;
        int i = MeFragment.DEFAULT_TAB_INDEX;
        UserInfoRsp.Data userInfo = FzApp.getInstance().getUserInfo();
        boolean verified = false;
        // Only non-null user info with status 1 counts as verified; null user info or any other
        // status goes to the real-name verification screen.
        if (userInfo != null && userInfo.getAuthStatus() == 1) {
            verified = true;
        }
        if (verified) {
            meFragment.startActivity(new Intent(meFragment.getActivity(), UserInfoActivity.class));
        } else {
            RealNameVerificationActivity.Companion companion = RealNameVerificationActivity.Companion;
            Context context = meFragment.requireContext();
            // The 0L and null arguments are passed to RealNameVerificationActivity's start as they
            // stand.
            companion.start(context, 0L, null);
        }
    }
}
