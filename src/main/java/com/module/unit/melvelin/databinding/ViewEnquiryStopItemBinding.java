/*
 * Binds the single-child view_enquiry_stop_item layout, exposing its LinearLayout root and its
 * tv_stop_info text view through final fields. Inflate builds the tree and calls bind, which
 * throws if the text view is absent.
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

/**
 * Flight query stop item view
 *
 */
public final class ViewEnquiryStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStopInfo;

  private ViewEnquiryStopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStopInfo) {
    this.rootView = rootView;
    this.tvStopInfo = tvStopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnquiryStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquiryStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; a later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_enquiry_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquiryStopItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With one lookup, a break always means tv_stop_info is the id reported in the exception.
    missingId: {
      id = R.id.tv_stop_info;
      TextView tvStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopInfo == null) {
        break missingId;
      }

      // Casts the root, so a non-LinearLayout top view throws ClassCastException.
      return new ViewEnquiryStopItemBinding((LinearLayout) rootView, tvStopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
