/*
 * Holds typed references to the views of the p_adapter_train_seat_item_new layout: a
 * RelativeLayout root, two FrameLayouts and four MyTextView children. An instance comes from
 * inflate, which builds the layout and passes its root to bind, or from bind directly on a view
 * that is already inflated. bind resolves every child by id and throws as soon as one is absent.
 * All fields are final and set once in the private constructor, so an instance always refers to
 * one view tree.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PAdapterTrainSeatItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flItemContainer;

  @NonNull
  public final FrameLayout flSelect;

  @NonNull
  public final MyTextView tvPriceDiscount;

  @NonNull
  public final MyTextView tvSalePrice;

  @NonNull
  public final MyTextView tvSeatCount;

  @NonNull
  public final MyTextView tvSeatName;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * is set.
   */
  private PAdapterTrainSeatItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flItemContainer, @NonNull FrameLayout flSelect,
      @NonNull MyTextView tvPriceDiscount, @NonNull MyTextView tvSalePrice,
      @NonNull MyTextView tvSeatCount, @NonNull MyTextView tvSeatName) {
    this.rootView = rootView;
    this.flItemContainer = flItemContainer;
    this.flSelect = flSelect;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvSalePrice = tvSalePrice;
    this.tvSeatCount = tvSeatCount;
    this.tvSeatName = tvSeatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterTrainSeatItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterTrainSeatItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.p_adapter_train_seat_item_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterTrainSeatItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the view that was not
    // found. For example, if fl_item_container and fl_select resolve but tv_price_discount does
    // not, id is R.id.tv_price_discount and the exception names it.
    missingId: {
      id = R.id.fl_item_container;
      FrameLayout flItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flItemContainer == null) {
        break missingId;
      }

      id = R.id.fl_select;
      FrameLayout flSelect = ViewBindings.findChildViewById(rootView, id);
      if (flSelect == null) {
        break missingId;
      }

      id = R.id.tv_price_discount;
      MyTextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      MyTextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_seat_count;
      MyTextView tvSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCount == null) {
        break missingId;
      }

      id = R.id.tv_seat_name;
      MyTextView tvSeatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other root view throws
      // ClassCastException.
      return new PAdapterTrainSeatItemNewBinding((RelativeLayout) rootView, flItemContainer,
          flSelect, tvPriceDiscount, tvSalePrice, tvSeatCount, tvSeatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
