/*
 * Binds the hs_adapter_role_manager_item layout, a RelativeLayout holding one ImageView and three
 * TextViews, into final public fields. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each child by ID and throws if any is absent, so a built binding never
 * holds a null view.
 */
package com.base.app.core.databinding;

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

import com.base.app.core.R;

/** Use caution with IDEs when adding view imports in this class! */
public final class HsAdapterRoleManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvRoleDescribe;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvUserCount;

  private HsAdapterRoleManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeft, @NonNull TextView tvRoleDescribe, @NonNull TextView tvRoleName,
      @NonNull TextView tvUserCount) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvRoleDescribe = tvRoleDescribe;
    this.tvRoleName = tvRoleName;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsAdapterRoleManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsAdapterRoleManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind gets the item root itself. With
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.hs_adapter_role_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsAdapterRoleManagerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, in the order iv_left, tv_role_describe,
    // tv_role_name, tv_user_count. Breaking out of this labelled block on the first null leaves id
    // naming the missing view for the error below.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_role_describe;
      TextView tvRoleDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDescribe == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      return new HsAdapterRoleManagerItemBinding((RelativeLayout) rootView, ivLeft,
          tvRoleDescribe, tvRoleName, tvUserCount);
    }
    // Turns the numeric ID into its full resource name, so the exception names the view, for
    // example the tv_role_name entry when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
