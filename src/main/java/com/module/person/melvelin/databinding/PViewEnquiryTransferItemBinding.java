/*
 * Holds the transfer-item layout's LinearLayout root and its single TextView child, which bind
 * finds once by id. Both inflate overloads end in bind, so a layout without that child fails the
 * same way whether it was inflated here or elsewhere.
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

public final class PViewEnquiryTransferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTransferInfo;

  private PViewEnquiryTransferItemBinding(@NonNull LinearLayout rootView,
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
  public static PViewEnquiryTransferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewEnquiryTransferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout parameters; adding to it is left to the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.p_view_enquiry_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewEnquiryTransferItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    missingId: {
      id = R.id.tv_transfer_info;
      // Only the descendants of rootView are searched, so a root that itself carries this id does
      // not satisfy the lookup.
      TextView tvTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferInfo == null) {
        break missingId;
      }

      return new PViewEnquiryTransferItemBinding((LinearLayout) rootView, tvTransferInfo);
    }
    // tv_transfer_info is the only lookup, so id still holds R.id.tv_transfer_info here and the
    // message always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
