/*
 * Binds the adapter_room_mount_item layout: a CheckBox found by id and the LinearLayout root,
 * which is stored both as the root and as llSelect. inflate creates the tree and calls bind, which
 * needs only cb_room_mount to exist.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class AdapterRoomMountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRoomMount;

  /**
   * The same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llSelect;

  private AdapterRoomMountItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRoomMount, @NonNull LinearLayout llSelect) {
    this.rootView = rootView;
    this.cbRoomMount = cbRoomMount;
    this.llSelect = llSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoomMountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoomMountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the item root that bind expects; addView attaches
    // it afterwards if asked.
    View root = inflater.inflate(R.layout.adapter_room_mount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoomMountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_room_mount;
      CheckBox cbRoomMount = ViewBindings.findChildViewById(rootView, id);
      if (cbRoomMount == null) {
        break missingId;
      }

      // Not looked up: the root is reused, so this line adds no missing-id path, only a cast.
      LinearLayout llSelect = (LinearLayout) rootView;

      return new AdapterRoomMountItemBinding((LinearLayout) rootView, cbRoomMount, llSelect);
    }
    // Reachable only when cb_room_mount is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
