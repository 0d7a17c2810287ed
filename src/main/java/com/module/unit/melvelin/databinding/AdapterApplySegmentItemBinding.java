/*
 * Gives typed access to the views of the adapter_apply_segment_item layout: an icon, three
 * LinearLayouts, three TextViews and three plain Views. An inflate call creates the root and
 * passes it to bind, which finds each child by id in order and constructs the binding only when
 * all of them are present. If any child is absent, bind reports that id in a NullPointerException.
 * llContainer is the root itself rather than a child found by id.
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

public final class AdapterApplySegmentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to llContainer; bind casts the root to LinearLayout before
   * constructing, so this type is fixed by the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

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

  /**
   * The three line fields are typed as plain View, so any view class with that id satisfies the
   * lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Only bind calls this, so all ten views are present once an instance exists.
   */
  private AdapterApplySegmentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llOrderContainer,
      @NonNull LinearLayout llSegmentContainer, @NonNull TextView tvBook,
      @NonNull TextView tvEnquiry, @NonNull TextView tvName, @NonNull View vLine,
      @NonNull View vLineBottom, @NonNull View vLineTop) {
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
  public static AdapterApplySegmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApplySegmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the explicit addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.adapter_apply_segment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApplySegmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the error path; because id is updated before
    // each search, it names the first missing view when the block is left.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // llContainer is the root cast to LinearLayout, not a child search, so it fails with
      // ClassCastException rather than the missing-id error if the root has another type.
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

      // The argument order matches the constructor; several arguments share the LinearLayout,
      // TextView or View type, so a swap would still compile but would bind the wrong views.
      return new AdapterApplySegmentItemBinding((LinearLayout) rootView, ivIcon, llContainer,
          llOrderContainer, llSegmentContainer, tvBook, tvEnquiry, tvName, vLine, vLineBottom,
          vLineTop);
    }
    // Converts the failing id into its resource name, for example package:id/v_line_top when only
    // that line is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
