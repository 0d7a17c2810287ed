/*
 * Binds acty_hotel_vip_details, whose root is a LinearLayout, to eight typed child views. inflate
 * passes the inflated root to bind, which looks each id up in turn and throws a
 * NullPointerException naming the first one absent. Otherwise bind builds the binding, and getRoot
 * returns that same root.
 */
package com.module.unit.melvelin.databinding;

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

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class ActyHotelVipDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerBottom;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvHotelVipDisclaimers;

  @NonNull
  public final TextView tvHotelVipName;

  @NonNull
  public final TextView tvHotelVipNubmer;

  @NonNull
  public final TextView tvUntie;

  /**
   * Public and unchecked, so the non-null promise on the fields holds for bindings made by bind,
   * which passes only views it found.
   */
  public ActyHotelVipDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBannerBottom, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvHotelVipDisclaimers,
      @NonNull TextView tvHotelVipName, @NonNull TextView tvHotelVipNubmer,
      @NonNull TextView tvUntie) {
    this.rootView = rootView;
    this.ivBannerBottom = ivBannerBottom;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.topBarContainer = topBarContainer;
    this.tvHotelVipDisclaimers = tvHotelVipDisclaimers;
    this.tvHotelVipName = tvHotelVipName;
    this.tvHotelVipNubmer = tvHotelVipNubmer;
    this.tvUntie = tvUntie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyHotelVipDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyHotelVipDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind searches. addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acty_hotel_vip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyHotelVipDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break leaves this block without returning, so reaching the code below means id names
    // the first view that was not found.
    missingId: {
      id = R.id.iv_banner_bottom;
      ImageView ivBannerBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBottom == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_hotel_vip_disclaimers;
      TextView tvHotelVipDisclaimers = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelVipDisclaimers == null) {
        break missingId;
      }

      id = R.id.tv_hotel_vip_name;
      TextView tvHotelVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelVipName == null) {
        break missingId;
      }

      // The id tv_hotel_vip_nubmer is also required by ActyHotelVipLoginBinding; each binding
      // searches only its own root.
      id = R.id.tv_hotel_vip_nubmer;
      TextView tvHotelVipNubmer = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelVipNubmer == null) {
        break missingId;
      }

      id = R.id.tv_untie;
      TextView tvUntie = ViewBindings.findChildViewById(rootView, id);
      if (tvUntie == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a wrong root class throws a
      // ClassCastException rather than the missing-view error.
      return new ActyHotelVipDetailsBinding((LinearLayout) rootView, ivBannerBottom, ivBg, ivLogo,
          topBarContainer, tvHotelVipDisclaimers, tvHotelVipName, tvHotelVipNubmer, tvUntie);
    }
    // getResourceName gives the full name, for example one ending in id/tv_untie when only that
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
