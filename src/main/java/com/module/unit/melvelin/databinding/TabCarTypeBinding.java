/*
 * Binds a layout whose root is a LinearLayout to four child views, one View and three TextViews,
 * and exposes the root a second time as llContainer. inflate hands the inflated root to bind,
 * which checks the children in order and builds the instance once all are present; otherwise it
 * throws, naming the missing id.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class TabCarTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one cast of the root.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View tabItemLine;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPriceStart;

  @NonNull
  public final TextView tvTitle;

  private TabCarTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull View tabItemLine, @NonNull TextView tvCount, @NonNull TextView tvPriceStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tabItemLine = tabItemLine;
    this.tvCount = tvCount;
    this.tvPriceStart = tvPriceStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives parent-based layout params yet
    // returns this layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabCarTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException
      // even when every child exists; the root cannot come from findChildViewById, which searches
      // only below it.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tab_item_line;
      View tabItemLine = ViewBindings.findChildViewById(rootView, id);
      if (tabItemLine == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price_start;
      TextView tvPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TabCarTypeBinding((LinearLayout) rootView, llContainer, tabItemLine, tvCount,
          tvPriceStart, tvTitle);
    }
    // Example: a missing tv_price_start leaves id equal to R.id.tv_price_start, and tab_item_line
    // and tv_count, already found, are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
