/*
 * Binds the international hotel guest edit item: a LinearLayout root with two nested
 * LinearLayouts, a room-name TextView and a View. bind looks up ll_add_guest, ll_guest_container,
 * tv_room_name and v_middle in that order. It builds the binding only after all four are found,
 * and otherwise throws an NPE naming the id that failed. Both inflate overloads end in bind, so
 * the same checks apply either way.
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

public final class AdapterIntlHotelGuestEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAddGuest;

  @NonNull
  public final LinearLayout llGuestContainer;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final View vMiddle;

  /**
   * Private; every argument has already been checked non-null by bind.
   */
  private AdapterIntlHotelGuestEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddGuest, @NonNull LinearLayout llGuestContainer,
      @NonNull TextView tvRoomName, @NonNull View vMiddle) {
    this.rootView = rootView;
    this.llAddGuest = llAddGuest;
    this.llGuestContainer = llGuestContainer;
    this.tvRoomName = tvRoomName;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterIntlHotelGuestEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterIntlHotelGuestEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.adapter_intl_hotel_guest_edit_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterIntlHotelGuestEditItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_add_guest;
      LinearLayout llAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (llAddGuest == null) {
        break missingId;
      }

      id = R.id.ll_guest_container;
      LinearLayout llGuestContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuestContainer == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // vMiddle is looked up as plain View, so the type of the widget with this id does not
      // matter.
      id = R.id.v_middle;
      View vMiddle = ViewBindings.findChildViewById(rootView, id);
      if (vMiddle == null) {
        break missingId;
      }

      return new AdapterIntlHotelGuestEditItemBinding((LinearLayout) rootView, llAddGuest,
          llGuestContainer, tvRoomName, vMiddle);
    }
    // If, say, the first three views exist and v_middle does not, id is still R.id.v_middle here
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
