package app.base;

import com.alrelio.cloud.base.IBasePresenter;

/**
 * Gives a fragment one presenter created after its view exists and detached only when the fragment
 * itself is destroyed, not when its view is.
 */
public abstract class BasePresenterFragment<T extends IBasePresenter> extends BaseFragment {

    public T presenter;

    public abstract T createPresenter();

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        this.presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

}
