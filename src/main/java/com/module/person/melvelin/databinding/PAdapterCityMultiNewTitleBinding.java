/*
 * Binds the p_adapter_city_multi_new_title layout, rooted at a LinearLayout, and exposes a
 * tv_history_clear TextView, a tv_title TextView and a plain View v_line. inflate builds the tree
 * and passes its root to bind. bind resolves the three children in that order and builds the
 * instance only after all are found. It stops at the first missing child and reports that one.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterCityMultiNewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View vLine;

  private PAdapterCityMultiNewTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHistoryClear, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvHistoryClear = tvHistoryClear;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterCityMultiNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterCityMultiNewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params while attach stays false. addView
    // is called only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.p_adapter_city_multi_new_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterCityMultiNewTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id holds the missing view's id. For
      // example, if tv_title is absent, v_line is never looked up and the exception names
      // tv_title.
      id = R.id.tv_history_clear;
      TextView tvHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PAdapterCityMultiNewTitleBinding((LinearLayout) rootView, tvHistoryClear, tvTitle,
          vLine);
    }
    // Only the break path reaches here; getResourceName gives the message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
