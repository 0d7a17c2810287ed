/*
 * Holds typed references to the children of the u_dialog_reason_choose_new layout, whose root is a
 * RelativeLayout. It also holds a nested CoreDialogMyBinding for the ll_dialog view. Both inflate
 * methods end in bind. bind looks up each child, wraps the ll_dialog view in its own binding, and
 * calls the private constructor only after all checks pass.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UDialogReasonChooseNewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which is also what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds a binding object built from the ll_dialog view, not the view itself.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescription;

  private UDialogReasonChooseNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etReason, @NonNull ImageView ivOther, @NonNull LinearLayout llContainer,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llOther,
      @NonNull RecyclerView rvContainer, @NonNull NestedScrollView slContainer,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvConfirm,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivOther = ivOther;
    this.llContainer = llContainer;
    this.llDialog = llDialog;
    this.llOther = llOther;
    this.rvContainer = rvContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogReasonChooseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogReasonChooseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind needs. The parent,
    // if given, only supplies layout params; attaching follows below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.u_dialog_reason_choose_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogReasonChooseNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the break leaves the id of the first missing view in this
    // fixed order.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Looked up as a plain View since it is only passed to CoreDialogMyBinding.bind rather than
      // stored.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Runs only after ll_dialog was found, so it never receives null. Whatever it throws passes
      // straight out of this bind, since nothing here catches it.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new UDialogReasonChooseNewBinding((RelativeLayout) rootView, etReason, ivOther,
          llContainer, binding_llDialog, llOther, rvContainer, slContainer, topBarContainer,
          tvConfirm, tvDescription);
    }
    // Reached only by a break. If tv_confirm is absent while the earlier views exist, id still
    // holds tv_confirm and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
