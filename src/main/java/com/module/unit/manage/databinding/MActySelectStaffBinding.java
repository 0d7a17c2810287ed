/*
 * Binds the staff selection layout, a LinearLayout root, to a name input, a search bar container,
 * a refresh container, a staff list, a title bar and an included dialog layout wrapped in its own
 * CoreDialogMyBinding. Callers inflate through either inflate overload or pass a ready root to
 * bind; both routes end in the same lookup sequence. bind checks the six ids in order, wrapping
 * the dialog view as soon as it is found, and throws a NullPointerException naming the first
 * missing id, so a returned instance always holds every reference.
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
 * 选择员工
 */
public final class MActySelectStaffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    /**
     * A nested binding object, not a view; the included dialog layout's views are read through it.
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
    public final RecyclerView rvStaff;

    /**
     * 顶部
     */
    @NonNull
    public final TitleBar topBarContainer;

    /**
     * Called only by bind once each lookup has succeeded.
     */
    private MActySelectStaffBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
                                    @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llSearchContainer,
                                    @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvStaff,
                                    @NonNull TitleBar topBarContainer) {
        this.rootView = rootView;
        this.etName = etName;
        this.llDialog = llDialog;
        this.llSearchContainer = llSearchContainer;
        this.refreshLayout = refreshLayout;
        this.rvStaff = rvStaff;
        this.topBarContainer = topBarContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MActySelectStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MActySelectStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing the parent lets it supply the root's layout params while attachToRoot stays
        // false.
        View root = inflater.inflate(R.layout.m_acty_select_staff, parent, false);
        // Attaching is explicit, so attachToParent true needs a non-null parent or addView throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MActySelectStaffBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null result breaks out to the exception below with id left at that lookup; if
        // only rv_staff were missing, the four earlier lookups would pass and rv_staff would be
        // named.
        missingId: {
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_dialog;
            View llDialog = ViewBindings.findChildViewById(rootView, id);
            if (llDialog == null) {
                break missingId;
            }
            // The include is wrapped straight after its null check, before the lookups that
            // follow.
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

            id = R.id.rv_staff;
            RecyclerView rvStaff = ViewBindings.findChildViewById(rootView, id);
            if (rvStaff == null) {
                break missingId;
            }

            id = R.id.top_bar_container;
            TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (topBarContainer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException at this cast.
            return new MActySelectStaffBinding((LinearLayout) rootView, etName, binding_llDialog, llSearchContainer,
                    refreshLayout, rvStaff, topBarContainer);
        }
        // getResourceName converts the failing numeric id into its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
