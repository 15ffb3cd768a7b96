package permission.callback;

import com.webank.mbank.permission_request.a_2;

public class RequestCodeCallback implements a_2.c_2 {
    public final a_2 request;
    public final Object target;
    public final String[] permissions;
    public final int[] grantResults;
    public final int requestCode;

    @Override
    public void a() {
        request.k(target, permissions, grantResults);
    }

    public RequestCodeCallback(a_2 request, Object target,
                               String[] permissions, int[] grantResults,
                               int requestCode) {
        this.request = request;
        this.target = target;
        this.permissions = permissions;
        this.grantResults = grantResults;
        this.requestCode = requestCode;
    }

    /**
     * Unlike RationaleCallback, proceeding passes only the stored request code; the permission and
     * result arrays are used only by a().
     */
    @Override
    public void b() {
        request.b(target, requestCode);
    }
}
