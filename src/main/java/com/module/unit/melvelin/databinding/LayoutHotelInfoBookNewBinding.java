/*
 * Binds the layout R.layout.layout_hotel_info_book_new to typed view references. inflate builds
 * the view tree and hands it to bind, which looks up fourteen child views by id and stores them,
 * along with the root, in final fields. bind can also be called on its own for a tree inflated
 * elsewhere. If any child is not found, binding stops with a NullPointerException naming its id,
 * so a caller gets either a fully populated object or an exception, never an object with empty
 * fields.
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

import com.google.android.flexbox.FlexboxLayout;
import com.module.unit.melvelin.R;

public final class LayoutHotelInfoBookNewBinding implements ViewBinding {
  /**
   * Root of the bound tree, held as a LinearLayout because bind casts the view it is given to that
   * type; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor with the view found under
   * the matching id, e.g. tvHotelTip from R.id.tv_hotel_tip, so none is null once bind has
   * returned.
   */
  @NonNull
  public final FlexboxLayout flexHotelRoomTagContainer;

  @NonNull
  public final ImageView ivHotelRoomCancelNot;

  @NonNull
  public final ImageView ivHotelRoomConfirmImmediately;

  @NonNull
  public final LinearLayout llHotelInfoContainer;

  @NonNull
  public final LinearLayout llHotelRoomCancel;

  @NonNull
  public final LinearLayout llHotelRoomConfirm;

  @NonNull
  public final LinearLayout llHotelRoomDetails;

  @NonNull
  public final LinearLayout llHotelTipContainer;

  @NonNull
  public final LinearLayout llHotelTipMore;

  @NonNull
  public final TextView tvHotelRoomCancelType;

  @NonNull
  public final TextView tvHotelRoomConfirmType;

  @NonNull
  public final TextView tvHotelRoomInfo;

  @NonNull
  public final TextView tvHotelRoomName;

  @NonNull
  public final TextView tvHotelTip;

  /**
   * Only bind calls this private constructor, and only after all fourteen lookups have succeeded;
   * it stores the references without further checks.
   */
  private LayoutHotelInfoBookNewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexHotelRoomTagContainer, @NonNull ImageView ivHotelRoomCancelNot,
      @NonNull ImageView ivHotelRoomConfirmImmediately, @NonNull LinearLayout llHotelInfoContainer,
      @NonNull LinearLayout llHotelRoomCancel, @NonNull LinearLayout llHotelRoomConfirm,
      @NonNull LinearLayout llHotelRoomDetails, @NonNull LinearLayout llHotelTipContainer,
      @NonNull LinearLayout llHotelTipMore, @NonNull TextView tvHotelRoomCancelType,
      @NonNull TextView tvHotelRoomConfirmType, @NonNull TextView tvHotelRoomInfo,
      @NonNull TextView tvHotelRoomName, @NonNull TextView tvHotelTip) {
    this.rootView = rootView;
    this.flexHotelRoomTagContainer = flexHotelRoomTagContainer;
    this.ivHotelRoomCancelNot = ivHotelRoomCancelNot;
    this.ivHotelRoomConfirmImmediately = ivHotelRoomConfirmImmediately;
    this.llHotelInfoContainer = llHotelInfoContainer;
    this.llHotelRoomCancel = llHotelRoomCancel;
    this.llHotelRoomConfirm = llHotelRoomConfirm;
    this.llHotelRoomDetails = llHotelRoomDetails;
    this.llHotelTipContainer = llHotelTipContainer;
    this.llHotelTipMore = llHotelTipMore;
    this.tvHotelRoomCancelType = tvHotelRoomCancelType;
    this.tvHotelRoomConfirmType = tvHotelRoomConfirmType;
    this.tvHotelRoomInfo = tvHotelRoomInfo;
    this.tvHotelRoomName = tvHotelRoomName;
    this.tvHotelTip = tvHotelTip;
  }

  /**
   * Returns the same root view that was passed to bind, which is the view to add to a parent or
   * set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to build LayoutParams from and the caller must add the root somewhere itself.
   */
  @NonNull
  public static LayoutHotelInfoBookNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true parent.addView is
   * called on it directly.
   */
  @NonNull
  public static LayoutHotelInfoBookNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root, but attachToRoot
    // is always false here so the layout's own root is returned; attaching, if asked for, happens
    // next via addView, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.layout_hotel_info_book_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first view that is not found, so only that
   * one id is reported; for example, if both tv_hotel_room_info and tv_hotel_tip are absent, the
   * message names tv_hotel_room_info. rootView must be a LinearLayout, or the cast in the final
   * step throws ClassCastException.
   */
  @NonNull
  public static LayoutHotelInfoBookNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below, with id still holding the id that was not found.
    missingId: {
      id = R.id.flex_hotel_room_tag_container;
      FlexboxLayout flexHotelRoomTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (flexHotelRoomTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_hotel_room_cancel_not;
      ImageView ivHotelRoomCancelNot = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelRoomCancelNot == null) {
        break missingId;
      }

      id = R.id.iv_hotel_room_confirm_immediately;
      ImageView ivHotelRoomConfirmImmediately = ViewBindings.findChildViewById(rootView, id);
      if (ivHotelRoomConfirmImmediately == null) {
        break missingId;
      }

      id = R.id.ll_hotel_info_container;
      LinearLayout llHotelInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotelInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_room_cancel;
      LinearLayout llHotelRoomCancel = ViewBindings.findChildViewById(rootView, id);
      if (llHotelRoomCancel == null) {
        break missingId;
      }

      id = R.id.ll_hotel_room_confirm;
      LinearLayout llHotelRoomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llHotelRoomConfirm == null) {
        break missingId;
      }

      id = R.id.ll_hotel_room_details;
      LinearLayout llHotelRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHotelRoomDetails == null) {
        break missingId;
      }

      id = R.id.ll_hotel_tip_container;
      LinearLayout llHotelTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotelTipContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_tip_more;
      LinearLayout llHotelTipMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotelTipMore == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_cancel_type;
      TextView tvHotelRoomCancelType = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomCancelType == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_confirm_type;
      TextView tvHotelRoomConfirmType = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomConfirmType == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_info;
      TextView tvHotelRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomInfo == null) {
        break missingId;
      }

      id = R.id.tv_hotel_room_name;
      TextView tvHotelRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelRoomName == null) {
        break missingId;
      }

      id = R.id.tv_hotel_tip;
      TextView tvHotelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHotelTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new LayoutHotelInfoBookNewBinding((LinearLayout) rootView, flexHotelRoomTagContainer,
          ivHotelRoomCancelNot, ivHotelRoomConfirmImmediately, llHotelInfoContainer,
          llHotelRoomCancel, llHotelRoomConfirm, llHotelRoomDetails, llHotelTipContainer,
          llHotelTipMore, tvHotelRoomCancelType, tvHotelRoomConfirmType, tvHotelRoomInfo,
          tvHotelRoomName, tvHotelTip);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
