/*
 * Base for the presenters: keeps the attached view and collects RxJava subscriptions. Subclasses
 * register subscriptions through addDisposable while attached, and detachView disposes them all
 * before dropping the view.
 */
package app.mvp.presenter;

import com.alrelio.cloud.base.IBasePresenter;
import com.alrelio.cloud.base.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends IBaseView> implements IBasePresenter {

    public T view;

    public CompositeDisposable disposables;

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void attachView(Object v) {
        view = (T) v;
    }

    @Override
    public void detachView() {
        if (disposables != null) {
            disposables.dispose();
            // Cleared because a disposed CompositeDisposable also disposes anything added to it
            // later; the next addDisposable builds a fresh one.
            disposables = null;
        }
        view = null;
    }

}
