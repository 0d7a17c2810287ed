/*
 * Binds the layout R.layout.layout_train_middle. bind finds three TextViews and two plain View
 * children, vStart and vEnd, by id and keeps them with the LinearLayout root; inflate builds the
 * tree before calling bind. If a child cannot be found, binding ends with a NullPointerException
 * naming its id.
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

public final class LayoutTrainMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvTimeTable;

  @NonNull
  public final TextView tvTrainCode;

  /**
   * vEnd and vStart are typed only as View, so any view class carrying these ids satisfies the
   * lookup; nothing beyond the View API is available on them without a cast.
   */
  @NonNull
  public final View vEnd;

  @NonNull
  public final View vStart;

  private LayoutTrainMiddleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRunTime,
      @NonNull TextView tvTimeTable, @NonNull TextView tvTrainCode, @NonNull View vEnd,
      @NonNull View vStart) {
    this.rootView = rootView;
    this.tvRunTime = tvRunTime;
    this.tvTimeTable = tvTimeTable;
    this.tvTrainCode = tvTrainCode;
    this.vEnd = vEnd;
    this.vStart = vStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater itself never attaches, so
   * addView runs at most once.
   */
  @NonNull
  public static LayoutTrainMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_train_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainMiddleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Ids are checked in the order tv_run_time, tv_time_table, tv_train_code, v_end, v_start, and
    // the first missing one breaks out to the throw, so with both v_end and v_start absent the
    // message names v_end.
    missingId: {
      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_time_table;
      TextView tvTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTable == null) {
        break missingId;
      }

      id = R.id.tv_train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.v_end;
      View vEnd = ViewBindings.findChildViewById(rootView, id);
      if (vEnd == null) {
        break missingId;
      }

      id = R.id.v_start;
      View vStart = ViewBindings.findChildViewById(rootView, id);
      if (vStart == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here.
      return new LayoutTrainMiddleBinding((LinearLayout) rootView, tvRunTime, tvTimeTable,
          tvTrainCode, vEnd, vStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
