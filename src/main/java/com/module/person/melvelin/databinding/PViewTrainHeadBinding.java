/*
 * Binds the train head layout, whose LinearLayout root contains three LinearLayout containers that
 * are found by id. bind looks up those three in order and throws with the resource name of the
 * first one that is absent, then reuses the root itself as a fourth container field. The result
 * exposes the root twice, through getRoot and through llHeadView, with the three inner containers
 * as final fields.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PViewTrainHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeadQuickFilterContainer;

  @NonNull
  public final LinearLayout llHeadRemindContainer;

  @NonNull
  public final LinearLayout llHeadTripContainer;

  /**
   * Holds the same object as rootView, so a change made through llHeadView and one made through
   * getRoot() affect one view.
   */
  @NonNull
  public final LinearLayout llHeadView;

  private PViewTrainHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadQuickFilterContainer,
      @NonNull LinearLayout llHeadRemindContainer, @NonNull LinearLayout llHeadTripContainer,
      @NonNull LinearLayout llHeadView) {
    this.rootView = rootView;
    this.llHeadQuickFilterContainer = llHeadQuickFilterContainer;
    this.llHeadRemindContainer = llHeadRemindContainer;
    this.llHeadTripContainer = llHeadTripContainer;
    this.llHeadView = llHeadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below when requested and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.p_view_train_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    missingId: {
      id = R.id.ll_head_quick_filter_container;
      LinearLayout llHeadQuickFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadQuickFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_remind_container;
      LinearLayout llHeadRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRemindContainer == null) {
        break missingId;
      }

      id = R.id.ll_head_trip_container;
      LinearLayout llHeadTripContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadTripContainer == null) {
        break missingId;
      }

      // No lookup or null check is made for this field: the root is reused directly, so it can
      // never be reported missing, and a root that is not a LinearLayout throws ClassCastException
      // here, before the constructor call casts it again.
      LinearLayout llHeadView = (LinearLayout) rootView;

      return new PViewTrainHeadBinding((LinearLayout) rootView, llHeadQuickFilterContainer,
          llHeadRemindContainer, llHeadTripContainer, llHeadView);
    }
    // Reached only from the three breaks above, so the reported id is one of the three inner
    // containers and never the root's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
