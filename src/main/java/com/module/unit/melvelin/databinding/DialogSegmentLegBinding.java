/*
 * Binds the dialog_segment_leg layout, a LinearLayout root holding a TitleBar and a LinearLayout
 * container. inflate loads the layout and delegates to bind. bind looks up both children by ID and
 * builds the instance only when both exist; otherwise it throws with the missing ID's name.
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

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class DialogSegmentLegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSegmentContainer;

  /**
   * The lookup casts to TitleBar, so the view with this ID in the layout must be a TitleBar or a
   * subclass, or ClassCastException is thrown.
   */
  @NonNull
  public final TitleBar topBarContainer;

  private DialogSegmentLegBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSegmentContainer, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llSegmentContainer = llSegmentContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSegmentLegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSegmentLegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_segment_leg, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSegmentLegBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both IDs are missing, the message names ll_segment_container.
      id = R.id.ll_segment_container;
      LinearLayout llSegmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSegmentContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. Casting the root throws ClassCastException if
      // bind was handed a view other than a LinearLayout.
      return new DialogSegmentLegBinding((LinearLayout) rootView, llSegmentContainer,
          topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
