/*
 * Binds a popup layout holding an arrow image, a cancel container and a container for further
 * content, under a LinearLayout root. inflate builds the views from the layout resource and passes
 * the root to bind. bind looks up the three children in order and returns a binding only when all
 * are present. If one is absent, bind throws NullPointerException naming the first absent id.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.common.R;

public final class UPopApplyOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llContentMore;

  /**
   * Callable only from bind, so each of the three view fields is set to a found, non-null view.
   */
  private UPopApplyOperateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llContentMore) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCancel = llCancel;
    this.llContentMore = llContentMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UPopApplyOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller places the root, for example as
    // the content of a popup window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UPopApplyOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params but is never used as the attach
    // target here. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.u_pop_apply_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UPopApplyOperateBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Checked first, so a layout missing iv_arrow and ll_cancel reports iv_arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_content_more;
      LinearLayout llContentMore = ViewBindings.findChildViewById(rootView, id);
      if (llContentMore == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The root itself is cast, not looked
      // up, so it must be a LinearLayout.
      return new UPopApplyOperateBinding((LinearLayout) rootView, ivArrow, llCancel, llContentMore);
    }
    // Builds the message from the id left by the failed step, as a full name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
