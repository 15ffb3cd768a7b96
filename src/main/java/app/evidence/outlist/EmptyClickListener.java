/*
 * A shared, stateless click listener whose onClick reads a PermissionV2Dialog constant into a
 * local and does nothing else.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.ui.fragment.PermissionV2Dialog;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    public final void onClick(View view) {
        int i = PermissionV2Dialog.NO_REQUEST_CODE;
    }
}
