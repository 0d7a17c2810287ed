/*
 * Holds typed references to the views of the u_adapter_apply_segment_item layout: a LinearLayout
 * row with an icon, three text views, three line views and two inner containers. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id and returns a binding only when every one is found; otherwise it throws,
 * naming the first missing id. The root view and llContainer are the same object.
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

public final class UAdapterApplySegmentItemBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts the given view to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not found by id: bind assigns the root view itself here, so llContainer and getRoot() refer to
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOrderContainer;

  @NonNull
  public final LinearLayout llSegmentContainer;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvEnquiry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  private UAdapterApplySegmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOrderContainer, @NonNull LinearLayout llSegmentContainer,
      @NonNull TextView tvBook, @NonNull TextView tvEnquiry, @NonNull TextView tvName,
      @NonNull View vLine, @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.llOrderContainer = llOrderContainer;
    this.llSegmentContainer = llSegmentContainer;
    this.tvBook = tvBook;
    this.tvEnquiry = tvEnquiry;
    this.tvName = tvName;
    this.vLine = vLine;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterApplySegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterApplySegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root's layout params are created for that container, but attaching
    // is always false here: with true, LayoutInflater would return the parent instead of the row
    // root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.u_adapter_apply_segment_item, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterApplySegmentItemBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    // Each step sets id before searching, so a failed lookup breaks out with id still holding that
    // view's id. Lookups stop at the first miss, so if tv_book and v_line are both absent, the
    // message names tv_book.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root serves as llContainer without a lookup, so this view can never be the one
      // reported missing.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_order_container;
      LinearLayout llOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderContainer == null) {
        break missingId;
      }

      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_enquiry;
      TextView tvEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvEnquiry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      return new UAdapterApplySegmentItemBinding((LinearLayout) rootView, ivIcon, llContainer,
          llOrderContainer, llSegmentContainer, tvBook, tvEnquiry, tvName, vLine, vLineBottom,
          vLineTop);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry such as
    // ...:id/tv_name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
