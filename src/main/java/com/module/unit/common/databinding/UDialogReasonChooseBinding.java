/*
 * Binds the u_dialog_reason_choose layout, whose root is a RelativeLayout, to typed final fields.
 * inflate creates the layout and passes its root to bind. bind looks up each child by id and
 * builds the instance through the private constructor. The ll_dialog child is not exposed as a
 * plain view: bind wraps it in CoreDialogMyBinding, so the children of that included layout are
 * reached through the nested binding.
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

public final class UDialogReasonChooseBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llContainer;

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

  private UDialogReasonChooseBinding(@NonNull RelativeLayout rootView, @NonNull EditText etReason,
      @NonNull ImageView ivOther, @NonNull LinearLayout llContainer,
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
  public static UDialogReasonChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogReasonChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params. Attaching is done separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_reason_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogReasonChooseBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends in an
    // exception naming its id.
    int id;
    // Each lookup below sets id first and breaks out on null, so the code after the block runs
    // only on failure, with id naming the missing view.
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
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // works with it from there.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Any check that CoreDialogMyBinding.bind makes runs at this point, before the remaining ids
      // of this layout are looked up.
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

      // The root is cast to RelativeLayout only here, after every lookup has passed.
      return new UDialogReasonChooseBinding((RelativeLayout) rootView, etReason, ivOther,
          llContainer, binding_llDialog, llOther, rvContainer, slContainer, topBarContainer,
          tvConfirm, tvDescription);
    }
    // id still holds the value set just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
