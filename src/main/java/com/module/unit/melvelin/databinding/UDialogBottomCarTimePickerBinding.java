/*
 * Binds the views of the bottom car time picker dialog layout: a close icon, a confirm text and
 * three WheelView columns for day, hour and minute. Callers get an instance in one of two ways.
 * inflate builds the layout and passes its root to bind, or bind is called directly on a root that
 * was already inflated. bind looks up all five children by id, and only when each is found does it
 * call the private constructor, so a binding never holds a null view.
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

public final class UDialogBottomCarTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSure;

  /**
   * The three wheels are separate WheelView instances, and this class links none of their values.
   */
  @NonNull
  public final WheelView vhellPickerDay;

  @NonNull
  public final WheelView vhellPickerHour;

  @NonNull
  public final WheelView vhellPickerMin;

  private UDialogBottomCarTimePickerBinding(@NonNull LinearLayout rootView,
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
  public static UDialogBottomCarTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a parent
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogBottomCarTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the value returned is the layout
    // root and not the parent. A non-null parent still supplies layout parameters, and parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.u_dialog_bottom_car_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogBottomCarTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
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

      // The cast requires the layout's root element to be a LinearLayout; it runs only after all
      // five children were found.
      return new UDialogBottomCarTimePickerBinding((LinearLayout) rootView, ivClose, tvSure,
          vhellPickerDay, vhellPickerHour, vhellPickerMin);
    }
    // Reached only through a break, with id holding the lookup that failed. If tv_sure is absent,
    // id is R.id.tv_sure and the message carries its full resource name; the wheel lookups are
    // never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
