/*
 * Wraps the p_dialog_train_info_details layout. Its four required children are a LinearLayout, a
 * NestedScrollView, a title bar and a plain View, and the root is a LinearLayout. inflate creates
 * the views and hands the root to bind. bind checks each child in turn and either builds the
 * holder or throws for the first absent id.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.HsTitleBar;
import com.module.person.melvelin.R;

public final class PDialogTrainInfoDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this root, typed as the LinearLayout bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetailsContainer;

  @NonNull
  public final NestedScrollView slContainer;

  @NonNull
  public final HsTitleBar topBarContainer;

  @NonNull
  public final View vBg;

  /**
   * Reachable only from bind, which guarantees each argument is non-null.
   */
  private PDialogTrainInfoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailsContainer, @NonNull NestedScrollView slContainer,
      @NonNull HsTitleBar topBarContainer, @NonNull View vBg) {
    this.rootView = rootView;
    this.llDetailsContainer = llDetailsContainer;
    this.slContainer = slContainer;
    this.topBarContainer = topBarContainer;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PDialogTrainInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PDialogTrainInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent does not reach the inflater. When it is true, the root is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.p_dialog_train_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PDialogTrainInfoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_details_container;
      // Lookups run in the order ll_details_container, sl_container, top_bar_container, v_bg. The
      // first failure ends the block, and later ids are never checked.
      LinearLayout llDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDetailsContainer == null) {
        break missingId;
      }

      id = R.id.sl_container;
      NestedScrollView slContainer = ViewBindings.findChildViewById(rootView, id);
      if (slContainer == null) {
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

      // Runs only when all four lookups found a view.
      return new PDialogTrainInfoDetailsBinding((LinearLayout) rootView, llDetailsContainer,
          slContainer, topBarContainer, vBg);
    }
    // For example, if ll_details_container exists but sl_container does not, id is
    // R.id.sl_container here. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
