/*
 * Binds the integral_dialog_map_district layout, whose RelativeLayout root holds a RecyclerView, a
 * TitleBar and an included layout that is exposed as a nested CoreDialogMyBinding rather than a
 * raw view. Both inflate overloads end in bind, which resolves the three ids in order and throws a
 * NullPointerException naming the first id not found.
 */
package com.module.app.integral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.app.integral.R;

public final class IntegralDialogMapDistrictBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final TitleBar topBarContainer;

  /**
   * Reached only from bind, once all three children have been found.
   */
  private IntegralDialogMapDistrictBinding(@NonNull RelativeLayout rootView,
      @NonNull CoreDialogMyBinding llDialog, @NonNull RecyclerView rvContainer,
      @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.rvContainer = rvContainer;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralDialogMapDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true with a null parent fails at addView. Inflating against parent with
   * attachToRoot false still lets it supply the root's LayoutParams.
   */
  @NonNull
  public static IntegralDialogMapDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_dialog_map_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralDialogMapDistrictBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_dialog;
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so CoreDialogMyBinding.bind never
      // receives null, and any failure inside it happens before rv_container is looked up.
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new IntegralDialogMapDistrictBinding((RelativeLayout) rootView, binding_llDialog,
          rvContainer, topBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
