/*
 * Binds the layout R.layout.layout_train_go_head, holding its LinearLayout root and one TextView
 * found by id. inflate builds the tree and bind does the lookup, throwing a NullPointerException
 * that names the id if the TextView is absent.
 */
package com.module.unit.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.melvelin.R;

public final class LayoutTrainGoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTrainInfoGo;

  private LayoutTrainGoHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTrainInfoGo) {
    this.rootView = rootView;
    this.tvTrainInfoGo = tvTrainInfoGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainGoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to give the root its LayoutParams and, only when attachToParent is true, as the
   * target of addView, which requires it to be non-null.
   */
  @NonNull
  public static LayoutTrainGoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_train_go_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainGoHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // A missing tv_train_info_go breaks to the throw below, which reports the id by resource name
    // instead of returning a binding with a null field; rootView must be a LinearLayout for the
    // cast.
    missingId: {
      id = R.id.tv_train_info_go;
      TextView tvTrainInfoGo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainInfoGo == null) {
        break missingId;
      }

      return new LayoutTrainGoHeadBinding((LinearLayout) rootView, tvTrainInfoGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
