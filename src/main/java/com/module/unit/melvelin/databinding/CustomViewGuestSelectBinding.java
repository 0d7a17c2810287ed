/*
 * Binds a layout with a LinearLayout root that contains one RecyclerView, found by id and exposed
 * as rvGuest beside the root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing tree to bind; both paths end in the same id check and root cast.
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

public final class CustomViewGuestSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGuest;

  private CustomViewGuestSelectBinding(@NonNull LinearLayout rootView,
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
  public static CustomViewGuestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewGuestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching by hand below keeps the returned view
    // as the new root rather than the parent.
    View root = inflater.inflate(R.layout.custom_view_guest_select, parent, false);
    // A true flag with a null parent throws NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewGuestSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.rv_guest;
      RecyclerView rvGuest = ViewBindings.findChildViewById(rootView, id);
      if (rvGuest == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new CustomViewGuestSelectBinding((LinearLayout) rootView, rvGuest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
