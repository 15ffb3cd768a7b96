/*
 * Button click handler that reports the stored permissions as denied, using the grant results
 * given at construction; it is the click counterpart of PermissionCancelListener.
 */
package permission.callback;

import android.content.DialogInterface;
import android.util.Log;

import com.webank.mbank.permission_request.PermissionRequester;

public class PermissionDenyClickListener implements DialogInterface.OnClickListener {
    public final PermissionRequester request;
    public final Object target;
    public final String[] permissions;
    public final int[] grantResults;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
        // Same requester call as the cancel path, so clicking this button and dismissing the
        // dialog lead to the same outcome.
        request.notifyDenied(target, permissions, grantResults);
    }

    public PermissionDenyClickListener(PermissionRequester request, Object target,
                                    String[] permissions, int[] grantResults) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
