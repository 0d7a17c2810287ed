/*
 * Binds the view_enquiry_transfer_item layout, a LinearLayout root holding one tv_transfer_info
 * text view. Either inflate overload creates the tree and hands it to bind, which builds the
 * binding only if that text view is found.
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
 * Flight query transfer item view
 *
 */
public final class ViewEnquiryTransferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTransferInfo;

  private ViewEnquiryTransferItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTransferInfo) {
    this.rootView = rootView;
    this.tvTransferInfo = tvTransferInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnquiryTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root keeps only the layout params declared in the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnquiryTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attaching happens by hand and
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_enquiry_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnquiryTransferItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one id is checked, so any break reports tv_transfer_info through the shared error path
    // below.
    missingId: {
      id = R.id.tv_transfer_info;
      // A view under this id that is not a TextView throws ClassCastException here instead of the
      // missing-view error.
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewEnquiryTransferItemBinding((LinearLayout) rootView, tvTransferInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
