package permission.callback;

import android.content.DialogInterface;
import android.util.Log;

import com.webank.mbank.permission_request.a_2;

public class PermissionDenyClickListener implements DialogInterface.OnClickListener {
    public final a_2 request;
    public final Object target;
    public final String[] permissions;
    public final int[] grantResults;

    /**
     * The button index is ignored; any click routed here passes the captured grant results to
     * request.k, just as cancelling does.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("PermissionUtils", "cancel: 用户不同意去授权");
        request.k(target, permissions, grantResults);
    }

    public PermissionDenyClickListener(a_2 request, Object target,
                                    String[] permissions, int[] grantResults) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
