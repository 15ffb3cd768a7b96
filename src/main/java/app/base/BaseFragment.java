/*
 * Serves as the base for fragments: the view is inflated from getLayoutId, and once it exists the
 * hooks initView, initData and initPresenter run in that order. Rx subscriptions gather in a
 * lazily created CompositeDisposable that is disposed and cleared when the view, not the fragment,
 * is destroyed, so each new view starts with a fresh container. A loading dialog bound to the host
 * activity can be shown or hidden.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alrelio.cloud.ui.view.LoadingDialog;
import com.alrelio.cloud.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initPresenter();

    public BaseFragment() {
        getClass().getSimpleName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container; unlike BaseActivity there is no check for a layout id of 0.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so after the view is destroyed and rebuilt the hooks run
        // again, and initPresenter in BasePresenterFragment builds a new presenter.
        initView(); initData(); initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view lifecycle: subscriptions that update the view end with it, and nulling
        // lets addDisposable create a new container for the next view.
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public CompositeDisposable disposables;

    /**
     * 添加订阅，视图销毁时统一释放
     *
     * @param d disposable
     */
    public void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable(); // lazy init
        }

        disposables.add(d);
    }

    public LoadingDialog loadingDialog;

    /** 显示/隐藏加载中 */
    public void showLoading(boolean isLoading) {
        Activity activity = getActivity();
        // Skips silently when the fragment is not attached or its activity is closing, as a dialog
        // cannot be shown there.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        if (isLoading) {
            // A dialog already showing is reused, so repeated show calls do not stack dialogs.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // 已在显示，不重复创建
            } else {
                loadingDialog = new LoadingDialog.Builder(getActivity())
                        .message("")
                        .build(R.layout.layout_loading_dialog);
                // No cancel listener is attached here, so cancelling this dialog with back leaves
                // the fragment's subscriptions running.
                loadingDialog.setOnCancelListener(null);

                loadingDialog.show();
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }


}
