/*
 * Wraps the adapter_quick_history_item layout, holding its LinearLayout root and the one TextView
 * found by the tv_trip id. inflate creates the tree and passes it to bind, which throws with the
 * resource name if tv_trip is absent.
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

public final class AdapterQuickHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrip;

  private AdapterQuickHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTrip) {
    this.rootView = rootView;
    this.tvTrip = tvTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuickHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuickHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root because attachToRoot is false; the root is attached below only when
    // that is requested.
    View root = inflater.inflate(R.layout.adapter_quick_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuickHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new AdapterQuickHistoryItemBinding((LinearLayout) rootView, tvTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
