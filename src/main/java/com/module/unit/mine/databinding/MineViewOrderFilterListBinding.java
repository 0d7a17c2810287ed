/*
 * Wraps the mine_view_order_filter_list layout, whose LinearLayout root holds two required
 * TextViews. It uses the same inflate-then-bind flow as the dialog binding: the layout is inflated
 * detached, optionally added to the parent, and then each child is looked up by ID.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.mine.R;

/**
 * Instances exist only through bind, so both text fields are guaranteed non-null once constructed.
 */
public final class MineViewOrderFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookDateScreen;

  @NonNull
  public final TextView tvOrderScreen;

  private MineViewOrderFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookDateScreen, @NonNull TextView tvOrderScreen) {
    this.rootView = rootView;
    this.tvBookDateScreen = tvBookDateScreen;
    this.tvOrderScreen = tvOrderScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineViewOrderFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineViewOrderFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so root is the layout's own
    // LinearLayout. Attaching happens below only when asked, and passing a null parent with true
    // fails at addView.
    View root = inflater.inflate(R.layout.mine_view_order_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineViewOrderFilterListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // tv_book_date_screen is checked before tv_order_screen, so when both are missing the
      // exception names this one.
      id = R.id.tv_book_date_screen;
      TextView tvBookDateScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDateScreen == null) {
        break missingId;
      }

      id = R.id.tv_order_screen;
      TextView tvOrderScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScreen == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a LinearLayout; any other root type fails
      // with a ClassCastException.
      return new MineViewOrderFilterListBinding((LinearLayout) rootView, tvBookDateScreen,
          tvOrderScreen);
    }
    // Reached only after a break, when id holds the ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
