/*
 * Binds the p_adapter_map_serach_child_item layout, whose LinearLayout root holds one required
 * TextView, tv_sub_name. inflate produces the view and passes it to bind, which looks that child
 * up and throws a NullPointerException naming the id if it is absent.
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

public final class PAdapterMapSerachChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubName;

  private PAdapterMapSerachChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterMapSerachChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterMapSerachChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_adapter_map_serach_child_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterMapSerachChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, the labeled block always reports tv_sub_name when it exits early.
      if (tvSubName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new PAdapterMapSerachChildItemBinding((LinearLayout) rootView, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
