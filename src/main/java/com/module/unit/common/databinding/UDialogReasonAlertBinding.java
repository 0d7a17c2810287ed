/*
 * Holds typed references to the five children of the u_dialog_reason_alert layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which checks every child before the private
 * constructor runs, so no field of an instance is null.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UDialogReasonAlertBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final LinearLayout llRankItemContainer;

  @NonNull
  public final LinearLayout llTravelPolicy;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRankTitle;

  private UDialogReasonAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRankContainer, @NonNull LinearLayout llRankItemContainer,
      @NonNull LinearLayout llTravelPolicy, @NonNull TextView tvConfirm,
      @NonNull TextView tvRankTitle) {
    this.rootView = rootView;
    this.llRankContainer = llRankContainer;
    this.llRankItemContainer = llRankItemContainer;
    this.llTravelPolicy = llTravelPolicy;
    this.tvConfirm = tvConfirm;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogReasonAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogReasonAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot so it returns this layout's root. Attaching
    // is done below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_reason_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogReasonAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup. If ll_rank_container is found but
    // ll_rank_item_container is not, the break leaves id at ll_rank_item_container and the
    // remaining three views go unsearched.
    missingId: {
      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.ll_rank_item_container;
      LinearLayout llRankItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_travel_policy;
      LinearLayout llTravelPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llTravelPolicy == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      TextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new UDialogReasonAlertBinding((LinearLayout) rootView, llRankContainer,
          llRankItemContainer, llTravelPolicy, tvConfirm, tvRankTitle);
    }
    // Converts the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
