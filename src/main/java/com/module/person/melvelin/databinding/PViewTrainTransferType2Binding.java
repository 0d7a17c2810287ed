/*
 * Binds a layout that has a single required child, a LinearLayout under ll_train_details_view,
 * which callers presumably fill themselves. With only one lookup, bind checks it directly and
 * throws at once instead of breaking out of a labelled block. Either inflate overload ends in
 * bind, and getRoot returns the outer LinearLayout.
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

public final class PViewTrainTransferType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTrainDetailsView;

  private PViewTrainTransferType2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTrainDetailsView) {
    this.rootView = rootView;
    this.llTrainDetailsView = llTrainDetailsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainTransferType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainTransferType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually lets parent supply layout parameters without
    // attaching twice; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.p_view_train_transfer_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainTransferType2Binding bind(@NonNull View rootView) {
    int id = R.id.ll_train_details_view;
    LinearLayout llTrainDetailsView = ViewBindings.findChildViewById(rootView, id);
    if (llTrainDetailsView == null) {
      // The message names the missing view by its full resource name, for example one ending in
      // id/ll_train_details_view.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new PViewTrainTransferType2Binding((LinearLayout) rootView, llTrainDetailsView);
  }
}
