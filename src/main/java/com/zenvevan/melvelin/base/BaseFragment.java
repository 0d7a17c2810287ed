/*
 * Base fragment that runs getUIController, initEvent and initData in that order, then creates a
 * presenter and attaches this fragment as its view. The presenter is detached in onDestroy.
 */
package com.zenvevan.melvelin.base;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

public abstract class BaseFragment<V, T extends BasePresenter<V>> extends Fragment {
    protected String tag;
    protected T presenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tag = getClass().getName();
        // 初始化控件
        getUIController(view);
        // 初始化事件
        initEvent();
        // 初始化数据
        initData();
        attach();
        super.onViewCreated(view, savedInstanceState);
    }

    private void attach() {
        presenter = createPresenter();
        // The cast is unchecked, so a subclass must implement V.
        if (presenter != null) presenter.attachView((V) this);
    }

    /**
     * The null default means there is no presenter to attach or detach.
     */
    protected T createPresenter() {
        return null;
    }

    public void getUIController(View view) {

    }

    protected void initEvent() {

    }

    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

}
