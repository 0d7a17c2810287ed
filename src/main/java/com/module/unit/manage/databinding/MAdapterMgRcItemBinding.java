/*
 * Binds one inflated row with a LinearLayout root, giving typed access to its right-side icon,
 * inner item layout, name text and line view. inflate builds the row from its layout resource and
 * hands the root to bind, which may also be called on a root inflated elsewhere. bind requires all
 * four children and otherwise throws, naming the missing id.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MAdapterMgRcItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvRcName;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only source of instances and has already checked each argument against
   * null.
   */
  private MAdapterMgRcItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout llItem, @NonNull TextView tvRcName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llItem = llItem;
    this.tvRcName = tvRcName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MAdapterMgRcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MAdapterMgRcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_adapter_mg_rc_item, parent, false);
    // attachToParent true needs a non-null parent. The root was inflated unattached above, so this
    // addView is the only place it joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MAdapterMgRcItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivRight, llItem, tvRcName, vLine; the first null breaks out with id
    // set to that view's id.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_rc_name;
      TextView tvRcName = ViewBindings.findChildViewById(rootView, id);
      if (tvRcName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new MAdapterMgRcItemBinding((LinearLayout) rootView, ivRight, llItem, tvRcName, vLine);
    }
    // getResourceName renders id as package:type/name text; for example, if tv_rc_name is absent,
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
