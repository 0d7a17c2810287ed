/*
 * Binds custom_view_apply_code, exposing an HsEditText, an ImageView, a TextView and five
 * LinearLayouts, one of which is the root itself. bind finds six children by ID in a fixed order
 * and takes the container directly from the root. It throws, naming the first ID that is absent,
 * so only a complete set reaches the private constructor. As a result llApplyContainer and
 * getRoot() return the same object.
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

import com.custom.widget.text.HsEditText;
import com.module.unit.melvelin.R;

public final class CustomViewApplyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HsEditText etApplyCode;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final LinearLayout llApplyClose;

  /**
   * Holds the same instance as rootView; bind assigns it from the root rather than finding it by a
   * lookup.
   */
  @NonNull
  public final LinearLayout llApplyContainer;

  @NonNull
  public final LinearLayout llApplyInfo;

  @NonNull
  public final LinearLayout llApplyItemContainer;

  @NonNull
  public final LinearLayout llApplyMore;

  @NonNull
  public final TextView tvApplyTitle;

  private CustomViewApplyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull HsEditText etApplyCode, @NonNull ImageView ivAddContact,
      @NonNull LinearLayout llApplyClose, @NonNull LinearLayout llApplyContainer,
      @NonNull LinearLayout llApplyInfo, @NonNull LinearLayout llApplyItemContainer,
      @NonNull LinearLayout llApplyMore, @NonNull TextView tvApplyTitle) {
    this.rootView = rootView;
    this.etApplyCode = etApplyCode;
    this.ivAddContact = ivAddContact;
    this.llApplyClose = llApplyClose;
    this.llApplyContainer = llApplyContainer;
    this.llApplyInfo = llApplyInfo;
    this.llApplyItemContainer = llApplyItemContainer;
    this.llApplyMore = llApplyMore;
    this.tvApplyTitle = tvApplyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewApplyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens by hand below, and a true
    // flag with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.custom_view_apply_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewApplyCodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      id = R.id.et_apply_code;
      HsEditText etApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (etApplyCode == null) {
        break missingId;
      }

      id = R.id.iv_add_contact;
      ImageView ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.ll_apply_close;
      LinearLayout llApplyClose = ViewBindings.findChildViewById(rootView, id);
      if (llApplyClose == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only the
      // root's descendants and would not match the root's own ID. The cast runs before the
      // remaining lookups, so a root that is not a LinearLayout fails here with ClassCastException
      // even if later children are also missing.
      LinearLayout llApplyContainer = (LinearLayout) rootView;

      id = R.id.ll_apply_info;
      LinearLayout llApplyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llApplyInfo == null) {
        break missingId;
      }

      id = R.id.ll_apply_item_container;
      LinearLayout llApplyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llApplyItemContainer == null) {
        break missingId;
      }

      id = R.id.ll_apply_more;
      LinearLayout llApplyMore = ViewBindings.findChildViewById(rootView, id);
      if (llApplyMore == null) {
        break missingId;
      }

      id = R.id.tv_apply_title;
      TextView tvApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitle == null) {
        break missingId;
      }

      // rootView is passed twice over: once as the root and once, through llApplyContainer, as the
      // container field.
      return new CustomViewApplyCodeBinding((LinearLayout) rootView, etApplyCode, ivAddContact,
          llApplyClose, llApplyContainer, llApplyInfo, llApplyItemContainer, llApplyMore,
          tvApplyTitle);
    }
    // Reached only from a break, with id naming the failed lookup; a missing tv_apply_title, for
    // example, gives a message ending in id/tv_apply_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
