/*
 * Extends BaseActivity with one presenter per activity: the presenter is built by createPresenter
 * and attached to this view in the initPresenter hook, which BaseActivity.onCreate calls after
 * initView and initData. Cancelling the loading dialog disposes both the activity's and the
 * presenter's subscriptions, and destroying the activity detaches and drops the presenter.
 */
package app.base;

import android.content.DialogInterface;

import com.alrelio.cloud.base.IBasePresenter;

import app.mvp.presenter.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenterActivity<T extends IBasePresenter> extends BaseActivity {

    public T presenter;

    public abstract T createPresenter();

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        // createPresenter must not return null, as attachView is called on the result straight
        // away.
        this.presenter.attachView(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // activity 主结构 cancel disposable
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
        // 同时释放 presenter 中的订阅
        if (this.presenter instanceof BasePresenter) {
            BasePresenter basePresenter = (BasePresenter) this.presenter;
            CompositeDisposable presenterDisposables = basePresenter.disposables;
            if (presenterDisposables != null) {
                presenterDisposables.dispose();
                basePresenter.disposables = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // detachView runs after BaseActivity has already disposed its own subscriptions; the field
        // is then nulled so the presenter is not reused.
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }
    }
}
