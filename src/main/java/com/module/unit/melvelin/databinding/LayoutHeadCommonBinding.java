/*
 * Binds the layout_head_common layout, whose LinearLayout root must contain a LinearLayout with ID
 * ll_head_remind_container. inflate creates the view and passes it to bind, which returns a holder
 * for the root and that child or throws a NullPointerException when the child is absent.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutHeadCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any instance, because bind refuses to construct without it.
   */
  @NonNull
  public final LinearLayout llHeadRemindContainer;

  private LayoutHeadCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeadRemindContainer) {
    this.rootView = rootView;
    this.llHeadRemindContainer = llHeadRemindContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_head_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadCommonBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing ID is reported below.
    int id;
    missingId: {
      // Only one lookup, so the error can only ever name ll_head_remind_container.
      id = R.id.ll_head_remind_container;
      LinearLayout llHeadRemindContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHeadRemindContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here instead.
      return new LayoutHeadCommonBinding((LinearLayout) rootView, llHeadRemindContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the parent was attached above, the root stays in it even though this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
