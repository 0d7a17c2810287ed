/*
 * Binds the p_acty_feedback layout to one object that holds six required child views, each in a
 * typed final field. inflate builds the view tree from the layout, attaches it to a parent only
 * when asked, and hands the root to bind. bind looks up each child by id and builds the binding
 * only if all six are found. getRoot then returns the LinearLayout that bind was given.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.module.person.melvelin.R;

public final class PActyFeedbackBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to LinearLayout, so a layout with any other
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWordsNum;

  private PActyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
      @NonNull RecyclerView rvImg, @NonNull RecyclerView rvTag, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvSubmit, @NonNull TextView tvWordsNum) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.rvImg = rvImg;
    this.rvTag = rvTag;
    this.topBarContainer = topBarContainer;
    this.tvSubmit = tvSubmit;
    this.tvWordsNum = tvWordsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static PActyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout params and
    // inflate returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.p_acty_feedback, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PActyFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_words_num;
      TextView tvWordsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNum == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, which is what makes every @NonNull field
      // hold.
      return new PActyFeedbackBinding((LinearLayout) rootView, etFeedback, rvImg, rvTag,
          topBarContainer, tvSubmit, tvWordsNum);
    }
    // Example: a tree lacking rv_img passes the et_feedback check, sets id to R.id.rv_img and
    // breaks, so the message ends in ":id/rv_img"; later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
