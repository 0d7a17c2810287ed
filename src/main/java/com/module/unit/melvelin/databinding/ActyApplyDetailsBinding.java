/*
 * Holds typed references to the acty_apply_details layout: the root RelativeLayout and fifteen
 * required child views. inflate builds the layout, adds it to a parent if asked, and passes it to
 * bind. bind looks up each id in a fixed order and creates the binding only when every view is
 * found. If any lookup fails, it throws a NullPointerException that names the first missing id, so
 * a caller either gets a complete binding or none.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.refresh.VSwipeRefreshLayout;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.components.attachFile.UploadAttachFileSelectView;

/**
 * Instances come only from bind, so every public field is set to a found, non-null view.
 */
public final class ActyApplyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Attachment picker from the attachFile components package, bound like any other required child.
   */
  @NonNull
  public final UploadAttachFileSelectView customAttachFileSelect;

  @NonNull
  public final LinearLayout llApplyContainer;

  @NonNull
  public final LinearLayout llApplyItemContainer;

  @NonNull
  public final LinearLayout llOrderBtn;

  @NonNull
  public final LinearLayout llVettingContainer;

  @NonNull
  public final VSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final RecyclerView rvSegment;

  @NonNull
  public final RecyclerView rvVetting;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVettingPass;

  @NonNull
  public final TextView tvVettingPassport;

  @NonNull
  public final TextView tvVettingReject;

  /**
   * Private, so that bind is the only entry point and the all-found check cannot be bypassed.
   */
  private ActyApplyDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull UploadAttachFileSelectView customAttachFileSelect,
      @NonNull LinearLayout llApplyContainer, @NonNull LinearLayout llApplyItemContainer,
      @NonNull LinearLayout llOrderBtn, @NonNull LinearLayout llVettingContainer,
      @NonNull VSwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlOperation,
      @NonNull RecyclerView rvSegment, @NonNull RecyclerView rvVetting,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvPassengerName,
      @NonNull TextView tvSubmit, @NonNull TextView tvVettingPass,
      @NonNull TextView tvVettingPassport, @NonNull TextView tvVettingReject) {
    this.rootView = rootView;
    this.customAttachFileSelect = customAttachFileSelect;
    this.llApplyContainer = llApplyContainer;
    this.llApplyItemContainer = llApplyItemContainer;
    this.llOrderBtn = llOrderBtn;
    this.llVettingContainer = llVettingContainer;
    this.refreshLayout = refreshLayout;
    this.rlOperation = rlOperation;
    this.rvSegment = rvSegment;
    this.rvVetting = rvVetting;
    this.topBarContainer = topBarContainer;
    this.tvPassengerName = tvPassengerName;
    this.tvSubmit = tvSubmit;
    this.tvVettingPass = tvVettingPass;
    this.tvVettingPassport = tvVettingPassport;
    this.tvVettingReject = tvVettingReject;
  }

  /**
   * Returns the same view that was passed to bind, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to produce
   * LayoutParams from and are not applied.
   */
  @NonNull
  public static ActyApplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ActyApplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams. Attaching is done
    // separately so the inflated root itself, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.acty_apply_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is still created for the unattached case; the caller then adds getRoot()
    // wherever needed.
    return bind(root);
  }

  /**
   * Can also be used on a view inflated elsewhere, as long as it contains this layout's ids and
   * its root is a RelativeLayout.
   */
  @NonNull
  public static ActyApplyDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching. A break therefore leaves the failing
    // view's id in place for the message after the block.
    missingId: {
      id = R.id.custom_attach_file_select;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      UploadAttachFileSelectView customAttachFileSelect = ViewBindings.findChildViewById(rootView, id);
      if (customAttachFileSelect == null) {
        break missingId;
      }

      id = R.id.ll_apply_container;
      LinearLayout llApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyContainer == null) {
        break missingId;
      }

      id = R.id.ll_apply_item_container;
      LinearLayout llApplyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_order_btn;
      LinearLayout llOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBtn == null) {
        break missingId;
      }

      id = R.id.ll_vetting_container;
      LinearLayout llVettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVettingContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      VSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_operation;
      RelativeLayout rlOperation = ViewBindings.findChildViewById(rootView, id);
      if (rlOperation == null) {
        break missingId;
      }

      id = R.id.rv_segment;
      RecyclerView rvSegment = ViewBindings.findChildViewById(rootView, id);
      if (rvSegment == null) {
        break missingId;
      }

      id = R.id.rv_vetting;
      RecyclerView rvVetting = ViewBindings.findChildViewById(rootView, id);
      if (rvVetting == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_vetting_pass;
      TextView tvVettingPass = ViewBindings.findChildViewById(rootView, id);
      if (tvVettingPass == null) {
        break missingId;
      }

      id = R.id.tv_vetting_passport;
      TextView tvVettingPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvVettingPassport == null) {
        break missingId;
      }

      id = R.id.tv_vetting_reject;
      TextView tvVettingReject = ViewBindings.findChildViewById(rootView, id);
      if (tvVettingReject == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActyApplyDetailsBinding((RelativeLayout) rootView, customAttachFileSelect,
          llApplyContainer, llApplyItemContainer, llOrderBtn, llVettingContainer, refreshLayout,
          rlOperation, rvSegment, rvVetting, topBarContainer, tvPassengerName, tvSubmit,
          tvVettingPass, tvVettingPassport, tvVettingReject);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // "com.module.unit.melvelin:id/rv_vetting". An id with no resource name throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first miss, so a layout lacking several of these views reports only the
    // earliest one in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
