/*
 * Binds the dialog_bottom_car_time_picker layout: a close image, a confirm text view and three
 * WheelView fields named for day, hour and minute, all under a LinearLayout root. inflate creates
 * the tree, and bind looks up the five views in order and passes them to the private constructor.
 * The first missing id aborts the lookup with a NullPointerException naming it. Once bound, the
 * final public fields give callers direct access to each view.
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

import com.contrarywind.view.WheelView;
import com.module.unit.melvelin.R;

public final class DialogBottomCarTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSure;

  /**
   * All three wheels share one type, so only the id each was found by tells them apart.
   */
  @NonNull
  public final WheelView vhellPickerDay;

  @NonNull
  public final WheelView vhellPickerHour;

  @NonNull
  public final WheelView vhellPickerMin;

  private DialogBottomCarTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvSure, @NonNull WheelView vhellPickerDay,
      @NonNull WheelView vhellPickerHour, @NonNull WheelView vhellPickerMin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSure = tvSure;
    this.vhellPickerDay = vhellPickerDay;
    this.vhellPickerHour = vhellPickerHour;
    this.vhellPickerMin = vhellPickerMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCarTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCarTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching happens below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_car_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCarTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run iv_close, tv_sure, then the three wheels. If vhell_picker_hour is missing,
    // vhell_picker_min is never looked up and the message names vhell_picker_hour.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vhell_picker_day;
      WheelView vhellPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (vhellPickerDay == null) {
        break missingId;
      }

      id = R.id.vhell_picker_hour;
      WheelView vhellPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (vhellPickerHour == null) {
        break missingId;
      }

      id = R.id.vhell_picker_min;
      WheelView vhellPickerMin = ViewBindings.findChildViewById(rootView, id);
      if (vhellPickerMin == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The root must also be a LinearLayout
      // for the cast to succeed.
      return new DialogBottomCarTimePickerBinding((LinearLayout) rootView, ivClose, tvSure,
          vhellPickerDay, vhellPickerHour, vhellPickerMin);
    }
    // The resource name, of the form package:id/entry, makes the failing id readable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
