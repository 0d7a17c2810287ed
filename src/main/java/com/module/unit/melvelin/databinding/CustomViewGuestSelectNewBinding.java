/*
 * Wraps the custom_view_guest_select_new layout, whose LinearLayout root holds one required
 * RecyclerView exposed as rvGuest. The inflate overloads create the tree and pass it to bind,
 * which looks up that single child and returns a binding only when it exists.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class CustomViewGuestSelectNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGuest;

  private CustomViewGuestSelectNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGuest) {
    this.rootView = rootView;
    this.rvGuest = rvGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewGuestSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewGuestSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_guest_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewGuestSelectNewBinding bind(@NonNull View rootView) {
    // With a single required child the check is inline. A null lookup throws NullPointerException
    // naming rv_guest's resource, and nothing is constructed.
    int id = R.id.rv_guest;
    RecyclerView rvGuest = ViewBindings.findChildViewById(rootView, id);
    if (rvGuest == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root view is not a LinearLayout.
    return new CustomViewGuestSelectNewBinding((LinearLayout) rootView, rvGuest);
  }
}
