/*
 * Holds typed references to the views of the m_acty_bind_list layout under a LinearLayout root: a
 * name input, a nested dialog binding, a swipe-refresh container, a person RecyclerView, a title
 * bar and a notice text. inflate builds the view tree and hands it to bind, which resolves every
 * reference once. After that, callers read the public final fields instead of calling findViewById
 * again. If any required view is absent from the tree, bind fails at once rather than leaving a
 * null field.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.manage.R;

public final class MActyBindListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPersonBind;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvWhiteNotice;

  private MActyBindListBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull CoreDialogMyBinding llDialog, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvPersonBind, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvWhiteNotice) {
    this.rootView = rootView;
    this.etName = etName;
    this.llDialog = llDialog;
    this.refreshLayout = refreshLayout;
    this.rvPersonBind = rvPersonBind;
    this.topBarContainer = topBarContainer;
    this.tvWhiteNotice = tvWhiteNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MActyBindListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MActyBindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies matching layout
    // params while the addView below does the actual attach. The parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_acty_bind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MActyBindListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block breaks, id still
    // names the view that was missing. Lookups run in field order, and only the first missing view
    // is reported.
    missingId: {
      id = R.id.et_name;
      // findChildViewById searches the root's descendants, not the root view itself.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested binding resolves its own views from llDialog and can throw for those views
      // separately.
      CoreDialogMyBinding binddllDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_person_bind;
      RecyclerView rvPersonBind = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonBind == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_white_notice;
      TextView tvWhiteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteNotice == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MActyBindListBinding((LinearLayout) rootView, etName, binddllDialog, refreshLayout,
          rvPersonBind, topBarContainer, tvWhiteNotice);
    }
    // Reached only through a break. The resource name, in package:id/entry form such as
    // package:id/et_name, makes the crash message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
