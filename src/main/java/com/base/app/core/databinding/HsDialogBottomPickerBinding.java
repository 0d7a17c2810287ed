/*
 * Wraps the bottom picker dialog layout so callers reach its cancel text, confirm text and wheel
 * view through typed fields instead of repeated lookups. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each child by id and fails fast with the missing view's resource name.
 */
package com.base.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.app.core.R;
import com.contrarywind.view.WheelView;

public final class HsDialogBottomPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final WheelView vhellPicker;

  private HsDialogBottomPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull WheelView vhellPicker) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.vhellPicker = vhellPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HsDialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form yields a detached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HsDialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is left false and done by hand afterward, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hs_dialog_bottom_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HsDialogBottomPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vhell_picker;
      WheelView vhellPicker = ViewBindings.findChildViewById(rootView, id);
      if (vhellPicker == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HsDialogBottomPickerBinding((LinearLayout) rootView, tvCancel, tvSure,
          vhellPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
