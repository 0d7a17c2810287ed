/*
 * Connects the order-style apply-code layout to typed fields: a LinearLayout root with a code row
 * and its container, an item-details container, the code text and its title. The inflate overloads
 * create the view tree and pass it to bind. bind checks five child ids in a fixed order and throws
 * on the first absent one, so a returned binding has every field set.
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

import com.custom.widget.text.MyTextView;
import com.module.unit.melvelin.R;

public final class UCustomViewApplyOrderNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyCode;

  @NonNull
  public final LinearLayout llApplyCodeContainer;

  @NonNull
  public final LinearLayout llItemDetails;

  @NonNull
  public final MyTextView tvApplyCode;

  @NonNull
  public final TextView tvApplyCodeTitle;

  private UCustomViewApplyOrderNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyCode, @NonNull LinearLayout llApplyCodeContainer,
      @NonNull LinearLayout llItemDetails, @NonNull MyTextView tvApplyCode,
      @NonNull TextView tvApplyCodeTitle) {
    this.rootView = rootView;
    this.llApplyCode = llApplyCode;
    this.llApplyCodeContainer = llApplyCodeContainer;
    this.llItemDetails = llItemDetails;
    this.tvApplyCode = tvApplyCode;
    this.tvApplyCodeTitle = tvApplyCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UCustomViewApplyOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewApplyOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The explicit addView below performs attachment, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.u_custom_view_apply_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewApplyOrderNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from ll_apply_code to tv_apply_code_title. If ll_item_details is missing, id
    // equals R.id.ll_item_details at the break, and the two text lookups never run.
    missingId: {
      id = R.id.ll_apply_code;
      LinearLayout llApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCode == null) {
        break missingId;
      }

      id = R.id.ll_apply_code_container;
      LinearLayout llApplyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyCodeContainer == null) {
        break missingId;
      }

      id = R.id.ll_item_details;
      LinearLayout llItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (llItemDetails == null) {
        break missingId;
      }

      id = R.id.tv_apply_code;
      MyTextView tvApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCode == null) {
        break missingId;
      }

      id = R.id.tv_apply_code_title;
      TextView tvApplyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCodeTitle == null) {
        break missingId;
      }

      // All five children come from successful lookups. The root is cast to LinearLayout, so a
      // different root class throws ClassCastException.
      return new UCustomViewApplyOrderNewBinding((LinearLayout) rootView, llApplyCode,
          llApplyCodeContainer, llItemDetails, tvApplyCode, tvApplyCodeTitle);
    }
    // getResourceName converts the failing id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
