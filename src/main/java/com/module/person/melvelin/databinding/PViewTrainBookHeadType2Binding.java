/*
 * Binds the second train-booking head layout, a LinearLayout root holding two MyTextView children.
 * An instance comes from inflate or bind; bind finds both children by id, casts the root, and
 * throws with the resource name of the first child it cannot find. The first head layout's binding
 * uses the same tv_train_info id, but each binding looks it up only inside its own root.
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

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PViewTrainBookHeadType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields are MyTextView, so the view found for each id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyTextView tvDay;

  @NonNull
  public final MyTextView tvTrainInfo;

  private PViewTrainBookHeadType2Binding(@NonNull LinearLayout rootView, @NonNull MyTextView tvDay,
      @NonNull MyTextView tvTrainInfo) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTrainInfo = tvTrainInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainBookHeadType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainBookHeadType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.p_view_train_book_head_type_2, parent, false);
    // addView is called without an index, so when attachToParent is true the root becomes parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainBookHeadType2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    missingId: {
      id = R.id.tv_day;
      MyTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_train_info;
      MyTextView tvTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainInfo == null) {
        break missingId;
      }

      return new PViewTrainBookHeadType2Binding((LinearLayout) rootView, tvDay, tvTrainInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
