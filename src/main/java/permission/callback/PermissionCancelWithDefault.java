/*
 * Dialog cancel handler that reports a denial for the stored permissions using the requester's own
 * defaultResults, so it needs no grant results at construction.
 */
package permission.callback;

import android.content.DialogInterface;
import android.util.Log;

import com.webank.mbank.permission_request.PermissionRequester;

public class PermissionCancelWithDefault implements DialogInterface.OnCancelListener{
    public final PermissionRequester request;
    public final Object target;
    public final String[] permissions;

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
        // defaultResults is read when the cancel fires, so it reflects the requester's field at
        // that moment, not at construction.
        request.notifyDenied(target, permissions, request.defaultResults);
    }

    public PermissionCancelWithDefault(PermissionRequester request, Object target,
                                    String[] permissions) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
    }
}
