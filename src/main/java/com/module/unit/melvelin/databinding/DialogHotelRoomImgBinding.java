/*
 * Gives typed access to the views of the dialog_hotel_room_img layout, so callers can use the
 * banner, title bar and text views without looking them up again. The one-argument inflate passes
 * no parent to the three-argument inflate. That method inflates the layout, attaches it only on
 * request, and hands the root to bind. bind looks up each child by id in a fixed order, then
 * either builds the instance or throws at the first absent view.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;
import com.youth.banner.Banner;

public final class DialogHotelRoomImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final HsTitleBar topBar;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvRoomName;

  private DialogHotelRoomImgBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout rlContainer, @NonNull HsTitleBar topBar, @NonNull TextView tvDot,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.banner = banner;
    this.rlContainer = rlContainer;
    this.topBar = topBar;
    this.tvDot = tvDot;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHotelRoomImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotelRoomImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params for the root from that parent,
    // but attach is forced to false so inflate returns the layout root itself; attaching, when
    // asked, is done separately below.
    View root = inflater.inflate(R.layout.dialog_hotel_room_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHotelRoomImgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // rlContainer is not looked up: it is the root cast to RelativeLayout, so it and getRoot()
      // refer to the same view, and a root of another type fails here with ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.top_bar;
      HsTitleBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new DialogHotelRoomImgBinding((RelativeLayout) rootView, banner, rlContainer, topBar,
          tvDot, tvRoomName);
    }
    // id still holds the last id tried; if banner resolves but top_bar does not, the message names
    // top_bar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
