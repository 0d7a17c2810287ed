/*
 * Binds layout u_dialog_nationality, whose root is a RelativeLayout, to final typed fields. These
 * cover a list, a title bar, an ll_to_top section and an included dialog layout wrapped in
 * CoreDialogMyBinding. Both inflate overloads end in bind, which resolves the ids in order and
 * throws a NullPointerException naming the first missing one, so a returned binding has every
 * field set.
 */
package com.module.unit.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.lib.app.core.databinding.CoreDialogMyBinding;
import com.module.unit.common.R;

public final class UDialogNationalityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the included layout found under ll_dialog, not a view itself.
   */
  @NonNull
  public final CoreDialogMyBinding llDialog;

  @NonNull
  public final LinearLayout llToTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar topBarContainer;

  private UDialogNationalityBinding(@NonNull RelativeLayout rootView,
      @NonNull CoreDialogMyBinding llDialog, @NonNull LinearLayout llToTop,
      @NonNull RecyclerView rvList, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llDialog = llDialog;
    this.llToTop = llToTop;
    this.rvList = rvList;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UDialogNationalityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have nothing to build params from; the caller
    // must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UDialogNationalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u_dialog_nationality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UDialogNationalityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_dialog;
      // Found as a plain View and checked for null before CoreDialogMyBinding.bind receives it.
      View llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }
      CoreDialogMyBinding binding_llDialog = CoreDialogMyBinding.bind(llDialog);

      id = R.id.ll_to_top;
      LinearLayout llToTop = ViewBindings.findChildViewById(rootView, id);
      if (llToTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException after the lookups.
      return new UDialogNationalityBinding((RelativeLayout) rootView, binding_llDialog, llToTop,
          rvList, topBarContainer);
    }
    // id still holds the failed lookup, for example rv_list if ll_dialog and ll_to_top were found
    // but rv_list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
