/*
 * Binds the p_adapter_filter_item_2 layout: a LinearLayout root used as the container, plus a
 * checkbox, a red-dot view, a name label and a price label. inflate creates the tree and bind
 * resolves the four children by id in a fixed order. bind stops with a NullPointerException at the
 * first one missing.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterFilterItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View tvDotRed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private PAdapterFilterItem2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llContainer, @NonNull View tvDotRed, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llContainer = llContainer;
    this.tvDotRed = tvDotRed;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterFilterItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterFilterItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; the view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.p_adapter_filter_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterFilterItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cb_select is the first lookup, so the first assignment to id happens before any break.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The container is the root itself, so this step needs no lookup and cannot fail. Because it
      // sits between lookups, id still holds cb_select here.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_dot_red;
      View tvDotRed = ViewBindings.findChildViewById(rootView, id);
      if (tvDotRed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The last lookup: if everything else resolves and tv_price is absent, the exception names
      // tv_price.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView and llContainer refer to the same object.
      return new PAdapterFilterItem2Binding((LinearLayout) rootView, cbSelect, llContainer,
          tvDotRed, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
