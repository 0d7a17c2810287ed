/*
 * Gives typed access to the p_dialog_train_price_details layout. The root is a LinearLayout with
 * three required children: a LinearLayout, a title bar and a plain View. inflate builds the views
 * and always routes through bind. bind checks the children in order and throws at the first
 * missing one.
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

import com.custom.widget.bar.HsTitleBar;
import com.module.person.melvelin.R;

public final class PDialogTrainPriceDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the bound view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShowContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final View vBg;

  /**
   * Only bind calls this, after confirming each child exists.
   */
  private PDialogTrainPriceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShowContainer, @NonNull HsTitleBar topBarContainer,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.llShowContainer = llShowContainer;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogTrainPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogTrainPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching, when asked, is done afterwards with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.p_dialog_train_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogTrainPriceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_show_container;
      // The lookup searches the children of rootView, so the root itself never matches.
      LinearLayout llShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShowContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      HsTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new PDialogTrainPriceDetailsBinding((LinearLayout) rootView, llShowContainer,
          topBarContainer, vBg);
    }
    // With only v_bg absent, the first two checks pass and id is R.id.v_bg. The message then reads
    // "Missing required view with ID: " followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
