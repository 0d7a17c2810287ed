/*
 * Wraps the views of the acty_forget_two layout: inflate builds the layout and passes its root to
 * bind, which finds six required child views by id and stores them, with the root, in final
 * fields. Instances come only from bind after every lookup succeeds, so no field is ever null. A
 * missing view makes bind throw instead of returning a partial binding.
 */
package com.module.app.launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.text.VerificationCode;
import com.module.app.launch.R;

public final class ActyForgetTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final VerificationCode verificationCode;

  private ActyForgetTwoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideo,
      @NonNull TitleBar topBarContainer, @NonNull TextView tvCodeTitle, @NonNull TextView tvSend,
      @NonNull TextView tvVersion, @NonNull VerificationCode verificationCode) {
    this.rootView = rootView;
    this.ivVideo = ivVideo;
    this.topBarContainer = topBarContainer;
    this.tvCodeTitle = tvCodeTitle;
    this.tvSend = tvSend;
    this.tvVersion = tvVersion;
    this.verificationCode = verificationCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActyForgetTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActyForgetTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than parent, so bind
    // always receives the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.acty_forget_two, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActyForgetTwoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result breaks out with exactly that id;
      // checks run in this order and only the first missing view is reported.
      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.verification_code;
      VerificationCode verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActyForgetTwoBinding((RelativeLayout) rootView, ivVideo, topBarContainer,
          tvCodeTitle, tvSend, tvVersion, verificationCode);
    }
    // Turns the numeric id into its resource name, such as package:id/tv_send, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
