package com.coder.vincent.smart_toast.compact;

import android.view.View;

import content.ToastContent;

/**
 * Contract for a toast that keeps its own content and reports visibility changes to listeners
 * added through addVisibilityListener.
 */
public interface CompactToast {

    /**
     * 使 Toast 可见。
     */
    void show();

    /**
     * 关闭 Toast。
     */
    void cancel();

    /**
     * 返回用于展示 Toast 的 View。
     *
     * @return 显示当前 Toast 的视图
     */
    View getView();

    /**
     * 为该 Toast 设置新内容。
     */
    void setContent(ToastContent toastContent);

    /**
     * 获取当前内容的详情。
     *
     * @return 当前内容的描述
     */
    ToastContent getContent();

    /**
     * 观察该 Toast 实例的可见性变化。
     *
     * @param listener 可见性观察者
     */
    void addVisibilityListener(VisibilityListener listener);

    /**
     * 从该 Toast 移除一个已添加的可见性观察者。
     *
     * @param listener 可见性观察者
     */
    void removeVisibilityListener(VisibilityListener listener);

    /**
     * 获取此 Toast 实例当前是否可见。
     *
     * @return 若此 Toast 实例可见，则返回 {@code true}
     */
    boolean isShowing();
}
