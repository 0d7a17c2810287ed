/*
 * Binds the first train-booking head layout: a LinearLayout root with one plain TextView and one
 * MyTextView child, both required. inflate builds the view tree and passes it to bind, which
 * resolves the two children in order and either stores them or throws with the name of the first
 * id it could not find.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyTextView;
import com.module.person.melvelin.R;

public final class PViewTrainBookHeadType1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as MyTextView, so bind assigns its lookup result to that type; a view with this id of
   * another type throws ClassCastException at the assignment instead of taking the null branch.
   */
  @NonNull
  public final MyTextView tvTrainInfo;

  private PViewTrainBookHeadType1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTag,
      @NonNull MyTextView tvTrainInfo) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.tvTrainInfo = tvTrainInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PViewTrainBookHeadType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PViewTrainBookHeadType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource decides which ids bind expects; a layout without tv_tag or
    // tv_train_info makes bind throw.
    View root = inflater.inflate(R.layout.p_view_train_book_head_type_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PViewTrainBookHeadType1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name below.
    int id;
    missingId: {
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Searched only after tv_tag has been found, so when both views are absent the message names
      // tv_tag.
      id = R.id.tv_train_info;
      MyTextView tvTrainInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainInfo == null) {
        break missingId;
      }

      return new PViewTrainBookHeadType1Binding((LinearLayout) rootView, tvTag, tvTrainInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
