/*
 * Maps the u_adapter_contact_handle_item layout to final fields: a LinearLayout root holding an
 * inner container and four text views. inflate creates the tree and delegates to bind. bind looks
 * up the five children in order and constructs the binding only when all are found; otherwise it
 * throws NullPointerException naming the first absent id.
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

public final class UAdapterContactHandleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike a root alias, this container is found by id, so ll_container must be a descendant of
   * the root; if the root itself carried that id, the lookup would not count it.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private UAdapterContactHandleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAdd, @NonNull TextView tvEmail,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvAdd = tvAdd;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterContactHandleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterContactHandleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root instead of the parent; bind needs that root.
    View root = inflater.inflate(R.layout.u_adapter_contact_handle_item, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterContactHandleItemBinding bind(@NonNull View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    // Any null lookup breaks out of this block with id still set to that view's id; for example, a
    // missing tv_email stops the search before tv_name and tv_phone are tried.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      // Runs only when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new UAdapterContactHandleItemBinding((LinearLayout) rootView, llContainer, tvAdd,
          tvEmail, tvName, tvPhone);
    }
    // Looks up the name for the failed id, e.g. package:id/tv_phone, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
