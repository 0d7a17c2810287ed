/*
 * Wraps the dialog_hotel_star_price layout in twelve typed view fields plus its LinearLayout root.
 * The fields cover a two-thumb seek bar, level and price lists with their containers, title, price
 * and action texts, and a background view. inflate inflates the layout against an optional parent,
 * attaches it only on request, and passes the root to bind. bind resolves the ids one by one in
 * field order. It returns a fully populated instance, or throws NullPointerException naming the
 * first id it could not find, so no partially bound object is ever returned.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.slide.DoubleSlideSeekBar;
import com.module.unit.melvelin.R;

public final class DialogHotelStarPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DoubleSlideSeekBar dsSeekBar;

  @NonNull
  public final LinearLayout llHotelLevel;

  @NonNull
  public final LinearLayout llHotelPrice;

  @NonNull
  public final RecyclerView rvHotelLevel;

  @NonNull
  public final RecyclerView rvHotelPrice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHotelLevelTitle;

  @NonNull
  public final TextView tvHotelPrice;

  @NonNull
  public final TextView tvHotelPriceTitle;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vBg;

  /**
   * Receives the twelve views in the same order as the field declarations and bind's return
   * statement; keep those three orders aligned whenever a view is added or removed.
   */
  private DialogHotelStarPriceBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleSlideSeekBar dsSeekBar, @NonNull LinearLayout llHotelLevel,
      @NonNull LinearLayout llHotelPrice, @NonNull RecyclerView rvHotelLevel,
      @NonNull RecyclerView rvHotelPrice, @NonNull TextView tvConfirm,
      @NonNull TextView tvHotelLevelTitle, @NonNull TextView tvHotelPrice,
      @NonNull TextView tvHotelPriceTitle, @NonNull TextView tvMaxPrice,
      @NonNull TextView tvReset, @NonNull View vBg) {
    this.rootView = rootView;
    this.dsSeekBar = dsSeekBar;
    this.llHotelLevel = llHotelLevel;
    this.llHotelPrice = llHotelPrice;
    this.rvHotelLevel = rvHotelLevel;
    this.rvHotelPrice = rvHotelPrice;
    this.tvConfirm = tvConfirm;
    this.tvHotelLevelTitle = tvHotelLevelTitle;
    this.tvHotelPrice = tvHotelPrice;
    this.tvHotelPriceTitle = tvHotelPriceTitle;
    this.tvMaxPrice = tvMaxPrice;
    this.tvReset = tvReset;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelStarPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelStarPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false yields the layout root with layout params built
    // from parent; the separate addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_hotel_star_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelStarPriceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and share one id variable; the first null breaks out of this block
    // to the exception, and later ids are not checked.
    missingId: {
      id = R.id.ds_seek_bar;
      DoubleSlideSeekBar dsSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dsSeekBar == null) {
        break missingId;
      }

      id = R.id.ll_hotel_level;
      LinearLayout llHotelLevel = ViewBindings.findChildViewById(rootView, id);
      if (llHotelLevel == null) {
        break missingId;
      }

      id = R.id.ll_hotel_price;
      LinearLayout llHotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (llHotelPrice == null) {
        break missingId;
      }

      id = R.id.rv_hotel_level;
      RecyclerView rvHotelLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelLevel == null) {
        break missingId;
      }

      id = R.id.rv_hotel_price;
      RecyclerView rvHotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvHotelPrice == null) {
        break missingId;
      }

      // R.id values are shared across the module, so tv_confirm and v_bg use the same ids as in
      // other dialogs; the lookup is scoped to this rootView, so it finds this layout's views.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hotel_level_title;
      TextView tvHotelLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_hotel_price;
      TextView tvHotelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelPrice == null) {
        break missingId;
      }

      id = R.id.tv_hotel_price_title;
      TextView tvHotelPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_max_price;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found; a layout whose top
      // element has a different type throws ClassCastException here.
      return new DialogHotelStarPriceBinding((LinearLayout) rootView, dsSeekBar, llHotelLevel,
          llHotelPrice, rvHotelLevel, rvHotelPrice, tvConfirm, tvHotelLevelTitle, tvHotelPrice,
          tvHotelPriceTitle, tvMaxPrice, tvReset, vBg);
    }
    // getResourceName gives the readable package:type/entry form of the failing id, for example
    // the v_bg entry when only the background view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
