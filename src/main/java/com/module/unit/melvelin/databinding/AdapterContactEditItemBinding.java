/*
 * Binds the adapter_contact_edit_item layout to ten typed child fields under a LinearLayout root:
 * an arrow image, four row containers including a delete row, four text views and a plain View.
 * Both inflate overloads lead into bind, which looks up each id in turn and builds the binding
 * only if all ten exist. A missing view stops the search at once and raises a NullPointerException
 * carrying that view's resource name. The layout and this class must therefore declare the same
 * ids.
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

public final class AdapterContactEditItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is not one of the ten looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vLine;

  private AdapterContactEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llContactInfo,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEmail, @NonNull LinearLayout llPhone,
      @NonNull TextView tvDelete, @NonNull TextView tvEmail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContactInfo = llContactInfo;
    this.llDelete = llDelete;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.tvDelete = tvDelete;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterContactEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree without a parent, so its root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // casts.
    View root = inflater.inflate(R.layout.adapter_contact_edit_item, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactEditItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The ten lookups run in the same order as the constructor parameters. This order decides
      // which id is reported when several are absent.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_contact_info;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      // The delete row and its text, tvDelete, are separate lookups, so both ids must exist in the
      // layout.
      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // At this point all ten locals are non-null, so the binding holds no null fields.
      return new AdapterContactEditItemBinding((LinearLayout) rootView, ivArrow, llContactInfo,
          llDelete, llEmail, llPhone, tvDelete, tvEmail, tvName, tvPhone, vLine);
    }
    // Only the break path reaches this line. For example, a layout without tv_phone passes eight
    // checks and breaks at the ninth, so the message names tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
