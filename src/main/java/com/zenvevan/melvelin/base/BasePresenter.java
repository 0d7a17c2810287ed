package com.zenvevan.melvelin.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Presenter base class of the old app, missing from the tree; written from its callers
 * (BaseActivity, BaseFragment and the presenters): the view is held weakly between attachView and
 * detachView.
 */
public abstract class BasePresenter<V> {

    private Reference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * Null once the view is detached or collected.
     */
    protected V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    /**
     * False once the view is detached or collected.
     */
    protected boolean isViewAttach() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
