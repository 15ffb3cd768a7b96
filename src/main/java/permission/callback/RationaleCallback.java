package permission.callback;

import android.util.Log;

import com.webank.mbank.permission_request.a_2;

/**
 * Both outcomes reuse the captured target and permissions; a() forwards the stored grant results,
 * while b() requests again with request.a.
 */
public class RationaleCallback implements a_2.c_2 {
    public final a_2 request;
    public final Object target;
    public final String[] permissions;
    public final int[] grantResults;

    @Override
    public void a() {
        Log.i("PermissionUtils", "cancel: 用户不同意去授1权");
        request.k(target, permissions, grantResults);
    }

    @Override
    public void b() {
        //同意则立刻申请权限
        Log.i("PermissionUtils", "proceed:用户同意去授权");
        request.c(target, request.a, permissions);
    }

    public RationaleCallback(a_2 request, Object target,
                             String[] permissions, int[] grantResults) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }
}
