package app.ui.listener;

import android.content.Intent;

import com.alrelio.cloud.ui.activity.HomeActivity;
import com.alrelio.cloud.ui.activity.SplashActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SplashToHomeRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashToHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        // A null activity throws here, before any navigation.
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
