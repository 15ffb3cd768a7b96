/*
 * Rationale implementation for the settings route. Proceed opens the settings screen through the
 * requester with the request code given at construction. Cancel reports the stored permissions
 * denied with the stored grant results.
 */
package permission.callback;

import com.webank.mbank.permission_request.PermissionRequester;

public class RequestCodeCallback implements PermissionRequester.Rationale {
    public final PermissionRequester request;
    public final Object target;
    public final String[] permissions;
    public final int[] grantResults;
    public final int requestCode;

    @Override
    public void cancel() {
        request.notifyDenied(target, permissions, grantResults);
    }

    public RequestCodeCallback(PermissionRequester request, Object target,
                               String[] permissions, int[] grantResults,
                               int requestCode) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
        this.grantResults = grantResults;
        this.requestCode = requestCode;
    }

    @Override
    public void proceed() {
        // Unlike RationaleCallback, proceed goes to settings instead of asking for the permissions
        // again.
        request.startSettings(target, requestCode);
    }
}
