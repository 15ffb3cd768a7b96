/*
 * Button click handler that sends the user to the settings screen through the requester. It passes
 * the request code fixed at construction, whichever button was pressed.
 */
package permission.callback;

import android.content.DialogInterface;

import com.webank.mbank.permission_request.PermissionRequester;

public class PermissionRequestClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequester request;
    public final Object target;
    /**
     * Supplied by the caller rather than read from request.requestCode, unlike
     * PermissionRetryClickListener.
     */
    public final int requestCode;

    public PermissionRequestClickListener(PermissionRequester request, Object target, int requestCode) {
        this.request = request;
        this.target = target;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        request.startSettings(target, requestCode);
    }
}
