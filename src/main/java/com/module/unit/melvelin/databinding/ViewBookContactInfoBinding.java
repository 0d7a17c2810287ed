/*
 * Binds a LinearLayout-rooted layout to an ImageView, a nested LinearLayout and a RecyclerView
 * found below the root. Each inflate overload ends in bind, which looks the three up in order,
 * then casts the root and builds the binding. Any missing child ends bind with a
 * NullPointerException carrying its resource name.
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

public final class ViewBookContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddContact;

  /**
   * Looked up below the root by id, so it is a separate view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final RecyclerView rvContact;

  private ViewBookContactInfoBinding(@NonNull LinearLayout rootView,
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
  public static ViewBookContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires, while
    // parent still provides layout params; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.view_book_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookContactInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.iv_add_contact;
      // Each assignment casts the view returned for the id, so a view of another class under
      // iv_add_contact throws ClassCastException instead of breaking out.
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

      return new ViewBookContactInfoBinding((LinearLayout) rootView, ivAddContact, llAddContact,
          rvContact);
    }
    // Example: with ll_add_contact missing, iv_add_contact was found, id was then set to
    // R.id.ll_add_contact, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
