/*
 * Wraps the stop-item layout, a LinearLayout root with one TextView child, so callers reach that
 * text view through a final field. The inflate overloads inflate the layout and delegate to bind,
 * which either returns the binding or throws when the child is absent.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PViewEnquiryStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStopInfo;

  private PViewEnquiryStopItemBinding(@NonNull LinearLayout rootView,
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
  public static PViewEnquiryStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewEnquiryStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_view_enquiry_stop_item, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewEnquiryStopItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    missingId: {
      id = R.id.tv_stop_info;
      TextView tvStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopInfo == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // LinearLayout, even when the child lookup has succeeded.
      return new PViewEnquiryStopItemBinding((LinearLayout) rootView, tvStopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
