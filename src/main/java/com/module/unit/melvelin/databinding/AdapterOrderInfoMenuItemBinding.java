/*
 * Binds the adapter_order_info_menu_item layout, whose LinearLayout root must contain two
 * LinearLayouts, a TextView and a MyTextView, all looked up by bind in that order; the inflate
 * methods inflate the layout and call bind, and a missing ID raises an exception naming it, so a
 * returned binding never holds null fields.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class AdapterOrderInfoMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final LinearLayout llItemDetails;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyTextView tvValue;

  private AdapterOrderInfoMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemContainer, @NonNull LinearLayout llItemDetails,
      @NonNull TextView tvTitle, @NonNull MyTextView tvValue) {
    this.rootView = rootView;
    this.llItemContainer = llItemContainer;
    this.llItemDetails = llItemDetails;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderInfoMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderInfoMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the item root, which is what bind
    // needs; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.adapter_order_info_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderInfoMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_item_details;
      LinearLayout llItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (llItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      // The generic lookup result is cast on assignment, so a view with this ID that is not a
      // MyTextView raises ClassCastException instead of the missing-view exception.
      MyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdapterOrderInfoMenuItemBinding((LinearLayout) rootView, llItemContainer,
          llItemDetails, tvTitle, tvValue);
    }
    // Example: with tv_title absent, the two LinearLayout lookups pass, and id holds R.id.tv_title
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
