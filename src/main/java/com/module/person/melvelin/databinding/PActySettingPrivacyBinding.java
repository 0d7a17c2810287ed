/*
 * Gives typed access to the p_acty_setting_privacy layout under a LinearLayout root: the
 * ll_personalized_recommendation row, the sw_personalized_recommendation Switch and a TitleBar.
 * inflate builds the tree, and bind resolves the three ids in order. It returns a binding only if
 * all are found and otherwise throws with the first missing id's name.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActySettingPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPersonalizedRecommendation;

  @NonNull
  public final Switch swPersonalizedRecommendation;

  @NonNull
  public final TitleBar topBarContainer;

  public PActySettingPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPersonalizedRecommendation,
      @NonNull Switch swPersonalizedRecommendation, @NonNull TitleBar topBarContainer) {
    this.rootView = rootView;
    this.llPersonalizedRecommendation = llPersonalizedRecommendation;
    this.swPersonalizedRecommendation = swPersonalizedRecommendation;
    this.topBarContainer = topBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PActySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActySettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to resolve the root's layout params; adding to it is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.p_acty_setting_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActySettingPrivacyBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.ll_personalized_recommendation;
      LinearLayout llPersonalizedRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalizedRecommendation == null) {
        break missingId;
      }

      id = R.id.sw_personalized_recommendation;
      // Typed as android.widget.Switch, so the element with this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      Switch swPersonalizedRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (swPersonalizedRecommendation == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      // Only reached with all three views found; the root must be a LinearLayout for this cast.
      return new PActySettingPrivacyBinding((LinearLayout) rootView, llPersonalizedRecommendation,
          swPersonalizedRecommendation, topBarContainer);
    }
    // If only the Switch is absent, id is R.id.sw_personalized_recommendation and that name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
