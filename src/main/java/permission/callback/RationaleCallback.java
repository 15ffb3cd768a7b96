/*
 * Rationale implementation that turns the user's answer to an explanation prompt into a requester
 * call. Proceed requests the stored permissions again under the requester's requestCode. Cancel
 * reports them denied with the grant results captured at construction.
 */
package permission.callback;

import android.util.Log;

import com.webank.mbank.permission_request.PermissionRequester;

public class RationaleCallback implements PermissionRequester.Rationale {
    public final PermissionRequester request;
    public final Object target;
    public final String[] permissions;
    public final int[] grantResults;

    @Override
    public void cancel() {
        Log.i("PermissionUtils", "cancel: 用户不同意去授1权");
        request.notifyDenied(target, permissions, grantResults);
    }

    @Override
    public void proceed() {
        //同意则立刻申请权限
        Log.i("PermissionUtils", "proceed:用户同意去授权");
        // The code comes from the requester, since this object stores none of its own.
        request.requestPermissions(target, request.requestCode, permissions);
    }

    public RationaleCallback(PermissionRequester request, Object target,
                             String[] permissions, int[] grantResults) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
