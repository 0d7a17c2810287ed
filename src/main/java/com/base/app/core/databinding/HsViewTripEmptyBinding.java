/*
 * Inflates layout hs_view_trip_empty or binds an existing copy, exposing its LinearLayout root
 * twice (as rootView and layout) together with the book and message text views. bind checks
 * tv_book first and then tv_message, and throws a NullPointerException that names the first one
 * missing.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;

public final class HsViewTripEmptyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layout;

  public final TextView book;

  public final TextView message;

  public HsViewTripEmptyBinding(LinearLayout rootView, LinearLayout layout,
      TextView book, TextView message) {
    this.rootView = rootView;
    this.layout = layout;
    this.book = book;
    this.message = message;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsViewTripEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsViewTripEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are built for it; the addView step
    // below is what attaches the root.
    View root = inflater.inflate(R.layout.hs_view_trip_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HsViewTripEmptyBinding bind(View rootView) {
    // The root is cast before the lookups, so a root that is not a LinearLayout throws
    // ClassCastException even when both children are present.
    LinearLayout layout = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out with id still set to the id just searched for; for example, if
    // tv_book exists but tv_message does not, the error names tv_message.
    missingId: {
      id = R.id.tv_book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // One root object fills both the rootView and layout fields.
      return new HsViewTripEmptyBinding(layout, layout, book, message);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
