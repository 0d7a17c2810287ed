/*
 * Binds the hs_cell_view_sex layout to typed fields. Either inflate overload builds the view tree
 * from that layout and hands its root to bind, which looks up each required child by ID and passes
 * them all to the private constructor. The root must be a LinearLayout, and it also serves as
 * llItemInfo. The binding holds only these views, and getRoot returns the same root that bind
 * received.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsCellViewSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCellInfo;

  @NonNull
  public final LinearLayout llIsRequired;

  /**
   * Refers to the root view itself, not to a child found by ID.
   */
  @NonNull
  public final LinearLayout llItemInfo;

  @NonNull
  public final LinearLayout llMask;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvTitle;

  private HsCellViewSexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCellInfo,
      @NonNull LinearLayout llIsRequired, @NonNull LinearLayout llItemInfo,
      @NonNull LinearLayout llMask, @NonNull LinearLayout llSex, @NonNull TextView tvFemale,
      @NonNull TextView tvMale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCellInfo = llCellInfo;
    this.llIsRequired = llIsRequired;
    this.llItemInfo = llItemInfo;
    this.llMask = llMask;
    this.llSex = llSex;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsCellViewSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsCellViewSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while the addView below does the attaching; passing attachToParent as true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_cell_view_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsCellViewSexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, so if both tv_female and tv_title are
    // absent the exception names tv_female.
    missingId: {
      id = R.id.ll_cell_info;
      LinearLayout llCellInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCellInfo == null) {
        break missingId;
      }

      id = R.id.ll_is_required;
      LinearLayout llIsRequired = ViewBindings.findChildViewById(rootView, id);
      if (llIsRequired == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of any other type fails here with
      // ClassCastException instead of the missing-view error.
      LinearLayout llItemInfo = (LinearLayout) rootView;

      id = R.id.ll_mask;
      LinearLayout llMask = ViewBindings.findChildViewById(rootView, id);
      if (llMask == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HsCellViewSexBinding((LinearLayout) rootView, llCellInfo, llIsRequired, llItemInfo,
          llMask, llSex, tvFemale, tvMale, tvTitle);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
