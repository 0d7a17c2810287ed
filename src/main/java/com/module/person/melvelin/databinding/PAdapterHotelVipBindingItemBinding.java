/*
 * Holds the root LinearLayout of the p_adapter_hotel_vip_binding_item layout together with six
 * typed child references: two images, a RelativeLayout and three text views. inflate reads the
 * layout and forwards its root to bind, and bind can also be called directly on a view inflated
 * elsewhere. Instances are built only through bind, which either returns a fully populated holder
 * or throws.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterHotelVipBindingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout rlGo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoBind;

  @NonNull
  public final TextView tvName;

  private PAdapterHotelVipBindingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull RelativeLayout rlGo,
      @NonNull TextView tvDesc, @NonNull TextView tvGoBind, @NonNull TextView tvName) {
    // The constructor is private, so every instance comes out of bind with all references already
    // checked non-null.
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.rlGo = rlGo;
    this.tvDesc = tvDesc;
    this.tvGoBind = tvGoBind;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterHotelVipBindingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterHotelVipBindingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; attachment, if requested, is done by the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.p_adapter_hotel_vip_binding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterHotelVipBindingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      // The checks run in field order, iv_bg first, so a layout missing several views reports only
      // the earliest of them.
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rl_go;
      RelativeLayout rlGo = ViewBindings.findChildViewById(rootView, id);
      if (rlGo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_bind;
      TextView tvGoBind = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast directly and must be a LinearLayout.
      return new PAdapterHotelVipBindingItemBinding((LinearLayout) rootView, ivBg, ivLogo, rlGo,
          tvDesc, tvGoBind, tvName);
    }
    // id still holds the value from the failed lookup, which getResourceName turns into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
