/*
 * Holds typed references to the two views of the dialog_train_snatch_deadline layout, a deadline
 * list and a title bar. Both inflate overloads create the tree and call bind. bind finds the two
 * children by id under the root and builds the binding only if both are present; otherwise it
 * throws and names the id it could not find.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.unit.melvelin.R;

public final class DialogTrainSnatchDeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSnatchDeadline;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Private; bind supplies the arguments after checking that each one is non-null.
   */
  private DialogTrainSnatchDeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSnatchDeadline, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.rvSnatchDeadline = rvSnatchDeadline;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainSnatchDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not honoured until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainSnatchDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater produce layout params suited to it; attaching happens
    // below, if at all.
    View root = inflater.inflate(R.layout.dialog_train_snatch_deadline, parent, false);
    // Calling addView here means a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainSnatchDeadlineBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The list is checked first, so if both views are missing the exception names
      // rv_snatch_deadline.
      id = R.id.rv_snatch_deadline;
      RecyclerView rvSnatchDeadline = ViewBindings.findChildViewById(rootView, id);
      if (rvSnatchDeadline == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      // Must be a TitleBar or a subclass; another type with this id throws ClassCastException on
      // assignment.
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Both views were found; the cast requires the layout's root to be a LinearLayout.
      return new DialogTrainSnatchDeadlineBinding((LinearLayout) rootView, rvSnatchDeadline,
          topBarContainer);
    }
    // Gives the message the resource name of whichever id failed last, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
