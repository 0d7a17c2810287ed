/*
 * Binds the children of the kefu_acty_chat layout, rooted in a LinearLayout, to typed public
 * fields. Either inflate method inflates the layout and hands its root to bind. bind finds
 * fourteen children by ID one after another and builds the binding only when all are present. The
 * first absent child ends the search and is reported through a NullPointerException carrying its
 * resource name, so a partly filled binding is never returned.
 */
package com.module.unit.kefu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.text.MyEditView;
import com.module.unit.kefu.R;

/**
 * Several IDs are not named like their fields: for example, questionInput comes from et_question,
 * actionBarLayout from rl_actionbar and kefuText from tv_kefu. Keep bind in step with the layout
 * when either changes.
 */
public final class KefuActyChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyEditView questionInput;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView barBackImage;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final ImageView tigerImage;

  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout actionBarLayout;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final RecyclerView emojiList;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final TextView kefuText;

  @NonNull
  public final TextView voiceText;

  /**
   * Assigns each view once. The constructor is public but does no checking, so a direct caller
   * must supply views that are non-null and come from one tree.
   */
  public KefuActyChatBinding(@NonNull LinearLayout rootView, @NonNull MyEditView questionInput,
      @NonNull ImageView addImage, @NonNull ImageView barBackImage, @NonNull ImageView emojiImage,
      @NonNull ImageView sendImage, @NonNull ImageView tigerImage, @NonNull ImageView voiceImage,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout actionBarLayout,
      @NonNull RecyclerView chatList, @NonNull RecyclerView emojiList,
      @NonNull RecyclerView otherList, @NonNull TextView kefuText, @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.questionInput = questionInput;
    this.addImage = addImage;
    this.barBackImage = barBackImage;
    this.emojiImage = emojiImage;
    this.sendImage = sendImage;
    this.tigerImage = tigerImage;
    this.voiceImage = voiceImage;
    this.refreshLayout = refreshLayout;
    this.actionBarLayout = actionBarLayout;
    this.chatList = chatList;
    this.emojiList = emojiList;
    this.otherList = otherList;
    this.kefuText = kefuText;
    this.voiceText = voiceText;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the caller decides where the root is
   * added.
   */
  @NonNull
  public static KefuActyChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KefuActyChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, because LayoutInflater would then return the
    // parent and bind would look for children in the wrong view; the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.kefu_acty_chat, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KefuActyChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_question;
      MyEditView questionInput = ViewBindings.findChildViewById(rootView, id);
      if (questionInput == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      ImageView barBackImage = ViewBindings.findChildViewById(rootView, id);
      if (barBackImage == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.iv_tiger;
      ImageView tigerImage = ViewBindings.findChildViewById(rootView, id);
      if (tigerImage == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      // The IDs refreshLayout and rv_other are also looked up by KefuActyBinding; the search runs
      // under rootView, so the same ID in the other layout does not interfere.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView emojiList = ViewBindings.findChildViewById(rootView, id);
      if (emojiList == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView kefuText = ViewBindings.findChildViewById(rootView, id);
      if (kefuText == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // Casting only after every lookup means a missing child is reported first; a root that is
      // not a LinearLayout throws ClassCastException.
      return new KefuActyChatBinding((LinearLayout) rootView, questionInput, addImage, barBackImage,
          emojiImage, sendImage, tigerImage, voiceImage, refreshLayout, actionBarLayout, chatList,
          emojiList, otherList, kefuText, voiceText);
    }
    // id was last set by the lookup that failed, so if iv_send is missing, the message names
    // iv_send and not a later view such as tv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
