/*
 * Wraps the views of the traveler-selection dialog layout so callers get typed, non-null fields
 * instead of repeated id lookups. Either inflate overload inflates
 * R.layout.u_dialog_traveler_select and passes the root to bind; bind can also be called directly
 * on a view already inflated from that layout. bind looks up seventeen child views by id in a
 * fixed order and hands them, with the root, to the private constructor, so a binding object
 * exists only once every required view was found. The included ll_dialog view is wrapped in its
 * own CoreDialogMyBinding, and the root LinearLayout doubles as llTravelerContainer.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UDialogTravelerSelectBinding implements ViewBinding {
  /**
   * The top-level LinearLayout given to bind; getRoot returns it, and it is the same object stored
   * in llTravelerContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final VSwipeRefreshLayout hsRefresh;

  @NonNull
  public final ImageView ivNameDelete;

  @NonNull
  public final LinearLayout llConfirm;

  /**
   * Not a view but a nested binding built from the view with id ll_dialog, so the included
   * layout's own views are reached through this object.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearchContainer;

  @NonNull
  public final LinearLayout llSelectCount;

  /**
   * Never looked up by id: bind stores the root view here, so this field and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout llTravelerContainer;

  @NonNull
  public final RelativeLayout rlTravelerContaienr;

  @NonNull
  public final RecyclerView rvTraveler;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAdultCount;

  @NonNull
  public final TextView tvBabyCount;

  @NonNull
  public final TextView tvChildrenCount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private UDialogTravelerSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull VSwipeRefreshLayout hsRefresh, @NonNull ImageView ivNameDelete,
      @NonNull LinearLayout llConfirm, @NonNull CoreDialogMyBinding llDialog,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearchContainer,
      @NonNull LinearLayout llSelectCount, @NonNull LinearLayout llTravelerContainer,
      @NonNull RelativeLayout rlTravelerContaienr, @NonNull RecyclerView rvTraveler,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvAdultCount,
      @NonNull TextView tvBabyCount, @NonNull TextView tvChildrenCount, @NonNull TextView tvConfirm,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.hsRefresh = hsRefresh;
    this.ivNameDelete = ivNameDelete;
    this.llConfirm = llConfirm;
    this.llDialog = llDialog;
    this.llEmpty = llEmpty;
    this.llSearchContainer = llSearchContainer;
    this.llSelectCount = llSelectCount;
    this.llTravelerContainer = llTravelerContainer;
    this.rlTravelerContaienr = rlTravelerContaienr;
    this.rvTraveler = rvTraveler;
    this.topBarContainer = topBarContainer;
    this.tvAdultCount = tvAdultCount;
    this.tvBabyCount = tvBabyCount;
    this.tvChildrenCount = tvChildrenCount;
    this.tvConfirm = tvConfirm;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogTravelerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogTravelerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root; when it attaches it
    // returns the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.u_dialog_traveler_select, parent, false);
    // With attachToParent true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogTravelerSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Labeled block: every break skips the return and lands at the throw below, with id still
    // holding the id that was not found. For example, if et_name is found but hs_refresh is not,
    // id equals R.id.hs_refresh when the throw runs, and the later ids are never checked.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.hs_refresh;
      VSwipeRefreshLayout hsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (hsRefresh == null) {
        break missingId;
      }

      id = R.id.iv_name_delete;
      ImageView ivNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNameDelete == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      // Kept as a plain View because it is only passed to CoreDialogMyBinding.bind, not used
      // directly.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout llSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_select_count;
      LinearLayout llSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCount == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout llTravelerContainer = (LinearLayout) rootView;

      id = R.id.rl_traveler_contaienr;
      RelativeLayout rlTravelerContaienr = ViewBindings.findChildViewById(rootView, id);
      if (rlTravelerContaienr == null) {
        break missingId;
      }

      id = R.id.rv_traveler;
      RecyclerView rvTraveler = ViewBindings.findChildViewById(rootView, id);
      if (rvTraveler == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_adult_count;
      TextView tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_baby_count;
      TextView tvBabyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyCount == null) {
        break missingId;
      }

      id = R.id.tv_children_count;
      TextView tvChildrenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildrenCount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new UDialogTravelerSelectBinding((LinearLayout) rootView, etName, hsRefresh,
          ivNameDelete, llConfirm, binding_llDialog, llEmpty, llSearchContainer, llSelectCount,
          llTravelerContainer, rlTravelerContaienr, rvTraveler, topBarContainer, tvAdultCount,
          tvBabyCount, tvChildrenCount, tvConfirm, tvMessageContent, tvMessageTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message names the
    // view, for example one ending in id/hs_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads to the caller; no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
