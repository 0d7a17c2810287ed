/*
 * Wraps the view_seat layout. inflate builds the view tree, optionally adds it to a parent, and
 * passes it to bind. bind finds the single tv_seat TextView and returns a holder with it and the
 * LinearLayout root, or throws with the id's resource name when the view is absent.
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

public final class ViewSeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeat;

  private ViewSeatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSeat) {
    this.rootView = rootView;
    this.tvSeat = tvSeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent by hand and not by inflate, so the returned view is always
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeatBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // With one child the labeled block has a single exit to the throw below, reached only when
    // tv_seat is not found.
    missingId: {
      id = R.id.tv_seat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ViewSeatBinding((LinearLayout) rootView, tvSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
