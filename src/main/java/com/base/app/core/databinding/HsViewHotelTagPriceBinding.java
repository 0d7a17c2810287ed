/*
 * Binds the hs_view_hotel_tag_price layout, holding a discount tag LinearLayout plus key and value
 * texts beneath a LinearLayout root. The single-argument inflate builds a detached view. The
 * three-argument form can add the view to a parent. Both hand the new root to bind, which resolves
 * every child or throws with the resource name of the one it could not find.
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

public final class HsViewHotelTagPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An inner container located by ID below the root, distinct from the rootView returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llDiscountTag;

  @NonNull
  public final TextView tvDiscountKey;

  @NonNull
  public final TextView tvDiscountValue;

  private HsViewHotelTagPriceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiscountTag, @NonNull TextView tvDiscountKey,
      @NonNull TextView tvDiscountValue) {
    this.rootView = rootView;
    this.llDiscountTag = llDiscountTag;
    this.tvDiscountKey = tvDiscountKey;
    this.tvDiscountValue = tvDiscountValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewHotelTagPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent; with attachToParent false, parent only supplies layout
   * params and may be null.
   */
  @NonNull
  public static HsViewHotelTagPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind always receives the layout's own root rather than the
    // parent, which is what its LinearLayout cast expects.
    View root = inflater.inflate(R.layout.hs_view_hotel_tag_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsViewHotelTagPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ID being searched is kept in id ahead of each lookup, so after a break id identifies
    // exactly which required child was not found.
    missingId: {
      id = R.id.ll_discount_tag;
      LinearLayout llDiscountTag = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_discount_key;
      TextView tvDiscountKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountKey == null) {
        break missingId;
      }

      id = R.id.tv_discount_value;
      TextView tvDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountValue == null) {
        break missingId;
      }

      // All three children are non-null at this point; the cast fails with ClassCastException if
      // the passed root is not a LinearLayout.
      return new HsViewHotelTagPriceBinding((LinearLayout) rootView, llDiscountTag, tvDiscountKey,
          tvDiscountValue);
    }
    // getResourceName gives the readable package:type/entry form used in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
