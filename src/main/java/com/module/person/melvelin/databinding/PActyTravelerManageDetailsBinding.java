/*
 * Inflates the layout R.layout.p_acty_traveler_manage_details and keeps typed references to its
 * views, so callers reach each view through a final field instead of repeated id lookups. Either
 * inflate overload produces the root view and hands it to bind. bind looks up each required child
 * by id in a fixed order and passes the results to the private constructor. A binding therefore
 * exists only when every lookup succeeded; the first absent id ends bind with a
 * NullPointerException naming that id. The root must be a RelativeLayout, and it also fills the
 * llContainer field.
 */
package com.module.person.melvelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.custom.widget.bar.TitleBar;
import com.custom.widget.cel.CellInputView;
import com.custom.widget.cel.CellTextView;
import com.module.person.melvelin.R;

/**
 * Instances cannot change once built: every field is final and set once by the private
 * constructor, which only bind calls, so callers get a binding from inflate or bind.
 */
public final class PActyTravelerManageDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind checks every public view field below for null before the constructor runs, so callers can
   * use them without null checks.
   */
  @NonNull
  public final CheckBox cbExplainSelect;

  @NonNull
  public final CellTextView cellBirthday;

  @NonNull
  public final CellInputView cellInputChName;

  @NonNull
  public final CellInputView cellInputEmail;

  @NonNull
  public final CellInputView cellInputFirstName;

  @NonNull
  public final CellInputView cellInputLastNameTwo;

  @NonNull
  public final CellInputView cellInputPhone;

  @NonNull
  public final CellTextView cellNationality;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llAddCertificate;

  /**
   * Not found by id: bind casts the root itself into this field, so llContainer and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final LinearLayout llCredentialInfo;

  @NonNull
  public final LinearLayout llExplainSelect;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTravelCardContainer;

  @NonNull
  public final LinearLayout llTravelCardInfo;

  @NonNull
  public final RecyclerView rvCredential;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Declared as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View vContainer;

  /**
   * Receives views that bind has already checked for null, and stores them without further checks.
   */
  private PActyTravelerManageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbExplainSelect, @NonNull CellTextView cellBirthday,
      @NonNull CellInputView cellInputChName, @NonNull CellInputView cellInputEmail,
      @NonNull CellInputView cellInputFirstName, @NonNull CellInputView cellInputLastNameTwo,
      @NonNull CellInputView cellInputPhone, @NonNull CellTextView cellNationality,
      @NonNull ImageView ivFemale, @NonNull ImageView ivMale, @NonNull LinearLayout llAddCertificate,
      @NonNull RelativeLayout llContainer, @NonNull LinearLayout llCredentialInfo,
      @NonNull LinearLayout llExplainSelect, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llMale, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTravelCardContainer, @NonNull LinearLayout llTravelCardInfo,
      @NonNull RecyclerView rvCredential, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAddMore, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull TextView tvOperation, @NonNull TextView tvSave, @NonNull TextView tvSex,
      @NonNull View vContainer) {
    this.rootView = rootView;
    this.cbExplainSelect = cbExplainSelect;
    this.cellBirthday = cellBirthday;
    this.cellInputChName = cellInputChName;
    this.cellInputEmail = cellInputEmail;
    this.cellInputFirstName = cellInputFirstName;
    this.cellInputLastNameTwo = cellInputLastNameTwo;
    this.cellInputPhone = cellInputPhone;
    this.cellNationality = cellNationality;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llAddCertificate = llAddCertificate;
    this.llContainer = llContainer;
    this.llCredentialInfo = llCredentialInfo;
    this.llExplainSelect = llExplainSelect;
    this.llFemale = llFemale;
    this.llGender = llGender;
    this.llMale = llMale;
    this.llSex = llSex;
    this.llTravelCardContainer = llTravelCardContainer;
    this.llTravelCardInfo = llTravelCardInfo;
    this.rvCredential = rvCredential;
    this.topBarContainer = topBarContainer;
    this.tvAddMore = tvAddMore;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvOperation = tvOperation;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as llContainer, since bind fills both from the one root view.
    return rootView;
  }

  @NonNull
  public static PActyTravelerManageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // left unattached; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PActyTravelerManageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested: the parent only supplies
    // layout parameters for the root. Attaching is left to addView below, so the view handed to
    // bind is the inflated layout and not the parent, which LayoutInflater would return with
    // attachToRoot true.
    View root = inflater.inflate(R.layout.p_acty_traveler_manage_details, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the exception is thrown with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. Each id is looked up in turn, and the first
   * one not found ends the method with an exception instead of returning.
   */
  @NonNull
  public static PActyTravelerManageDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // The labelled block is the success path. A failed lookup breaks out of it, skips the
    // constructor call and falls through to the error code below, with id still holding the id
    // that was not found. Example: if cb_explain_select is found but cell_birthday is not, the
    // second check breaks and id equals R.id.cell_birthday.
    missingId: {
      id = R.id.cb_explain_select;
      // findChildViewById returns null when no view under rootView has this id. The result type is
      // taken from the variable, so a view of another class with this id fails with
      // ClassCastException rather than null.
      CheckBox cbExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbExplainSelect == null) {
        break missingId;
      }

      id = R.id.cell_birthday;
      CellTextView cellBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cellBirthday == null) {
        break missingId;
      }

      id = R.id.cell_input_ch_name;
      CellInputView cellInputChName = ViewBindings.findChildViewById(rootView, id);
      if (cellInputChName == null) {
        break missingId;
      }

      id = R.id.cell_input_email;
      CellInputView cellInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (cellInputEmail == null) {
        break missingId;
      }

      id = R.id.cell_input_first_name;
      CellInputView cellInputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cellInputFirstName == null) {
        break missingId;
      }

      id = R.id.cell_input_last_name_two;
      CellInputView cellInputLastNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (cellInputLastNameTwo == null) {
        break missingId;
      }

      id = R.id.cell_input_phone;
      CellInputView cellInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (cellInputPhone == null) {
        break missingId;
      }

      id = R.id.cell_nationality;
      CellTextView cellNationality = ViewBindings.findChildViewById(rootView, id);
      if (cellNationality == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_add_certificate;
      LinearLayout llAddCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llAddCertificate == null) {
        break missingId;
      }

      // The root fills llContainer with no id lookup and no null check. A root that is not a
      // RelativeLayout fails here with ClassCastException, after the eleven lookups above have
      // already succeeded.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.ll_credential_info;
      LinearLayout llCredentialInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCredentialInfo == null) {
        break missingId;
      }

      id = R.id.ll_explain_select;
      LinearLayout llExplainSelect = ViewBindings.findChildViewById(rootView, id);
      if (llExplainSelect == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_travel_card_container;
      LinearLayout llTravelCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTravelCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_travel_card_info;
      LinearLayout llTravelCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTravelCardInfo == null) {
        break missingId;
      }

      id = R.id.rv_credential;
      RecyclerView rvCredential = ViewBindings.findChildViewById(rootView, id);
      if (rvCredential == null) {
        break missingId;
      }

      id = R.id.top_bar_container;
      TitleBar topBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (topBarContainer == null) {
        break missingId;
      }

      id = R.id.tv_add_more;
      TextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views. The root is cast again for the rootView
      // parameter, so rootView and llContainer hold the same object.
      return new PActyTravelerManageDetailsBinding((RelativeLayout) rootView, cbExplainSelect,
          cellBirthday, cellInputChName, cellInputEmail, cellInputFirstName, cellInputLastNameTwo,
          cellInputPhone, cellNationality, ivFemale, ivMale, llAddCertificate, llContainer,
          llCredentialInfo, llExplainSelect, llFemale, llGender, llMale, llSex,
          llTravelCardContainer, llTravelCardInfo, rvCredential, topBarContainer, tvAddMore,
          tvFemale, tvMale, tvOperation, tvSave, tvSex, vContainer);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and throws Resources.NotFoundException itself if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that catches this failure must
    // catch that type. Only the first missing id in lookup order is named, even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
