/*
 * Wraps the layout p_adapter_train_table_time_item_new, whose root is a LinearLayout, and gives
 * typed access to its seven child views. inflate creates the tree and hands the root to bind. bind
 * looks up each id in turn and returns a fully populated binding, or throws as soon as one id is
 * absent. No state is kept besides the final view references.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PAdapterTrainTableTimeItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final MyTextView tvStationName;

  @NonNull
  public final TextView tvStay;

  /**
   * Typed as plain View, so any kind of view under v_line_bottom satisfies the lookup. Only its
   * presence is checked.
   */
  @NonNull
  public final View vLineBottom;

  /**
   * Like vLineBottom, any view type is accepted for v_line_top.
   */
  @NonNull
  public final View vLineTop;

  private PAdapterTrainTableTimeItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArrive, @NonNull TextView tvDepart, @NonNull TextView tvIndex,
      @NonNull MyTextView tvStationName, @NonNull TextView tvStay, @NonNull View vLineBottom,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.tvArrive = tvArrive;
    this.tvDepart = tvDepart;
    this.tvIndex = tvIndex;
    this.tvStationName = tvStationName;
    this.tvStay = tvStay;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterTrainTableTimeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterTrainTableTimeItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching happens only through the explicit addView
    // below, driven by the caller's flag.
    View root = inflater.inflate(R.layout.p_adapter_train_table_time_item_new, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterTrainTableTimeItemNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup. After a failed check, the break carries the failing id
      // out of the labeled block to the error path.
      id = R.id.tv_arrive;
      TextView tvArrive = ViewBindings.findChildViewById(rootView, id);
      if (tvArrive == null) {
        break missingId;
      }

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      // The variable's type forces a cast on the lookup result, so a non-MyTextView view under
      // tv_station_name ends bind with a ClassCastException.
      MyTextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_stay;
      TextView tvStay = ViewBindings.findChildViewById(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // All seven views were found. The root must still be a LinearLayout for this cast to
      // succeed.
      return new PAdapterTrainTableTimeItemNewBinding((LinearLayout) rootView, tvArrive, tvDepart,
          tvIndex, tvStationName, tvStay, vLineBottom, vLineTop);
    }
    // The exception message names the first missing id in lookup order, for example tv_arrive if
    // that view and every later one were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
