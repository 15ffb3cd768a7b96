/*
 * Records the time of a successful IP info report by storing System.currentTimeMillis() under
 * key_report_ip_info. Errors and unsuccessful answers change nothing.
 */
package app.mvp.presenter;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.bean.CommonResult;

import app.network.ErrorHandlingObserver;
import io.reactivex.disposables.Disposable;

public class ReportIpInfoCallback extends ErrorHandlingObserver {

    public ReportIpInfoCallback(HomePresenter presenter) {
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * The subscription is not passed to any presenter, so detachView does not cancel it.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(Object o) {
        CommonResult rsp = (CommonResult) o;
        if (rsp.isSuccess()) {
            SPUtils.getInstance().put("key_report_ip_info", System.currentTimeMillis());
        }
    }
}
