/*
 * Binds the item layout's root LinearLayout and eight child views into final fields so callers can
 * reach them without repeated lookups. inflate builds the view tree from the layout resource and
 * passes it to bind. bind looks up each child by id in a fixed order and throws on the first one
 * it cannot find. The binding holds references only and does not change any view.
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

import com.custom.widget.text.MyTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class UViewApplyInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flexValue;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyTextView tvValue;

  @NonNull
  public final View vBottomLine;

  private UViewApplyInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexValue, @NonNull ImageView ivArrow, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llOtherInfo, @NonNull TextView tvErrorValue, @NonNull TextView tvTitle,
      @NonNull MyTextView tvValue, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.flexValue = flexValue;
    this.ivArrow = ivArrow;
    this.llClear = llClear;
    this.llOtherInfo = llOtherInfo;
    this.tvErrorValue = tvErrorValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UViewApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UViewApplyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attachToParent false, so parent only supplies layout params
    // and the adding is done by this method.
    View root = inflater.inflate(R.layout.u_view_apply_info_item, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UViewApplyInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id on the first view not found. For example, if tv_title is absent, id holds
    // R.id.tv_title when control reaches the throw.
    missingId: {
      id = R.id.flex_value;
      FlexboxLayout flexValue = ViewBindings.findChildViewById(rootView, id);
      if (flexValue == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_other_info;
      LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_error_value;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      MyTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Reached only after all eight children were found; the cast requires the layout's root to
      // be a LinearLayout.
      return new UViewApplyInfoItemBinding((LinearLayout) rootView, flexValue, ivArrow, llClear,
          llOtherInfo, tvErrorValue, tvTitle, tvValue, vBottomLine);
    }
    // Reached only through a break above; the failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
