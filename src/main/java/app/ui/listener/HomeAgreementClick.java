/*
 * Records that the user accepted the agreement, starts the app-level services that follow
 * acceptance and asks the home presenter to report device info.
 */
package app.ui.listener;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.base.FzApp;
import com.alrelio.cloud.ui.activity.HomeActivity;

import app.mvp.presenter.HomePresenter;

/**
 * 首页同意服务协议点击监听
 */
public final class HomeAgreementClick implements View.OnClickListener {
    private final HomeActivity activity;

    public HomeAgreementClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The flag is stored before the init calls, so it is saved even if one of them throws.
        SPUtils.getInstance().put("key_agreement", true);
        FzApp.getInstance().initUmeng();
        FzApp.getInstance().initLocationManager();
        HomePresenter presenter = (HomePresenter) activity.presenter;
        // A null presenter skips the report without failing.
        if (presenter != null) {
            presenter.reportDeviceInfo();
        }
    }
}
