/*
 * Binds the staff details layout to typed references of its views, so callers reach each view
 * through a field instead of looking it up by id. Both inflate overloads turn the layout resource
 * into a view tree and hand it to bind. Bind looks up every required child below the root and
 * passes them, together with the root, to the private constructor. The fields are final and set
 * only in that constructor, so a binding keeps pointing at the tree it was made from. If the
 * layout lacks any required id, bind throws rather than returning a binding with a null field.
 * Callers either inflate a new tree or bind one they already have; there is no other way to get an
 * instance.
 */
package com.module.unit.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.module.unit.manage.R;

public final class MActyManageStaffDetailsBinding implements ViewBinding {
  /**
   * The inflated tree's root, exposed through getRoot. It is typed RelativeLayout because bind
   * casts the passed view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CellTextView cellBirthday;

  @NonNull
  public final CellTextView cellBusinessUnit;

  @NonNull
  public final CellTextView cellCostCenter;

  @NonNull
  public final CellTextView cellDepartment;

  /**
   * This field and the other CellInputView fields use a different widget class from the
   * CellTextView cells around them. The layout must place the matching class under each id, or the
   * assignment in bind fails.
   */
  @NonNull
  public final CellInputView cellEmployeeNo;

  @NonNull
  public final CellInputView cellInputEmail;

  @NonNull
  public final CellInputView cellInputFirstName;

  @NonNull
  public final CellInputView cellInputLastNameTwo;

  @NonNull
  public final CellInputView cellInputNickName;

  @NonNull
  public final CellInputView cellInputPhone;

  @NonNull
  public final CellTextView cellNationality;

  @NonNull
  public final CellInputView cellRemarks;

  @NonNull
  public final CellTextView cellStaffBusLimits;

  @NonNull
  public final CellTextView cellStaffCarLimits;

  @NonNull
  public final CellTextView cellStaffFlightLimits;

  @NonNull
  public final CellTextView cellStaffHotelLimits;

  @NonNull
  public final CellTextView cellStaffIntlFlightLimits;

  @NonNull
  public final CellTextView cellStaffIntlHotelLimits;

  @NonNull
  public final CellTextView cellStaffMealsLimits;

  @NonNull
  public final CellTextView cellStaffSystemRole;

  @NonNull
  public final CellTextView cellStaffTrainLimits;

  @NonNull
  public final CellInputView cellUserName;

  /**
   * Declared as a plain EditText, unlike the CellInputView name cells, so any EditText subclass
   * with this id satisfies bind.
   */
  @NonNull
  public final EditText etChName;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout llAddCertificate;

  @NonNull
  public final LinearLayout llBusinessContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llCredentialInfo;

  @NonNull
  public final LinearLayout llExtendFieldContainer;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHotelCardContainer;

  @NonNull
  public final LinearLayout llHotelCardInfo;

  @NonNull
  public final LinearLayout llLimitsContainer;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTravelCardContainer;

  @NonNull
  public final LinearLayout llTravelCardInfo;

  /**
   * The binding only holds the reference; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCredential;

  @NonNull
  public final TitleBar topBarContainer;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSex;

  /**
   * Declared as plain View, the widest type in the binding, so bind accepts whatever view class
   * the layout places under this id.
   */
  @NonNull
  public final View vContainer;

  private MActyManageStaffDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CellTextView cellBirthday, @NonNull CellTextView cellBusinessUnit,
      @NonNull CellTextView cellCostCenter, @NonNull CellTextView cellDepartment,
      @NonNull CellInputView cellEmployeeNo, @NonNull CellInputView cellInputEmail,
      @NonNull CellInputView cellInputFirstName, @NonNull CellInputView cellInputLastNameTwo,
      @NonNull CellInputView cellInputNickName, @NonNull CellInputView cellInputPhone,
      @NonNull CellTextView cellNationality, @NonNull CellInputView cellRemarks,
      @NonNull CellTextView cellStaffBusLimits, @NonNull CellTextView cellStaffCarLimits,
      @NonNull CellTextView cellStaffFlightLimits, @NonNull CellTextView cellStaffHotelLimits,
      @NonNull CellTextView cellStaffIntlFlightLimits,
      @NonNull CellTextView cellStaffIntlHotelLimits,
      @NonNull CellTextView cellStaffMealsLimits, @NonNull CellTextView cellStaffSystemRole,
      @NonNull CellTextView cellStaffTrainLimits, @NonNull CellInputView cellUserName,
      @NonNull EditText etChName, @NonNull ImageView ivFemale, @NonNull ImageView ivMale,
      @NonNull LinearLayout llAddCertificate, @NonNull LinearLayout llBusinessContainer,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llCredentialInfo,
      @NonNull LinearLayout llExtendFieldContainer, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llHotelCardContainer,
      @NonNull LinearLayout llHotelCardInfo, @NonNull LinearLayout llLimitsContainer,
      @NonNull LinearLayout llMale, @NonNull LinearLayout llSex,
      @NonNull LinearLayout llTravelCardContainer, @NonNull LinearLayout llTravelCardInfo,
      @NonNull RecyclerView rvCredential, @NonNull TitleBar topBarContainer,
      @NonNull TextView tvAddMore, @NonNull TextView tvDelete, @NonNull TextView tvFemale,
      @NonNull TextView tvMale, @NonNull TextView tvSave, @NonNull TextView tvSex,
      @NonNull View vContainer) {
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having run
    // first.
    this.rootView = rootView;
    this.cellBirthday = cellBirthday;
    this.cellBusinessUnit = cellBusinessUnit;
    this.cellCostCenter = cellCostCenter;
    this.cellDepartment = cellDepartment;
    this.cellEmployeeNo = cellEmployeeNo;
    this.cellInputEmail = cellInputEmail;
    this.cellInputFirstName = cellInputFirstName;
    this.cellInputLastNameTwo = cellInputLastNameTwo;
    this.cellInputNickName = cellInputNickName;
    this.cellInputPhone = cellInputPhone;
    this.cellNationality = cellNationality;
    this.cellRemarks = cellRemarks;
    this.cellStaffBusLimits = cellStaffBusLimits;
    this.cellStaffCarLimits = cellStaffCarLimits;
    this.cellStaffFlightLimits = cellStaffFlightLimits;
    this.cellStaffHotelLimits = cellStaffHotelLimits;
    this.cellStaffIntlFlightLimits = cellStaffIntlFlightLimits;
    this.cellStaffIntlHotelLimits = cellStaffIntlHotelLimits;
    this.cellStaffMealsLimits = cellStaffMealsLimits;
    this.cellStaffSystemRole = cellStaffSystemRole;
    this.cellStaffTrainLimits = cellStaffTrainLimits;
    this.cellUserName = cellUserName;
    this.etChName = etChName;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llAddCertificate = llAddCertificate;
    this.llBusinessContainer = llBusinessContainer;
    this.llContainer = llContainer;
    this.llCredentialInfo = llCredentialInfo;
    this.llExtendFieldContainer = llExtendFieldContainer;
    this.llFemale = llFemale;
    this.llGender = llGender;
    this.llHotelCardContainer = llHotelCardContainer;
    this.llHotelCardInfo = llHotelCardInfo;
    this.llLimitsContainer = llLimitsContainer;
    this.llMale = llMale;
    this.llSex = llSex;
    this.llTravelCardContainer = llTravelCardContainer;
    this.llTravelCardInfo = llTravelCardInfo;
    this.rvCredential = rvCredential;
    this.topBarContainer = topBarContainer;
    this.tvAddMore = tvAddMore;
    this.tvDelete = tvDelete;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvSave = tvSave;
    this.tvSex = tvSex;
    this.vContainer = vContainer;
  }

  /**
   * Narrows ViewBinding.getRoot from View to RelativeLayout, so callers can use layout-specific
   * methods without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has nothing to
   * build layout params from, so the root's layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static MActyManageStaffDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, so the null parent is never dereferenced in the overload below.
    return inflate(inflater, null, false);
  }

  /**
   * Creates a fresh view tree on each call. The parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static MActyManageStaffDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets it derive the root's layout
    // params from that parent. Attaching is left to the next step so that bind receives the
    // inflated root; inflating with attach set to true would return the parent itself instead.
    View root = inflater.inflate(R.layout.m_acty_manage_staff_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers must not combine the two.
      parent.addView(root);
    }
    // When attachment was requested, the root is already inside the parent here, so a bind failure
    // leaves it attached.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, provided its root is a RelativeLayout holding every
   * required id. findChildViewById searches only the views below rootView, so an id carried by
   * rootView itself is not found.
   */
  @NonNull
  public static MActyManageStaffDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the exception below with its id.
    int id;
    missingId: {
      id = R.id.cell_birthday;
      // The result type is inferred from the variable. A view with the right id but another class
      // therefore fails here with ClassCastException instead of reaching the missing-view message.
      CellTextView cellBirthday = ViewBindings.findChildViewById(rootView, id);
      if (cellBirthday == null) {
        break missingId;
      }

      id = R.id.cell_business_unit;
      CellTextView cellBusinessUnit = ViewBindings.findChildViewById(rootView, id);
      if (cellBusinessUnit == null) {
        break missingId;
      }

      id = R.id.cell_cost_center;
      CellTextView cellCostCenter = ViewBindings.findChildViewById(rootView, id);
      if (cellCostCenter == null) {
        break missingId;
      }

      // Worked case: if the layout lacks cell_department, the three lookups above succeed and id
      // holds R.id.cell_department when this lookup returns null. The break then makes the
      // exception name that id, and later ids are never checked, so only the first missing view is
      // reported.
      id = R.id.cell_department;
      CellTextView cellDepartment = ViewBindings.findChildViewById(rootView, id);
      if (cellDepartment == null) {
        break missingId;
      }

      id = R.id.cell_employee_no;
      CellInputView cellEmployeeNo = ViewBindings.findChildViewById(rootView, id);
      if (cellEmployeeNo == null) {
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

      id = R.id.cell_input_nick_name;
      CellInputView cellInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (cellInputNickName == null) {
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

      id = R.id.cell_remarks;
      CellInputView cellRemarks = ViewBindings.findChildViewById(rootView, id);
      if (cellRemarks == null) {
        break missingId;
      }

      id = R.id.cell_staff_bus_limits;
      CellTextView cellStaffBusLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffBusLimits == null) {
        break missingId;
      }

      id = R.id.cell_staff_car_limits;
      CellTextView cellStaffCarLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffCarLimits == null) {
        break missingId;
      }

      id = R.id.cell_staff_flight_limits;
      CellTextView cellStaffFlightLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffFlightLimits == null) {
        break missingId;
      }

      id = R.id.cell_staff_hotel_limits;
      CellTextView cellStaffHotelLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffHotelLimits == null) {
        break missingId;
      }

      id = R.id.cell_staff_intl_flight_limits;
      CellTextView cellStaffIntlFlightLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffIntlFlightLimits == null) {
        break missingId;
      }

      id = R.id.cell_staff_intl_hotel_limits;
      CellTextView cellStaffIntlHotelLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffIntlHotelLimits == null) {
        break missingId;
      }

      id = R.id.cell_staff_meals_limits;
      CellTextView cellStaffMealsLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffMealsLimits == null) {
        break missingId;
      }

      id = R.id.cell_staff_system_role;
      CellTextView cellStaffSystemRole = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffSystemRole == null) {
        break missingId;
      }

      id = R.id.cell_staff_train_limits;
      CellTextView cellStaffTrainLimits = ViewBindings.findChildViewById(rootView, id);
      if (cellStaffTrainLimits == null) {
        break missingId;
      }

      id = R.id.cell_user_name;
      CellInputView cellUserName = ViewBindings.findChildViewById(rootView, id);
      if (cellUserName == null) {
        break missingId;
      }

      id = R.id.et_ch_name;
      EditText etChName = ViewBindings.findChildViewById(rootView, id);
      if (etChName == null) {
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

      // The LinearLayout lookups from here to ll_travel_card_info follow the same pattern; only
      // their id differs, and each adds one more required view the layout must supply.
      id = R.id.ll_add_certificate;
      LinearLayout llAddCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llAddCertificate == null) {
        break missingId;
      }

      id = R.id.ll_business_container;
      LinearLayout llBusinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_credential_info;
      LinearLayout llCredentialInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCredentialInfo == null) {
        break missingId;
      }

      id = R.id.ll_extend_field_container;
      LinearLayout llExtendFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExtendFieldContainer == null) {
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

      id = R.id.ll_hotel_card_container;
      LinearLayout llHotelCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHotelCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_hotel_card_info;
      LinearLayout llHotelCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHotelCardInfo == null) {
        break missingId;
      }

      id = R.id.ll_limits_container;
      LinearLayout llLimitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLimitsContainer == null) {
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

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // The last lookup; reaching the return below means all 48 views were found.
      id = R.id.v_container;
      View vContainer = ViewBindings.findChildViewById(rootView, id);
      if (vContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only now, after every lookup has succeeded. A tree that
      // holds all the ids but has a different root class fails here with ClassCastException.
      return new MActyManageStaffDetailsBinding((RelativeLayout) rootView, cellBirthday,
          cellBusinessUnit, cellCostCenter, cellDepartment, cellEmployeeNo, cellInputEmail,
          cellInputFirstName, cellInputLastNameTwo, cellInputNickName, cellInputPhone,
          cellNationality, cellRemarks, cellStaffBusLimits, cellStaffCarLimits, cellStaffFlightLimits,
          cellStaffHotelLimits, cellStaffIntlFlightLimits, cellStaffIntlHotelLimits,
          cellStaffMealsLimits, cellStaffSystemRole, cellStaffTrainLimits, cellUserName, etChName,
          ivFemale, ivMale, llAddCertificate, llBusinessContainer, llContainer, llCredentialInfo,
          llExtendFieldContainer, llFemale, llGender, llHotelCardContainer, llHotelCardInfo,
          llLimitsContainer, llMale, llSex, llTravelCardContainer, llTravelCardInfo, rvCredential,
          topBarContainer, tvAddMore, tvDelete, tvFemale, tvMale, tvSave, tvSex, vContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name form, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so neither bind nor the inflate overloads
    // declare it. Callers that do not catch it fail at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
