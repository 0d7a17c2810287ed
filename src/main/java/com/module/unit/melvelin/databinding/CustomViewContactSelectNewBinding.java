/*
 * Binds the custom_view_contact_select_new layout and keeps its views in final public fields for
 * callers to use directly. Under the LinearLayout root these are two LinearLayouts, a
 * RecyclerView, a TextView and a plain View. Callers get an instance from either inflate overload,
 * which builds the view tree and hands it to bind. They can also call bind alone when the tree
 * already exists. bind checks five ids in a fixed order and builds the binding only after every
 * lookup succeeds, so every instance has all six views non-null.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class CustomViewContactSelectNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llSpecialNeedsContainer;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final View vErrorLine;

  private CustomViewContactSelectNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddContact, @NonNull LinearLayout llSpecialNeedsContainer,
      @NonNull RecyclerView rvContact, @NonNull TextView tvError, @NonNull View vErrorLine) {
    this.rootView = rootView;
    this.llAddContact = llAddContact;
    this.llSpecialNeedsContainer = llSpecialNeedsContainer;
    this.rvContact = rvContact;
    this.tvError = tvError;
    this.vErrorLine = vErrorLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewContactSelectNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params taken from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewContactSelectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_contact_select_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewContactSelectNewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in field order. For example, if ll_add_contact and ll_special_needs_container are
    // found but rv_contact is not, id still holds R.id.rv_contact when the break happens. The
    // message then names only that view, even if tv_error is also absent.
    missingId: {
      id = R.id.ll_add_contact;
      LinearLayout llAddContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddContact == null) {
        break missingId;
      }

      id = R.id.ll_special_needs_container;
      LinearLayout llSpecialNeedsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialNeedsContainer == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.v_error_line;
      // The check only requires a non-null result, and the local is typed as View, so any view
      // class with this id passes.
      View vErrorLine = ViewBindings.findChildViewById(rootView, id);
      if (vErrorLine == null) {
        break missingId;
      }

      return new CustomViewContactSelectNewBinding((LinearLayout) rootView, llAddContact,
          llSpecialNeedsContainer, rvContact, tvError, vErrorLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
