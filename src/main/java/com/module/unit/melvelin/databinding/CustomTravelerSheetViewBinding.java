/*
 * Wraps the custom_traveler_sheet_view layout so callers get typed references to its nine child
 * views and its RelativeLayout root. Both inflate overloads end in bind, which looks up each child
 * by ID and stops at the first one that is absent. Only when all nine are found does bind hand
 * them to the private constructor. Every public field is therefore set once and is never null
 * after construction, and the root must be a RelativeLayout for the final cast to succeed.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.contact.ContactSelectView;
import com.module.unit.melvelin.components.traveler.TravelerSelectOldView;

public final class CustomTravelerSheetViewBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ContactSelectView, so the view under custom_contact_select must be that class or a
   * subclass, or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ContactSelectView customContactSelect;

  @NonNull
  public final TravelerSelectOldView customTravelerSelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSelectTraveler;

  @NonNull
  public final RelativeLayout rlDetailsContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBackgroundGray;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * against null.
   */
  private CustomTravelerSheetViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactSelectView customContactSelect,
      @NonNull TravelerSelectOldView customTravelerSelect, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSelectTraveler, @NonNull RelativeLayout rlDetailsContainer,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull View vBackgroundGray) {
    this.rootView = rootView;
    this.customContactSelect = customContactSelect;
    this.customTravelerSelect = customTravelerSelect;
    this.ivClose = ivClose;
    this.llSelectTraveler = llSelectTraveler;
    this.rlDetailsContainer = rlDetailsContainer;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vBackgroundGray = vBackgroundGray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTravelerSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // added anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTravelerSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the parent only supplies layout
    // params here and the attach happens explicitly below.
    View root = inflater.inflate(R.layout.custom_traveler_sheet_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTravelerSheetViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which reports its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed; reaching the return inside means all nine views were found.
    missingId: {
      id = R.id.custom_contact_select;
      // findChildViewById searches below the root, so these IDs must belong to descendants of
      // rootView rather than to the root itself.
      ContactSelectView customContactSelect = ViewBindings.findChildViewById(rootView, id);
      if (customContactSelect == null) {
        break missingId;
      }

      id = R.id.custom_traveler_select;
      TravelerSelectOldView customTravelerSelect = ViewBindings.findChildViewById(rootView, id);
      if (customTravelerSelect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_select_traveler;
      LinearLayout llSelectTraveler = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTraveler == null) {
        break missingId;
      }

      id = R.id.rl_details_container;
      RelativeLayout rlDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_background_gray;
      View vBackgroundGray = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundGray == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new CustomTravelerSheetViewBinding((RelativeLayout) rootView, customContactSelect,
          customTravelerSelect, ivClose, llSelectTraveler, rlDetailsContainer, rlTitle, tvConfirm,
          tvTitle, vBackgroundGray);
    }
    // Resolves the failing ID to its resource name, for example a name of the form
    // package:id/tv_title when the title view is missing, so the message names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups stop at the first null; any later
    // missing view shows up only once that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
