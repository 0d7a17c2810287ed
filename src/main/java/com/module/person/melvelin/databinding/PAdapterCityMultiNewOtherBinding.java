/*
 * Binds the p_adapter_city_multi_new_other layout, whose root is a RelativeLayout, and exposes an
 * iv_bg ImageView and a tv_city_name TextView. inflate creates the tree and hands its root to
 * bind. bind looks up both children in turn and constructs the binding only if both exist.
 * Otherwise it throws, naming the first id that was missing.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterCityMultiNewOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCityName;

  private PAdapterCityMultiNewOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterCityMultiNewOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterCityMultiNewOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params to the
    // root. The root is then added only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.p_adapter_city_multi_new_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterCityMultiNewOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // iv_bg is checked first, so if both views are absent the exception names iv_bg. id is
      // rewritten before each lookup so it tracks the view currently being resolved.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a RelativeLayout.
      return new PAdapterCityMultiNewOtherBinding((RelativeLayout) rootView, ivBg, tvCityName);
    }
    // id here is the first failing lookup's id, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
