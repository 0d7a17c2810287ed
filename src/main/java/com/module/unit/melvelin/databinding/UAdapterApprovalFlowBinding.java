/*
 * Binds the u_adapter_approval_flow layout, a LinearLayout row with two image views, six text
 * views and two line views, to final fields that callers read directly. inflate creates the view
 * tree and hands its root to bind. bind resolves all ten children by id in a fixed order and
 * builds the binding only if every lookup succeeds. A single missing view ends the lookups and
 * raises a NullPointerException that carries that view's resource name, so a mismatched layout
 * fails as soon as it is bound rather than later when a field is used.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UAdapterApprovalFlowBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout; getRoot returns this, while the other fields are its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNodeName;

  @NonNull
  public final ImageView ivNodeState;

  @NonNull
  public final TextView tvApprovalDate;

  @NonNull
  public final TextView tvApprovalName;

  @NonNull
  public final TextView tvApprovalRemarks;

  @NonNull
  public final TextView tvDealingWithPeople;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvReVetting;

  @NonNull
  public final View vApprovalLine;

  @NonNull
  public final View vBottom;

  private UAdapterApprovalFlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNodeName,
      @NonNull ImageView ivNodeState, @NonNull TextView tvApprovalDate,
      @NonNull TextView tvApprovalName, @NonNull TextView tvApprovalRemarks,
      @NonNull TextView tvDealingWithPeople, @NonNull TextView tvNodeName,
      @NonNull TextView tvReVetting, @NonNull View vApprovalLine, @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivNodeName = ivNodeName;
    this.ivNodeState = ivNodeState;
    this.tvApprovalDate = tvApprovalDate;
    this.tvApprovalName = tvApprovalName;
    this.tvApprovalRemarks = tvApprovalRemarks;
    this.tvDealingWithPeople = tvDealingWithPeople;
    this.tvNodeName = tvNodeName;
    this.tvReVetting = tvReVetting;
    this.vApprovalLine = vApprovalLine;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterApprovalFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterApprovalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the row root, which bind needs;
    // attaching with true would return the parent instead.
    View root = inflater.inflate(R.layout.u_adapter_approval_flow, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterApprovalFlowBinding bind(@NonNull View rootView) {
    // id is written before every lookup and read only on the failure path below, so it always
    // holds the id that was last searched.
    @SuppressWarnings("ConstantConditions")
    int id;
    // The labeled block acts as a shared failure exit: any null lookup breaks to the code after it
    // instead of repeating the error handling ten times.
    missingId: {
      // Lookup order decides which id is reported when several views are missing: if both
      // tv_node_name and v_bottom are absent, the search stops at tv_node_name and names it.
      id = R.id.iv_node_name;
      ImageView ivNodeName = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeName == null) {
        break missingId;
      }

      id = R.id.iv_node_state;
      ImageView ivNodeState = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeState == null) {
        break missingId;
      }

      id = R.id.tv_approval_date;
      TextView tvApprovalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalDate == null) {
        break missingId;
      }

      id = R.id.tv_approval_name;
      TextView tvApprovalName = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalName == null) {
        break missingId;
      }

      id = R.id.tv_approval_remarks;
      TextView tvApprovalRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalRemarks == null) {
        break missingId;
      }

      id = R.id.tv_dealing_with_people;
      TextView tvDealingWithPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvDealingWithPeople == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_re_vetting;
      TextView tvReVetting = ViewBindings.findChildViewById(rootView, id);
      if (tvReVetting == null) {
        break missingId;
      }

      id = R.id.v_approval_line;
      View vApprovalLine = ViewBindings.findChildViewById(rootView, id);
      if (vApprovalLine == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new UAdapterApprovalFlowBinding((LinearLayout) rootView, ivNodeName, ivNodeState,
          tvApprovalDate, tvApprovalName, tvApprovalRemarks, tvDealingWithPeople, tvNodeName,
          tvReVetting, vApprovalLine, vBottom);
    }
    // Resolves the id to a name like package:id/tv_re_vetting for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
