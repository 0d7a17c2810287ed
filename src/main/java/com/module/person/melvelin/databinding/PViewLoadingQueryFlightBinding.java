/*
 * Wraps the p_view_loading_query_flight layout, whose root is a NotScrollview, and keeps only that
 * root; inflate builds the view and bind checks and casts it.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.custom.widget.scroll.NotScrollview;
import com.module.person.melvelin.R;

public final class PViewLoadingQueryFlightBinding implements ViewBinding {
  /**
   * Typed as NotScrollview, so the layout root must be that class for bind to succeed.
   */
  public NotScrollview rootView;

  private PViewLoadingQueryFlightBinding(@NonNull NotScrollview rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NotScrollview getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewLoadingQueryFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewLoadingQueryFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attaching
    // happens only in the branch below.
    View root = inflater.inflate(R.layout.p_view_loading_query_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewLoadingQueryFlightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException follows if the root is of any other type.
    return new PViewLoadingQueryFlightBinding((NotScrollview) rootView);
  }
}
