/*
 * Button click handler that treats the click as a refusal: it logs and reports the stored
 * permissions denied, using the requester's defaultResults.
 */
package permission.callback;

import android.content.DialogInterface;
import android.util.Log;

import com.webank.mbank.permission_request.PermissionRequester;

public class PermissionClickWithDefault implements DialogInterface.OnClickListener{
    public final PermissionRequester request;
    public final Object target;
    public final String[] permissions;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
        // The which argument is ignored, so any button this is attached to ends in the same
        // denial.
        request.notifyDenied(target, permissions, request.defaultResults);
    }

    public PermissionClickWithDefault(PermissionRequester request, Object target,
                                    String[] permissions) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
    }
}
