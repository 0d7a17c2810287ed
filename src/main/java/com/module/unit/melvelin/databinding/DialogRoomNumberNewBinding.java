/*
 * Binds the dialog_room_number_new layout to an object with typed fields for its room number list,
 * its title bar and its background view. Inflating goes through bind, which looks up each of the
 * three children by id under the root and fails fast if one is absent. The binding keeps the root
 * and the three views found, and it never changes them after construction.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.unit.melvelin.R;

public final class DialogRoomNumberNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoomNumber;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final View vBg;

  /**
   * Private; bind is the only caller and has already checked that no argument is null.
   */
  private DialogRoomNumberNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRoomNumber, @NonNull HsTitleBar topBarContainer,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.rvRoomNumber = rvRoomNumber;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomNumberNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomNumberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes the root's layout params here; the root is not
    // yet attached.
    View root = inflater.inflate(R.layout.dialog_room_number_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNumberNewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // rv_room_number is checked first, so if several children are missing this is the one the
      // exception names.
      id = R.id.rv_room_number;
      // Looks only below the root; null means the layout has no view with this id.
      RecyclerView rvRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomNumber == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // All three lookups passed; the root is cast to LinearLayout, which throws if the layout's
      // root is of another type.
      return new DialogRoomNumberNewBinding((LinearLayout) rootView, rvRoomNumber, topBarContainer,
          vBg);
    }
    // The resource name of the missing id, for example one ending in id/top_bar_container, makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
