/*
 * Binds the hs_view_hotel_tag_new layout, giving typed access to a tag image, an inner tag
 * LinearLayout and a tag text under a LinearLayout root. Callers inflate through either overload
 * or pass an existing root to bind. That lookup checks the children in a fixed order and throws on
 * the first one that is absent.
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

public final class HsViewHotelTagNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHotelTag;

  /**
   * A separate LinearLayout found by ID inside the root, not the root itself; getRoot returns the
   * outer container.
   */
  @NonNull
  public final LinearLayout llHotelTag;

  @NonNull
  public final TextView tvHotelTag;

  private HsViewHotelTagNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHotelTag,
      @NonNull LinearLayout llHotelTag, @NonNull TextView tvHotelTag) {
    this.rootView = rootView;
    this.ivHotelTag = ivHotelTag;
    this.llHotelTag = llHotelTag;
    this.tvHotelTag = tvHotelTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewHotelTagNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewHotelTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the parent's layout params without attaching, so attaching
    // is decided only by the flag below.
    View root = inflater.inflate(R.layout.hs_view_hotel_tag_new, parent, false);
    // A true flag with a null parent fails here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewHotelTagNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order image, inner layout, text; the first null ends the block with
    // id set to that child's ID.
    missingId: {
      id = R.id.iv_hotel_tag;
      ImageView ivHotelTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelTag == null) {
        break missingId;
      }

      id = R.id.ll_hotel_tag;
      LinearLayout llHotelTag = ViewBindings.findChildViewById(rootView, id);
      if (llHotelTag == null) {
        break missingId;
      }

      id = R.id.tv_hotel_tag;
      TextView tvHotelTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelTag == null) {
        break missingId;
      }

      return new HsViewHotelTagNewBinding((LinearLayout) rootView, ivHotelTag, llHotelTag,
          tvHotelTag);
    }
    // Reached only through a break. The thrown message names the missing ID, e.g. one ending in
    // ll_hotel_tag when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
