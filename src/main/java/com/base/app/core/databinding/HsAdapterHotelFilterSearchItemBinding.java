/*
 * Gives typed handles to the views of the hs_adapter_hotel_filter_search_item layout: an
 * ImageView, four TextViews and a plain View under a LinearLayout root. inflate builds the tree,
 * optionally adds it to a parent, then calls bind; bind can also be called directly on an existing
 * root. bind either resolves all six ids and returns an instance with every field set, or throws.
 * A partly filled instance is therefore never produced.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsAdapterHotelFilterSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEn;

  @NonNull
  public final TextView tvTypeDesc;

  @NonNull
  public final View vLine;

  private HsAdapterHotelFilterSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleEn, @NonNull TextView tvTypeDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvTitleEn = tvTitleEn;
    this.tvTypeDesc = tvTypeDesc;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterHotelFilterSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes do not yield LayoutParams, so any container
    // that later receives getRoot() applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterHotelFilterSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of being passed to the inflater, so bind
    // gets the layout root and not parent. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_adapter_hotel_filter_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterHotelFilterSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six ids are tried in declaration order. The first null breaks out with id still holding
    // that view's id.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_en;
      TextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      id = R.id.tv_type_desc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // v_line is typed as View, so any widget carrying that id satisfies the check.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root with all six children present fails
      // here with ClassCastException.
      return new HsAdapterHotelFilterSearchItemBinding((LinearLayout) rootView, ivIcon,
          tvDescription, tvTitle, tvTitleEn, tvTypeDesc, vLine);
    }
    // Example: with iv_icon, tv_description and tv_title present but tv_title_en absent, id is
    // R.id.tv_title_en. The message reads "Missing required view with ID: " followed by that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
