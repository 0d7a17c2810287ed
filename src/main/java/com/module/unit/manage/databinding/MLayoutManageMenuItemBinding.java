/*
 * Binds the m_layout_manage_menu_item layout: a LinearLayout root holding a FrameLayout, an icon,
 * a count text and a menu label. inflate reads the layout and passes the root to bind, which looks
 * up the four children in turn. If all are present it builds the binding; the first absent one
 * ends the lookups with a NullPointerException naming its id.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.manage.R;

public final class MLayoutManageMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate reference from tvCount; bind resolves each by its own id.
   */
  @NonNull
  public final FrameLayout flCount;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMenu;

  private MLayoutManageMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCount, @NonNull ImageView ivMenu, @NonNull TextView tvCount,
      @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.flCount = flCount;
    this.ivMenu = ivMenu;
    this.tvCount = tvCount;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutManageMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no parent is touched and the result stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutManageMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so inflate returns the item's own root for bind instead of the
    // parent.
    View root = inflater.inflate(R.layout.m_layout_manage_menu_item, parent, false);
    // Needs a non-null parent; a null parent with true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutManageMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run fl_count, iv_menu, tv_count, tv_menu in that order; the first null jumps past
    // the return to the error path below.
    missingId: {
      id = R.id.fl_count;
      FrameLayout flCount = ViewBindings.findChildViewById(rootView, id);
      if (flCount == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws
      // ClassCastException.
      return new MLayoutManageMenuItemBinding((LinearLayout) rootView, flCount, ivMenu, tvCount,
          tvMenu);
    }
    // Example: if only tv_count is missing, fl_count and iv_menu pass, id is left at
    // R.id.tv_count, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
