/*
 * Binds the p_dialog_train_table_time layout to typed references: a LinearLayout root plus three
 * required children. Unlike the other dialogs here, it has no confirm button and no v_bg view.
 * inflate loads the layout and hands the root to bind. bind checks ll_container, rv_table_time and
 * top_bar_container in that order and throws for the first missing one.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.person.melvelin.R;

public final class PDialogTrainTableTimeBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvTableTime;

  @NonNull
  public final HsTitleBar topBarContainer;

  /**
   * Only bind constructs this, after each lookup succeeded.
   */
  private PDialogTrainTableTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull RecyclerView rvTableTime,
      @NonNull HsTitleBar topBarContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvTableTime = rvTableTime;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogTrainTableTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogTrainTableTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Attaching happens afterwards and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p_dialog_train_table_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogTrainTableTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_container;
      // findChildViewById searches the views below rootView, so the root's own id does not count.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_table_time;
      RecyclerView rvTableTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTableTime == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new PDialogTrainTableTimeBinding((LinearLayout) rootView, llContainer, rvTableTime,
          topBarContainer);
    }
    // For example, if only top_bar_container is missing, id is R.id.top_bar_container. The message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
