/*
 * Stateless click handler that ignores clicks, so its single shared INSTANCE can be reused for any
 * view.
 */
package app.ui.listener;

import android.view.View;

public final class UserInfoNoopClickListener implements View.OnClickListener {

    public static final UserInfoNoopClickListener INSTANCE = new UserInfoNoopClickListener();

    @Override
    public final void onClick(View v) {
        //NO-OP
    }
}
