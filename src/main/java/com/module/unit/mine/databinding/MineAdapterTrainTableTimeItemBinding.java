/*
 * View binding for mine_adapter_train_table_time_item: a FrameLayout root with a line container,
 * four TextViews and two plain Views. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up the seven children by id in declaration order and returns the holder
 * only if none is missing; otherwise it throws a NullPointerException carrying the missing id's
 * resource name. The fields are final and set once, so each binding refers to the views of a
 * single inflated root.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.mine.R;

public final class MineAdapterTrainTableTimeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvArrive;

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStay;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDot;

  @NonNull
  public final View vLine;

  /**
   * Only bind constructs this, after all seven lookups succeed.
   */
  private MineAdapterTrainTableTimeItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLine, @NonNull TextView tvArrive, @NonNull TextView tvDepart,
      @NonNull TextView tvStationName, @NonNull TextView tvStay, @NonNull View vDot,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.tvArrive = tvArrive;
    this.tvDepart = tvDepart;
    this.tvStationName = tvStationName;
    this.tvStay = tvStay;
    this.vDot = vDot;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterTrainTableTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterTrainTableTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false; when the caller asks for attachment, the root is added
    // manually below.
    View root = inflater.inflate(R.layout.mine_adapter_train_table_time_item, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterTrainTableTimeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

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

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_stay;
      TextView tvStay = ViewBindings.findChildViewById(rootView, id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MineAdapterTrainTableTimeItemBinding((FrameLayout) rootView, llLine, tvArrive,
          tvDepart, tvStationName, tvStay, vDot, vLine);
    }
    // Reached only through a break; converts the failing id to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
