/*
 * Button click handler that asks for the stored permissions again through the requester.
 */
package permission.callback;

import android.content.DialogInterface;

import com.webank.mbank.permission_request.PermissionRequester;

public class PermissionRetryClickListener implements DialogInterface.OnClickListener{
    public final PermissionRequester request;
    public final Object target;
    public final String[] permissions;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the requester's requestCode field at click time, so the retry goes out under the
        // code the requester holds then.
        request.requestPermissions(target, request.requestCode, permissions);
    }

    public PermissionRetryClickListener(PermissionRequester request, Object target,
                                    String[] permissions) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
    }
}
