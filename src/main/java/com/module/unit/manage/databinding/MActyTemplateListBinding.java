/*
 * Binds the template list layout, a LinearLayout root, to a name input, a refresh container, a
 * template list, a title bar and an included dialog layout wrapped in its own CoreDialogMyBinding.
 * Both inflate overloads pass the inflated root to bind, which looks up the five ids in a fixed
 * order, wraps the dialog view as soon as it is found and throws a NullPointerException naming the
 * first id it cannot find. Instances hold final references, so each one keeps the same views for
 * its whole life.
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
 * 模板列表
 */
public final class MActyTemplateListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    /**
     * Holds the included dialog layout through its own binding, so callers go through this object
     * to reach that layout's views.
     */
    @NonNull
    public final CoreDialogMyBinding llDialog;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * 列表
     */
    @NonNull
    public final RecyclerView rvTempate;

    /**
     * 顶部
     */
    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Private; bind is the only caller and has already checked every view it passes in.
     */
    private MActyTemplateListBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
                                     @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
                                     @NonNull RecyclerView rvTempate, @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.refreshLayout = refreshLayout;
        this.rvTempate = rvTempate;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActyTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActyTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false so that attaching is decided only by the check below; the
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.m_acty_template_list, parent, false);
        // With attachToParent true, a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActyTemplateListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break jumps to the exception with id set to the failed lookup; a layout lacking both
        // refreshLayout and rv_tempate reports refreshLayout, which is checked first.
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            // A plain View is enough here because CoreDialogMyBinding.bind takes any view.
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_tempate;
            RecyclerView rvTempate = ViewBindings.findChildViewById(rootView, id);
            if (rvTempate == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // The cast demands that the root itself be a LinearLayout, otherwise
            // ClassCastException.
            return new MActyTemplateListBinding((LinearLayout) rootView, etName, binding_llDialog, refreshLayout,
                    rvTempate, topBarContainer);
        }
        // id still holds the last lookup attempted, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
