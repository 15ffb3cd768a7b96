package app.face.liveness;

import android.content.Context;

/**
 * What the face service's answers are applied to: the session and the application context.
 */
public class BasePresenter {
    public final FaceVerifySession session;
    public final Context context;

    public BasePresenter(FaceVerifySession session, Context context) {
        this.session = session;
        this.context = context;
    }
}
