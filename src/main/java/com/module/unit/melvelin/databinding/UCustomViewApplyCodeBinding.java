/*
 * Connects the apply-code layout to typed fields: a code edit view, an add-contact image, close
 * and more controls, an info row, an item container and a title text. The outer LinearLayout is
 * both the root and the apply container. The inflate overloads create the tree and delegate to
 * bind, which resolves six child ids in order and fails on the first one absent. The binding keeps
 * only these references and adds no state or behaviour of its own.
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

import com.custom.widget.text.MyEditView;
import com.module.unit.melvelin.R;

public final class UCustomViewApplyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyEditView etApplyCode;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final LinearLayout llApplyClose;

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

  private UCustomViewApplyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditView etApplyCode, @NonNull ImageView ivAddContact,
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
  public static UCustomViewApplyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UCustomViewApplyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the parent shape layout params but keeps
    // the returned root as the layout's own root. The later addView then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.u_custom_view_apply_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UCustomViewApplyCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Between two lookups, id always equals the last id tried. For example, if ll_apply_more is
    // missing, id holds R.id.ll_apply_more at the break and the title lookup is skipped.
    missingId: {
      id = R.id.et_apply_code;
      MyEditView etApplyCode = ViewBindings.findChildViewById(rootView, id);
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

      // This field is the root itself rather than a child, because findChildViewById only searches
      // below the root. It is assigned without touching id, so it can never be named as missing.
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

      // rootView is cast twice, once as the root and once as the container, so both fields refer
      // to the same LinearLayout.
      return new UCustomViewApplyCodeBinding((LinearLayout) rootView, etApplyCode, ivAddContact,
          llApplyClose, llApplyContainer, llApplyInfo, llApplyItemContainer, llApplyMore,
          tvApplyTitle);
    }
    // Converts the failing numeric id into its resource name so the exception names the layout
    // entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
