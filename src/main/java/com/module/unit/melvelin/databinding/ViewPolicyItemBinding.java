/*
 * Wraps the view_policy_item layout with references to a LinearLayout section and a TextView under
 * a LinearLayout root. inflate builds the root and passes it to bind, which finds both views by id
 * and throws an exception naming the first id not found.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewPolicyItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llCopyTicketNo;

  public final TextView tvPolicyNo;

  private ViewPolicyItemBinding(LinearLayout rootView, LinearLayout llCopyTicketNo,
      TextView tvPolicyNo) {
    this.rootView = rootView;
    this.llCopyTicketNo = llCopyTicketNo;
    this.tvPolicyNo = tvPolicyNo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewPolicyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPolicyItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root. When attachToParent is
    // true the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_policy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPolicyItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_copy_ticket_no;
      LinearLayout llCopyTicketNo = ViewBindings.findChildViewById(rootView, id);
      if (llCopyTicketNo == null) {
        break missingId;
      }

      id = R.id.tv_policy_no;
      TextView tvPolicyNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyNo == null) {
        break missingId;
      }

      // This point is reached only when both lookups succeed, so neither field is ever null. The
      // root cast needs a LinearLayout.
      return new ViewPolicyItemBinding((LinearLayout) rootView, llCopyTicketNo, tvPolicyNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
