/*
 * Binds the dialog_flight_seat_info_show layout, giving typed access to its LinearLayout root, a
 * TitleBar, a ScrollView and an inner LinearLayout. inflate produces the view tree and delegates
 * to bind. bind looks up each id in order and constructs the binding, or throws naming the first
 * id that could not be found.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class DialogFlightSeatInfoShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeatInfoContainer;

  /**
   * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final ScrollView scContainer;

  @NonNull
  public final TitleBar topBarContainer;

  private DialogFlightSeatInfoShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeatInfoContainer, @NonNull LinearLayout rlContainer,
      @NonNull ScrollView scContainer, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llSeatInfoContainer = llSeatInfoContainer;
    this.rlContainer = rlContainer;
    this.scContainer = scContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlightSeatInfoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlightSeatInfoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flight_seat_info_show, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlightSeatInfoShowBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves the failing id here for the error message.
    int id;
    missingId: {
      id = R.id.ll_seat_info_container;
      LinearLayout llSeatInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSeatInfoContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not updated and nothing can break
      // here. A root that is not a LinearLayout fails with ClassCastException at this point, once
      // ll_seat_info_container has resolved.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.sc_container;
      ScrollView scContainer = ViewBindings.findChildViewById(rootView, id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // This second cast of the root cannot fail once the rlContainer step has passed.
      return new DialogFlightSeatInfoShowBinding((LinearLayout) rootView, llSeatInfoContainer,
          rlContainer, scContainer, topBarContainer);
    }
    // A missing view is reported as a NullPointerException carrying the resource name of the last
    // id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
