/*
 * Binds the WeChat screen's layout, a LinearLayout root, to typed fields for a name input, a
 * search bar container, a refresh container, a list, a tab strip and a title bar, plus an included
 * dialog layout. The dialog view is not stored as a plain view but wrapped at once in its own
 * CoreDialogMyBinding, so its inner views are reached through that nested binding. Both inflate
 * overloads feed bind, which checks the seven ids in a fixed order and either builds the instance
 * or throws a NullPointerException naming the first id not found.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.tab.MyTabLayout;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.manage.R;

/**
 * 微信
 */
public final class MActyManageWechatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    /**
     * Holds a nested binding rather than a View; the included layout's root and children are
     * reached through this object.
     */
    @NonNull
    public final CoreDialogMyBinding llDialog;

    /**
     * 搜索栏容器
     */
    @NonNull
    public final LinearLayout llSearchContainer;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView rvUser;

    @NonNull
    public final MyTabLayout tlTabs;

    /**
     * 顶部
     */
    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Private, so every instance comes from bind with all seven references already checked or, for
     * llDialog, wrapped.
     */
    private MActyManageWechatBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
                                     @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchContainer,
                                     @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvUser,
                                     @NonNull MyTabLayout tlTabs, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.llSearchContainer = llSearchContainer;
        this.refreshLayout = refreshLayout;
        this.rvUser = rvUser;
        this.tlTabs = tlTabs;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageWechatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageWechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent is used only to build the root's layout params; attaching waits for the
        // addView below.
        View root = inflater.inflate(R.layout.m_acty_manage_wechat, parent, false);
        // A true flag with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageWechatBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break skips the return and reaches the exception with id holding the failing lookup; a
        // layout missing rv_user and tl_tabs reports rv_user, since it is looked up first.
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Looked up as a plain View because only CoreDialogMyBinding needs its exact type.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Wrapping happens right after the null check and before ll_search_container is looked
            // up.
            CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

            id = R.id.ll_search_container;
            LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSearchContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
            if (rvUser == null) {
                break missingId;
            }

            id = R.id.tl_tabs;
            MyTabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
            if (tlTabs == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or the cast throws ClassCastException.
            return new MActyManageWechatBinding((LinearLayout) rootView, etName, binding_llDialog, llSearchContainer,
                    refreshLayout, rvUser, tlTabs, topBarContainer);
        }
        // id still holds the value of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
