/*
 * Runs real name verification against the server in two variants. The V1 check turns the server's
 * answer into face SDK input data for the view, and its result query goes through
 * VerifyIdResultCallback. The V2 check passes the server response to the view unchanged, and its
 * result query is handled inline. Every method logs under TAG, shows the loading view and hides it
 * again on both success and error. Errors and unsuccessful responses are shown as toasts.
 */
package app.mvp.presenter;

import android.util.Log;

import com.alrelio.cloud.bean.CommonResult;
import com.alrelio.cloud.bean.req.VerifyIdReq;
import com.alrelio.cloud.bean.rsp.VerifyIdRsp;
import com.alrelio.cloud.bean.rsp.VerifyIdV2Rsp;
import com.alrelio.cloud.ui.mvp.contract.RealNameVerificationContract;

import app.network.ApiClient;
import app.network.ErrorHandlingObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RealNameVerificationPresenter extends BasePresenter<RealNameVerificationContract.View> implements RealNameVerificationContract.Presenter {

    public static final String TAG = "l";

    @Override
    public void getFaceVerifySdkInputData(String name, String idCard) {
        Log.d(TAG, "getFaceVerifySdkInputData: ");

        view.showLoadingView(true);
        // VerifyIdReq takes the id card number before the name, the reverse of this method's
        // parameter order.
        ApiClient.ApiClientHolder.INSTANCE.api.verifyId(new VerifyIdReq(idCard, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void showError(String msg) {
                        Log.d(TAG, "verifyId onFail: ");
                        view.showLoadingView(false);
                        b.z.AppHelper.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        VerifyIdRsp rsp = (VerifyIdRsp) o;
                        Log.d(TAG, "verifyId onSuccess: ");
                        view.showLoadingView(false);
                        if (rsp.isSuccess()) {
                            VerifyIdRsp.DataBean data = rsp.data;
                            // The server supplies the face id, agreement number, nonce, user id
                            // and signature. The other InputData values are fixed here, with GRADE
                            // as the verify mode.
                            view.handleFaceVerifySdkInputData(new face.sdk.config.FaceSdkConfig.InputData(data.faceId,
                                    data.agreementNo,
                                    "YOUR_APP_ID",
                                    "1.0.0",
                                    data.openApiNonce,
                                    data.openApiUserId,
                                    data.openApiSign,
                                    app.face.liveness.FaceSdkParams.VerifyMode.GRADE,
                                    "YOUR_KEY_LICENCE")
                            );
                        } else {
                            // An unsuccessful answer stops here, and the view gets no input data.
                            b.z.AppHelper.showToast(rsp.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void getFaceVerifySdkInputDataV2(String name, String idCard) {
        Log.d(TAG, "getFaceVerifySdkInputDataV2: ");
        view.showLoadingView(true);
        // Same request as V1, sent to verifyIdV2.
        ApiClient.ApiClientHolder.INSTANCE.api.verifyIdV2(new VerifyIdReq(idCard, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void showError(String msg) {
                        Log.d(TAG, "verifyId onFail: ");
                        view.showLoadingView(false);
                        b.z.AppHelper.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        VerifyIdV2Rsp rsp = (VerifyIdV2Rsp) o;
                        Log.d(TAG, "verifyId onSuccess: ");
                        view.showLoadingView(false);
                        if (rsp.isSuccess()) {
                            // Unlike V1, the view receives the whole V2 response rather than a
                            // ready-made InputData.
                            view.handleFaceVerifySdkInputDataV2(rsp);
                        } else {
                            b.z.AppHelper.showToast(rsp.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    @Override
    public void queryVerifyIdResult(String idCard) {
        Log.d(TAG, "queryVerifyIdResult: ");
        view.showLoadingView(true);
        // The V1 result goes through VerifyIdResultCallback, which handles success and errors the
        // same way as the inline V2 callback below.
        ApiClient.ApiClientHolder.INSTANCE.api.queryIdVerifyResult(idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VerifyIdResultCallback(this));
    }

    @Override
    public void queryVerifyIdResultV2(String idCard) {
        Log.d(TAG, "queryVerifyIdResultV2: ");
        view.showLoadingView(true);
        // Only the id card number identifies the verification to query.
        ApiClient.ApiClientHolder.INSTANCE.api.queryIdVerifyResultV2(idCard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingObserver() {

                    @Override
                    public void showError(String msg) {
                        view.showLoadingView(false);
                        b.z.AppHelper.showToast(msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        CommonResult rsp = (CommonResult) o;
                        view.showLoadingView(false);
                        if (rsp.isSuccess()) {
                            // Both result queries call the same handleVerifyIdResult, so the view
                            // cannot tell V1 from V2 by this call alone.
                            view.handleVerifyIdResult(rsp);
                        } else {
                            b.z.AppHelper.showToast(rsp.message);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

}
