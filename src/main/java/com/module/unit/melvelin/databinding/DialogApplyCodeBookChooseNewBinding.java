/*
 * Binds the views of the dialog_apply_code_book_choose_new layout to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up ten required descendants by id and
 * passes them to the private constructor. When an id is absent, the lookup stops and an exception
 * names that id, so a built object always holds every view. The ll_dialog child is wrapped in its
 * own CoreDialogMyBinding rather than exposed as a raw view.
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
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.melvelin.R;

public final class DialogApplyCodeBookChooseNewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the bound view to RelativeLayout, so a root of
   * another type fails with ClassCastException.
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
   * Nested binding over the ll_dialog subtree, so that subtree's child views are reached through
   * this object rather than looked up here.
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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogApplyCodeBookChooseNewBinding(@NonNull RelativeLayout rootView,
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
  public static DialogApplyCodeBookChooseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyCodeBookChooseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it. Attaching is
    // left to the next step so that bind receives the inflated root itself, not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_apply_code_book_choose_new, parent, false);
    // When attachToParent is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyCodeBookChooseNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the first id whose view was not found.
    // Lookups run in this order, so if both iv_other and tv_confirm are missing, the error names
    // iv_other.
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
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The nested layout is bound as soon as ll_dialog is found, before ll_other and the later
      // ids are checked.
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

      // Reached only when all ten lookups succeeded.
      return new DialogApplyCodeBookChooseNewBinding((RelativeLayout) rootView, etReason, ivOther,
          llContainer, binding_llDialog, llOther, rvContainer, slContainer, topBarContainer,
          tvConfirm, tvDescription);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. If the first
    // lookup fails, for example, the message reads Missing required view with ID: followed by
    // package:id/et_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
