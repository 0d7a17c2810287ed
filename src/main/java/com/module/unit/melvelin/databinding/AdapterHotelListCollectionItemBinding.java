/*
 * Binds the hotel collection list item, whose root is an EasySwipeMenuLayout, and exposes fifteen
 * child views: two flexbox containers, an image, three linear layouts, eight text views and one
 * plain View. Control always runs from inflate to bind to the private constructor. bind checks the
 * ids in a fixed order and stops at the first one missing. All fields are final and set once, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.module.unit.melvelin.databinding;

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

import com.google.android.flexbox.FlexboxLayout;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.module.unit.melvelin.R;

public final class AdapterHotelListCollectionItemBinding implements ViewBinding {
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final FlexboxLayout flexHotelStart;

  @NonNull
  public final FlexboxLayout flexHotelTagContainer;

  @NonNull
  public final ImageView ivHotel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvHotelAddress;

  @NonNull
  public final TextView tvHotelDistance;

  @NonNull
  public final TextView tvHotelName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final View vTop;

  /**
   * Arguments are positional and many share the TextView type, so the order here must match the
   * call in bind. Swapping two of them would still compile but would bind the wrong views.
   */
  private AdapterHotelListCollectionItemBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull FlexboxLayout flexHotelStart, @NonNull FlexboxLayout flexHotelTagContainer,
      @NonNull ImageView ivHotel, @NonNull LinearLayout llContent, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llRight, @NonNull TextView tvCurrency, @NonNull TextView tvDelete,
      @NonNull TextView tvFrom, @NonNull TextView tvHotelAddress,
      @NonNull TextView tvHotelDistance, @NonNull TextView tvHotelName, @NonNull TextView tvPrice,
      @NonNull TextView tvSoldOut, @NonNull View vTop) {
    this.rootView = rootView;
    this.flexHotelStart = flexHotelStart;
    this.flexHotelTagContainer = flexHotelTagContainer;
    this.ivHotel = ivHotel;
    this.llContent = llContent;
    this.llPrice = llPrice;
    this.llRight = llRight;
    this.tvCurrency = tvCurrency;
    this.tvDelete = tvDelete;
    this.tvFrom = tvFrom;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelDistance = tvHotelDistance;
    this.tvHotelName = tvHotelName;
    this.tvPrice = tvPrice;
    this.tvSoldOut = tvSoldOut;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    // The return type is narrowed to EasySwipeMenuLayout, so callers can reach the swipe layout's
    // own methods without casting.
    return rootView;
  }

  @NonNull
  public static AdapterHotelListCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams. The caller must supply params when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotelListCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so this returns the item root, not
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.adapter_hotel_list_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotelListCollectionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a lookup returns null and breaks out, id names
    // exactly that view. Lookups run in the listed order, so if several views are missing only the
    // first is reported. For example, with both tv_price and v_top absent, the error names
    // tv_price.
    missingId: {
      id = R.id.flex_hotel_start;
      FlexboxLayout flexHotelStart = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelStart == null) {
        break missingId;
      }

      id = R.id.flex_hotel_tag_container;
      FlexboxLayout flexHotelTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_hotel;
      ImageView ivHotel = ViewBindings.findChildViewById(rootView, id);
      if (ivHotel == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_hotel_address;
      TextView tvHotelAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotel_distance;
      TextView tvHotelDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelDistance == null) {
        break missingId;
      }

      id = R.id.tv_hotel_name;
      TextView tvHotelName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // vTop is typed as plain View, so any widget carrying this id satisfies the lookup.
      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be an EasySwipeMenuLayout, otherwise
      // ClassCastException is thrown.
      return new AdapterHotelListCollectionItemBinding((EasySwipeMenuLayout) rootView,
          flexHotelStart, flexHotelTagContainer, ivHotel, llContent, llPrice, llRight, tvCurrency,
          tvDelete, tvFrom, tvHotelAddress, tvHotelDistance, tvHotelName, tvPrice, tvSoldOut, vTop);
    }
    // getResourceName returns the package:type/entry form, so for tv_price the message ends in
    // ":id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
