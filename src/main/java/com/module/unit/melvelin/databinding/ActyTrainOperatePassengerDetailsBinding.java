/*
 * Connects the acty_train_operate_passenger_details layout, whose root is a LinearLayout, to one
 * title bar and three text views. inflate builds the tree and passes it to bind. bind looks up
 * each child in turn and throws, naming the first id it cannot find; otherwise it sets every field
 * once, and each field stays non-null.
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

import com.custom.widget.bar.XmlTitleBar;
import com.module.unit.melvelin.R;

public final class ActyTrainOperatePassengerDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final XmlTitleBar topBarContainer;

  @NonNull
  public final TextView tvCredentialName;

  @NonNull
  public final TextView tvCredentialNo;

  @NonNull
  public final TextView tvName;

  /**
   * Public and unchecked, so objects made here directly skip the lookups in bind, and nothing
   * ensures their references are non-null.
   */
  public ActyTrainOperatePassengerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull XmlTitleBar topBarContainer, @NonNull TextView tvCredentialName,
      @NonNull TextView tvCredentialNo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.topBarContainer = topBarContainer;
    this.tvCredentialName = tvCredentialName;
    this.tvCredentialNo = tvCredentialNo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyTrainOperatePassengerDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyTrainOperatePassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; the addView that follows does
    // the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.acty_train_operate_passenger_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order: if tv_credential_no and tv_name are both absent, the block exits
   * with id holding tv_credential_no, and only that id is named. A view with a matching id but a
   * class other than the declared one throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActyTrainOperatePassengerDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.top_bar_container;
      XmlTitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_credential_name;
      TextView tvCredentialName = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialName == null) {
        break missingId;
      }

      id = R.id.tv_credential_no;
      TextView tvCredentialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the top element of the layout to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new ActyTrainOperatePassengerDetailsBinding((LinearLayout) rootView, topBarContainer,
          tvCredentialName, tvCredentialNo, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
