/*
 * Binds the u_dialog_reason_choose_new layout: a RelativeLayout root with thirteen required
 * children. These include an EditText, a RecyclerView inside a NestedScrollView, an empty-state
 * NullView, a TitleBar and a loading section. inflate creates the tree and passes it to bind. bind
 * checks each child by id in a fixed order, wrapping ll_dialog in a nested CoreViewLoadingBinding
 * as it goes. The private constructor runs only after all thirteen succeed, so every public field
 * is non-null and fixed for the holder's life.
 */
package com.module.unit.melvelin.databinding;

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
import com.custom.widget.empty.NullView;
import com.lib.app.core.databinding.CoreViewLoadingBinding;
import com.module.unit.melvelin.R;

public final class UDialogReasonChooseNewBinding implements ViewBinding {
  /**
   * Private and surfaced through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain EditText, so reading or setting the reason text goes through this field
   * directly.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Holds the nested binding of the ll_dialog child rather than the view, giving access to the
   * loading section's own fields.
   */
  @NonNull
  public final CoreViewLoadingBinding llDialog;

  @NonNull
  public final LinearLayout llForceView;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Typed as NullView, so the null_view element in the layout must be that class for the lookup to
   * fit this field.
   */
  @NonNull
  public final NullView nullView;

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

  @NonNull
  public final View vContainer;

  /**
   * Takes fourteen arguments, the root plus one per child, in the same order bind resolves them;
   * only bind calls it.
   */
  private UDialogReasonChooseNewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etReason, @NonNull ImageView ivOther, @NonNull LinearLayout llContainer,
      @NonNull CoreViewLoadingBinding llDialog, @NonNull LinearLayout llForceView,
      @NonNull LinearLayout llOther, @NonNull NullView nullView, @NonNull RecyclerView rvContainer,
      @NonNull NestedScrollView slContainer, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvDescription, @NonNull View vContainer) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.ivOther = ivOther;
    this.llContainer = llContainer;
    this.llDialog = llDialog;
    this.llForceView = llForceView;
    this.llOther = llOther;
    this.nullView = nullView;
    this.rvContainer = rvContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.tvConfirm = tvConfirm;
    this.tvDescription = tvDescription;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogReasonChooseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogReasonChooseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false. When attachToParent is true, the explicit addView
    // below attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.u_dialog_reason_choose_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogReasonChooseNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // The thirteen lookups run in this fixed order. Suppose ll_force_view is the only absent
    // child: et_reason, iv_other, ll_container and ll_dialog pass, then the break leaves id as
    // R.id.ll_force_view and the last eight are skipped.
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
      // Fetched as a plain View since only the binding made from it is kept.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // Binding the included section happens here, fourth in order, so anything
      // CoreViewLoadingBinding.bind checks is evaluated before ll_force_view and later ids are
      // searched.
      CoreViewLoadingBinding binding_llDialog = CoreViewLoadingBinding.bind(llDialog);

      id = R.id.ll_force_view;
      LinearLayout llForceView = ViewBindings.findChildViewById(rootView, id);
      if (llForceView == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.null_view;
      NullView nullView = ViewBindings.findChildViewById(rootView, id);
      if (nullView == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      // Found by id like the rest, even though rv_container was already resolved. The lookup does
      // not check that one sits inside the other.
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

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Every child was found. The root is cast to RelativeLayout, and a different root type
      // throws ClassCastException before any instance exists.
      return new UDialogReasonChooseNewBinding((RelativeLayout) rootView, etReason, ivOther,
          llContainer, binding_llDialog, llForceView, llOther, nullView, rvContainer, slContainer,
          topBarContainer, tvConfirm, tvDescription, vContainer);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message points
    // at the exact view name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
