/*
 * Handles the check-update button on the about screen: it shows a loading state, requests upgrade
 * info on an IO thread and hands the result to AboutUpgradeCallback on the main thread.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;

import app.network.ApiClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 关于页面, 检查更新按钮点击监听
 */
public final class AboutUpgradeClick implements View.OnClickListener {
    private final AboutActivity activity;

    public AboutUpgradeClick(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Nothing in this method hides the loading indicator afterwards.
        activity.showLoading(true);
        ApiClient.ApiClientHolder.INSTANCE.api
                .getAppUpgrade(2022060620, b.z.AppHelper.channel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AboutUpgradeCallback(activity));
    }
}
