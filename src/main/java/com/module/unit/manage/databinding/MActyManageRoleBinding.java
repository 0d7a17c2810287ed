/*
 * Binds the role management layout: the role name input, an embedded dialog, the refresh layout,
 * the role list and the title bar. Inflating goes through bind, which resolves the children by id
 * in a fixed order and builds the binding only when all are present. The dialog child is not kept
 * as a plain view but wrapped in its own CoreDialogMyBinding, so its inner views are reached
 * through llDialog. A missing child stops binding with a NullPointerException naming its id.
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
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.manage.R;

/**
 * 「角色管理」页面
 */
public final class MActyManageRoleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * 输入角色
     */
    @NonNull
    public final EditText etName;
    /**
     * 添加角色弹窗
     */
    @NonNull
    public final CoreDialogMyBinding llDialog;
    /**
     * 刷新
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    /**
     * 角色列表
     */
    @NonNull
    public final RecyclerView rvRole;
    /**
     * 头部
     */
    @NonNull
    public final TitleBar topBarContainer;

    private MActyManageRoleBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
                                   @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
                                   @NonNull RecyclerView rvRole, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.refreshLayout = refreshLayout;
        this.rvRole = rvRole;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyManageRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyManageRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Because this passes false and adds the view afterwards, attachToParent true with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.m_acty_manage_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyManageRoleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId:
        {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // Fetched as a plain View because only the nested binding needs its concrete type.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // Runs only after the null check above and before refreshLayout is looked up, so if it
            // throws, the later lookups in this layout never run.
            CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_role;
            RecyclerView rvRole = ViewBindings.findChildViewById(rootView, id);
            if (rvRole == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // Hands over the nested binding, not the raw ll_dialog view, and casts the root to
            // LinearLayout.
            return new MActyManageRoleBinding((LinearLayout) rootView, etName, binding_llDialog, refreshLayout,
                    rvRole, topBarContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
