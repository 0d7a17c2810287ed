/*
 * Holds the view_cabin_price layout's LinearLayout root and four MyTextView children after finding
 * them by id. The two inflate overloads create the tree and pass it to bind. bind can also run on
 * a tree inflated elsewhere, as long as its root is a LinearLayout holding all four ids. On
 * success every field is non-null; otherwise bind throws.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class ViewCabinPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvCurrency;

  @NonNull
  public final MyTextView tvOriginPrice;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final MyTextView tvTaxPrice;

  private ViewCabinPriceBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvCurrency,
      @NonNull MyTextView tvOriginPrice, @NonNull MyTextView tvPrice,
      @NonNull MyTextView tvTaxPrice) {
    this.rootView = rootView;
    this.tvCurrency = tvCurrency;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvTaxPrice = tvTaxPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCabinPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout parameters; the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCabinPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the value
    // returned is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_cabin_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCabinPriceBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order tv_currency, tv_origin_price, tv_price, tv_tax_price. The
    // first null ends the block with id naming that child, and later ones are skipped.
    missingId: {
      id = R.id.tv_currency;
      MyTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      MyTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      MyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax_price;
      MyTextView tvTaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxPrice == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root. A different root type in the layout
      // throws ClassCastException here, after all four lookups have succeeded.
      return new ViewCabinPriceBinding((LinearLayout) rootView, tvCurrency, tvOriginPrice, tvPrice,
          tvTaxPrice);
    }
    // Builds a readable message from the id left by the break, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
