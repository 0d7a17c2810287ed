/*
 * Binds a train filter item whose LinearLayout root holds a RelativeLayout container and a name
 * label. bind resolves rl_container and then tv_name. The first absent id stops the search and is
 * named in a NullPointerException, so a returned binding always has both fields set.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class UAdapterTrainFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found as a child by its own id, unlike llContainer in the filter item bindings, which is the
   * root itself.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvName;

  private UAdapterTrainFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTrainFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTrainFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout parameters; attaching to it is a separate step taken below.
    View root = inflater.inflate(R.layout.u_adapter_train_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTrainFilterItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the break leaves it on the failing view.
    missingId: {
      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when both views are found; the root must be a LinearLayout for this cast to
      // succeed.
      return new UAdapterTrainFilterItemBinding((LinearLayout) rootView, rlContainer, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
