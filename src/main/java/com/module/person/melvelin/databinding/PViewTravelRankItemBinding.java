/*
 * Holds the root of the p_view_travel_rank_item layout; inflate builds the tree from the layout,
 * optionally adds it to a parent, then bind wraps the root, which must be a LinearLayout.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.module.person.melvelin.R;

public final class PViewTravelRankItemBinding implements ViewBinding {
  public LinearLayout rootView;

  private PViewTravelRankItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTravelRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTravelRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching lets the parent's layout params apply; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.p_view_travel_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTravelRankItemBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PViewTravelRankItemBinding((LinearLayout) rootView);
  }
}
