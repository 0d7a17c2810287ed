/*
 * Holds typed references to the LinearLayout root of the custom_view_contact_select layout and to
 * its three named children: an image, a LinearLayout and a RecyclerView. Callers then need no
 * per-view lookups. Both inflate overloads end in bind, which finds each child by id in field
 * order. It either returns a fully filled instance or throws on the first child it cannot find.
 * The fields are final and set once in the private constructor, so a binding object never holds a
 * null view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class CustomViewContactSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddContact;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final RecyclerView rvContact;

  private CustomViewContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddContact, @NonNull LinearLayout llAddContact,
      @NonNull RecyclerView rvContact) {
    this.rootView = rootView;
    this.ivAddContact = ivAddContact;
    this.llAddContact = llAddContact;
    this.rvContact = rvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it, and
    // attaching is left to the next step. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_view_contact_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewContactSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_add_contact;
      ImageView ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.ll_add_contact;
      LinearLayout llAddContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddContact == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      // The root cast means the layout's top-level view must be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new CustomViewContactSelectBinding((LinearLayout) rootView, ivAddContact,
          llAddContact, rvContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
