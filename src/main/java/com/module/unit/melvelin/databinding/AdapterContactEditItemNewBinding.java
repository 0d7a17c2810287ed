/*
 * Binds the adapter_contact_edit_item_new layout: a LinearLayout root with nine required children,
 * namely four LinearLayout containers, four text views and a plain View. inflate builds the tree
 * and passes the root to bind. bind checks each id in a set order and keeps the current id in a
 * shared local. At the first miss it throws a NullPointerException with that id's resource name. A
 * returned binding therefore has every field filled, so callers can use the fields without null
 * checks.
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

import com.module.unit.melvelin.R;

public final class AdapterContactEditItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactInfo;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llIncompleteInformation;

  @NonNull
  public final LinearLayout rlEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIncompleteInformation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vLine;

  private AdapterContactEditItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContactInfo, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llIncompleteInformation, @NonNull LinearLayout rlEdit,
      @NonNull TextView tvEmail, @NonNull TextView tvIncompleteInformation,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View vLine) {
    this.rootView = rootView;
    this.llContactInfo = llContactInfo;
    this.llDelete = llDelete;
    this.llIncompleteInformation = llIncompleteInformation;
    this.rlEdit = rlEdit;
    this.tvEmail = tvEmail;
    this.tvIncompleteInformation = tvIncompleteInformation;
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
  public static AdapterContactEditItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience entry that leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterContactEditItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies its layout params. Attaching is handled below, so the inflater returns
    // the layout root.
    View root = inflater.inflate(R.layout.adapter_contact_edit_item_new, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterContactEditItemNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups follow this order, so an absent ll_contact_info is reported even if later ids are
      // also absent.
      id = R.id.ll_contact_info;
      LinearLayout llContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (llContactInfo == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_incomplete_information;
      LinearLayout llIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (llIncompleteInformation == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      // Assigning to a LinearLayout local throws ClassCastException if the found view has another
      // type.
      LinearLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_incomplete_information;
      TextView tvIncompleteInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteInformation == null) {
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

      // Reached only when all nine lookups succeeded.
      return new AdapterContactEditItemNewBinding((LinearLayout) rootView, llContactInfo, llDelete,
          llIncompleteInformation, rlEdit, tvEmail, tvIncompleteInformation, tvName, tvPhone, vLine
      );
    }
    // Converts the numeric id left by the failed step into its resource name. For example, a
    // missing v_line yields a message naming v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
