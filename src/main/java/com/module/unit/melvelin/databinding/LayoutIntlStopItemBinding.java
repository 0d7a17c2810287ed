/*
 * Binds the layout_intl_stop_item layout: a LinearLayout root with one tv_stop_info text view. The
 * inflate overloads inflate the layout and delegate to bind, which returns a binding only when
 * that text view exists.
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

public final class LayoutIntlStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStopInfo;

  private LayoutIntlStopItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStopInfo) {
    this.rootView = rootView;
    this.tvStopInfo = tvStopInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntlStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntlStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view. Passing true would make
    // inflate return parent instead, and bind would then start from the parent.
    View root = inflater.inflate(R.layout.layout_intl_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntlStopItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, a missing child can only be tv_stop_info. A root that is not a
      // LinearLayout fails at the cast instead.
      id = R.id.tv_stop_info;
      TextView tvStopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopInfo == null) {
        break missingId;
      }

      return new LayoutIntlStopItemBinding((LinearLayout) rootView, tvStopInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
