/*
 * Binds a train filter section title made of a LinearLayout root and its single title text. bind
 * makes one lookup for tv_title and either returns the binding or throws with that id's resource
 * name.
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

public final class UAdapterTrainFilterTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private UAdapterTrainFilterTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTrainFilterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without any parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTrainFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.u_adapter_train_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UAdapterTrainFilterTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means tv_title is missing.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type fails here instead of reaching the
      // missing-id error.
      return new UAdapterTrainFilterTitleBinding((LinearLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
