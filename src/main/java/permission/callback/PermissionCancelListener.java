/*
 * Dialog cancel handler: when the user dismisses a permission dialog, it logs the refusal. It then
 * tells the requester the request was denied, passing the permission names and grant results
 * captured at construction.
 */
package permission.callback;

import android.content.DialogInterface;
import android.util.Log;

import com.webank.mbank.permission_request.PermissionRequester;

/**
 * 取消则回调
 */
public class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final PermissionRequester request;
    public final Object target;
    public final String[] permissions;
    public final int[] grantResults;

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
        // Passes the results array handed in by the caller unchanged, so the caller decides what
        // the requester receives.
        request.notifyDenied(target, permissions, grantResults);
    }

    public PermissionCancelListener(PermissionRequester request, Object target,
                                    String[] permissions, int[] grantResults) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
