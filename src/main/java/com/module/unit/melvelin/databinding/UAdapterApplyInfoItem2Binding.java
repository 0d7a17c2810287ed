/*
 * Binds the layout u_adapter_apply_info_item_2 to typed references for seven required child views,
 * among them an ImageView and a MyTextView for the value. inflate creates the view tree,
 * optionally adds it to a parent, and delegates to bind. bind checks the ids in sequence and
 * returns a binding only if every one resolves. It throws on the first one that does not, and a
 * root that is not a LinearLayout fails at the cast.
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
import com.module.unit.melvelin.R;

public final class UAdapterApplyInfoItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llClear;

  /**
   * 其他信息布局
   */
  @NonNull
  public final LinearLayout llOtherInfo;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MyTextView tvValue;

  /**
   * 底部间隔线
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Only bind calls this, after confirming each view exists, which is what makes the NonNull
   * annotations on the public fields hold.
   */
  private UAdapterApplyInfoItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llOtherInfo, @NonNull TextView tvErrorValue,
      @NonNull TextView tvTitle, @NonNull MyTextView tvValue, @NonNull View vBottomLine) {
    this.rootView = rootView;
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
  public static UAdapterApplyInfoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller is responsible for adding
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterApplyInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root the parent's layout params without
    // attaching it. Attaching is done separately below, and it dereferences parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.u_adapter_apply_info_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterApplyInfoItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching for it. A break therefore leaves id pointing at
    // the first absent view: if iv_arrow and ll_clear resolve but ll_other_info does not, the
    // exception names ll_other_info.
    missingId: {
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

      // Every required view has been found by this point; the root itself is cast to LinearLayout
      // and kept as the value of getRoot.
      return new UAdapterApplyInfoItem2Binding((LinearLayout) rootView, ivArrow, llClear,
          llOtherInfo, tvErrorValue, tvTitle, tvValue, vBottomLine);
    }
    // Builds the error text from the resource name of the failing id, so a layout that drops or
    // renames a view is reported by its id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
