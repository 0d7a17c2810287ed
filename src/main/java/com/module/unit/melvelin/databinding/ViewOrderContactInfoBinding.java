/*
 * Wraps the view_order_contact_info layout, in which the only child looked up is a RecyclerView
 * under a LinearLayout root. inflate builds the layout and calls bind, which returns the binding
 * or throws if rv_contact is absent.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class ViewOrderContactInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvContact;

  private ViewOrderContactInfoBinding(LinearLayout rootView, RecyclerView rvContact) {
    this.rootView = rootView;
    this.rvContact = rvContact;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewOrderContactInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOrderContactInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that this call returns the new root, which bind needs. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_order_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOrderContactInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      return new ViewOrderContactInfoBinding((LinearLayout) rootView, rvContact);
    }
    // For example, a root without rv_contact produces a message that ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
