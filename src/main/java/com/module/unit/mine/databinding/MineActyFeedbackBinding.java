/*
 * Wraps the feedback screen layout, whose root is a LinearLayout, as one object with typed fields
 * for its text input, two lists, title bar, submit text and word count text. Callers either
 * inflate the layout or pass an already inflated root to bind. bind looks up each child by id and
 * fails fast when any is absent, so a returned binding always holds all six views.
 */
package com.module.unit.mine.databinding;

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
import com.module.unit.mine.R;

public final class MineActyFeedbackBinding implements ViewBinding {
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

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private MineActyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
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

  @NonNull
  public static MineActyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML have nothing to be built against,
    // and the root is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that it can build layout params for the root;
    // attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.mine_acty_feedback, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActyFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // The cast throws a ClassCastException if the given root is not a LinearLayout, even when
      // every child id was found.
      return new MineActyFeedbackBinding((LinearLayout) rootView, etFeedback, rvImg, rvTag,
          topBarContainer, tvSubmit, tvWordsNum);
    }
    // This line is reached only through a break. If both rv_img and tv_submit are absent, id still
    // holds R.id.rv_img because the lookups stop at the first failure, so the message names that
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
