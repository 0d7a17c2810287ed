/*
 * Holds typed references to the p_adapter_train_snatch_deadline layout, which has a RelativeLayout
 * root, a FrameLayout container and one TextView. inflate builds the layout and passes its root to
 * bind, and bind resolves both children by id. If either child is missing, bind throws an
 * exception that names it.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.person.melvelin.R;

public final class PAdapterTrainSnatchDeadlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flItemContainer;

  @NonNull
  public final TextView tvName;

  private PAdapterTrainSnatchDeadlineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flItemContainer, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flItemContainer = flItemContainer;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PAdapterTrainSnatchDeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PAdapterTrainSnatchDeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that the inflater returns the root view; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.p_adapter_train_snatch_deadline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PAdapterTrainSnatchDeadlineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup; if fl_item_container resolves but tv_name does not, id is
    // R.id.tv_name when the break jumps to the throw below.
    missingId: {
      id = R.id.fl_item_container;
      FrameLayout flItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (flItemContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; binding any other view type throws
      // ClassCastException.
      return new PAdapterTrainSnatchDeadlineBinding((RelativeLayout) rootView, flItemContainer,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
