/*
 * Holds typed references to the views of the dialog_hotel_star_price_filter layout, whose root is
 * a LinearLayout. Both inflate overloads inflate that layout and hand the new root to bind. bind
 * looks up thirteen child views by id in a fixed order. It either builds the object through the
 * private constructor or throws on the first id it cannot find. Once built, the object only stores
 * references and never rereads the view tree.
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

import com.custom.widget.bar.HsTitleBar;
import com.custom.widget.slide.DoubleSlideSeekBar;
import com.module.unit.melvelin.R;

public final class DialogHotelStarPriceFilterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and non-null because bind reaches the constructor only after
   * all thirteen lookups succeed, so callers need no null checks.
   */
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
  public final HsTitleBar topBarContainer;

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
   * Only bind calls this. Its argument order must match the call there field for field, since
   * several parameters share a type and a swap would still compile.
   */
  private DialogHotelStarPriceFilterBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleSlideSeekBar dsSeekBar, @NonNull LinearLayout llHotelLevel,
      @NonNull LinearLayout llHotelPrice, @NonNull RecyclerView rvHotelLevel,
      @NonNull RecyclerView rvHotelPrice, @NonNull HsTitleBar topBarContainer,
      @NonNull TextView tvConfirm, @NonNull TextView tvHotelLevelTitle,
      @NonNull TextView tvHotelPrice, @NonNull TextView tvHotelPriceTitle,
      @NonNull TextView tvMaxPrice, @NonNull TextView tvReset, @NonNull View vBg) {
    this.rootView = rootView;
    this.dsSeekBar = dsSeekBar;
    this.llHotelLevel = llHotelLevel;
    this.llHotelPrice = llHotelPrice;
    this.rvHotelLevel = rvHotelLevel;
    this.rvHotelPrice = rvHotelPrice;
    this.topBarContainer = topBarContainer;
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

  /**
   * Inflates with no parent, so nothing is attached and the root receives no layout params from a
   * container.
   */
  @NonNull
  public static DialogHotelStarPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelStarPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the explicit addView below. With attachToParent true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_hotel_star_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, or any view whose subtree carries the same ids and which is
   * itself a LinearLayout; any other view fails either in a lookup or at the cast.
   */
  @NonNull
  public static DialogHotelStarPriceFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block and skips the return. id still holds the id that
    // was being looked up, so the code after the block reports exactly that one and not a later
    // one.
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

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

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

      return new DialogHotelStarPriceFilterBinding((LinearLayout) rootView, dsSeekBar,
          llHotelLevel, llHotelPrice, rvHotelLevel, rvHotelPrice, topBarContainer, tvConfirm,
          tvHotelLevelTitle, tvHotelPrice, tvHotelPriceTitle, tvMaxPrice, tvReset, vBg);
    }
    // Example: if tv_hotel_price is absent while the earlier lookups succeed, id is
    // R.id.tv_hotel_price here. The message then ends with id/tv_hotel_price, the
    // package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
