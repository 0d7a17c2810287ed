/*
 * Binds the plain hotel list item: a LinearLayout root with fourteen required children. Compared
 * with the collection-item binding, it has no swipe root, llContent, llRight or tvDelete, and adds
 * rlCollection and tvTaxTitle. inflate creates the tree and optionally attaches it. bind then
 * resolves every id in order and either constructs the binding or throws naming the first missing
 * id.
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

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class AdapterHotelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexHotelStart;

  @NonNull
  public final FlexboxLayout flexHotelTagContainer;

  @NonNull
  public final ImageView ivHotel;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final TextView tvCurrency;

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
  public final TextView tvTaxTitle;

  @NonNull
  public final View vTop;

  /**
   * Parameters are matched by position, and nine of them are TextViews. Keep this order in step
   * with the call at the end of bind, or views end up in the wrong fields.
   */
  private AdapterHotelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexHotelStart, @NonNull FlexboxLayout flexHotelTagContainer,
      @NonNull ImageView ivHotel, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlCollection, @NonNull TextView tvCurrency, @NonNull TextView tvFrom,
      @NonNull TextView tvHotelAddress, @NonNull TextView tvHotelDistance,
      @NonNull TextView tvHotelName, @NonNull TextView tvPrice, @NonNull TextView tvSoldOut,
      @NonNull TextView tvTaxTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.flexHotelStart = flexHotelStart;
    this.flexHotelTagContainer = flexHotelTagContainer;
    this.ivHotel = ivHotel;
    this.llPrice = llPrice;
    this.rlCollection = rlCollection;
    this.tvCurrency = tvCurrency;
    this.tvFrom = tvFrom;
    this.tvHotelAddress = tvHotelAddress;
    this.tvHotelDistance = tvHotelDistance;
    this.tvHotelName = tvHotelName;
    this.tvPrice = tvPrice;
    this.tvSoldOut = tvSoldOut;
    this.tvTaxTitle = tvTaxTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static AdapterHotelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a detached root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's LayoutParams on the root while
    // returning the root itself.
    View root = inflater.inflate(R.layout.adapter_hotel_list_item, parent, false);
    // A true flag with a null parent fails on addView, so callers passing true must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotelListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw, with id left pointing
    // at the view that was not found.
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

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast on assignment, so a view of another type with
      // this id throws ClassCastException here rather than yielding null.
      id = R.id.rl_collection;
      RelativeLayout rlCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlCollection == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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

      id = R.id.tv_tax_title;
      TextView tvTaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new AdapterHotelListItemBinding((LinearLayout) rootView, flexHotelStart,
          flexHotelTagContainer, ivHotel, llPrice, rlCollection, tvCurrency, tvFrom, tvHotelAddress,
          tvHotelDistance, tvHotelName, tvPrice, tvSoldOut, tvTaxTitle, vTop);
    }
    // The NPE message carries the full resource name of the first missing id, e.g. tv_tax_title
    // when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
