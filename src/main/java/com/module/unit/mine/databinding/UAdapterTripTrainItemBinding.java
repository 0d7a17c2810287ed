/*
 * Binds the views of the layout u_adapter_trip_train_item to typed final fields, so callers reach
 * each child view without looking it up themselves. Both inflate overloads end in bind. bind
 * resolves 21 child views by id and builds the object only when all of them are found. If any view
 * is absent, it throws a NullPointerException that names the first missing id in lookup order.
 * Once built, the object only hands out the stored references and holds no other state.
 */
package com.module.unit.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.module.unit.mine.R;

public final class UAdapterTripTrainItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to LinearLayout, so the layout's root element must
   * be a LinearLayout, or bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMiddle;

  @NonNull
  public final ImageView ivBusinessType;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as FrameLayout despite the ll prefix. bind assigns the lookup result to this type, so
   * the layout element with this id must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout llBusinessType;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llOperationContainer;

  @NonNull
  public final LinearLayout llTrainContainer;

  @NonNull
  public final TextView tvArriveAddress;

  @NonNull
  public final TextView tvArriveDate;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvDepartAddress;

  @NonNull
  public final TextView tvDepartDate;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvPassengerName;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTrainCode;

  @NonNull
  public final TextView tvTripCustomerService;

  @NonNull
  public final TextView tvTripDate;

  private UAdapterTripTrainItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMiddle,
      @NonNull ImageView ivBusinessType, @NonNull ImageView ivLogo,
      @NonNull FrameLayout llBusinessType, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llOperationContainer, @NonNull LinearLayout llTrainContainer,
      @NonNull TextView tvArriveAddress, @NonNull TextView tvArriveDate,
      @NonNull TextView tvArriveTime, @NonNull TextView tvDepartAddress,
      @NonNull TextView tvDepartDate, @NonNull TextView tvDepartTime, @NonNull TextView tvName,
      @NonNull TextView tvNameTag, @NonNull TextView tvPassengerName, @NonNull TextView tvRunTime,
      @NonNull TextView tvSchedule, @NonNull TextView tvTrainCode,
      @NonNull TextView tvTripCustomerService, @NonNull TextView tvTripDate) {
    this.rootView = rootView;
    this.flMiddle = flMiddle;
    this.ivBusinessType = ivBusinessType;
    this.ivLogo = ivLogo;
    this.llBusinessType = llBusinessType;
    this.llContainer = llContainer;
    this.llOperationContainer = llOperationContainer;
    this.llTrainContainer = llTrainContainer;
    this.tvArriveAddress = tvArriveAddress;
    this.tvArriveDate = tvArriveDate;
    this.tvArriveTime = tvArriveTime;
    this.tvDepartAddress = tvDepartAddress;
    this.tvDepartDate = tvDepartDate;
    this.tvDepartTime = tvDepartTime;
    this.tvName = tvName;
    this.tvNameTag = tvNameTag;
    this.tvPassengerName = tvPassengerName;
    this.tvRunTime = tvRunTime;
    this.tvSchedule = tvSchedule;
    this.tvTrainCode = tvTrainCode;
    this.tvTripCustomerService = tvTripCustomerService;
    this.tvTripDate = tvTripDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UAdapterTripTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UAdapterTripTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the inflated root itself rather than the
    // parent, while a non-null parent still supplies matching LayoutParams. Attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.u_adapter_trip_train_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree with these ids, for example a recycled item view. Each
   * lookup searches the descendants of rootView, so rootView's own id is not checked.
   */
  @NonNull
  public static UAdapterTripTrainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. The success path returns from inside the block, so the code after it runs only on
    // a miss.
    missingId: {
      id = R.id.fl_middle;
      FrameLayout flMiddle = ViewBindings.findChildViewById(rootView, id);
      if (flMiddle == null) {
        break missingId;
      }

      id = R.id.iv_business_type;
      ImageView ivBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessType == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_business_type;
      FrameLayout llBusinessType = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessType == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_operation_container;
      LinearLayout llOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperationContainer == null) {
        break missingId;
      }

      id = R.id.ll_train_container;
      LinearLayout llTrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTrainContainer == null) {
        break missingId;
      }

      id = R.id.tv_arrive_address;
      TextView tvArriveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrive_date;
      TextView tvArriveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveDate == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_depart_address;
      TextView tvDepartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAddress == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      TextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_run_time;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_train_code;
      TextView tvTrainCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainCode == null) {
        break missingId;
      }

      id = R.id.tv_trip_customer_service;
      TextView tvTripCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvTripCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_trip_date;
      TextView tvTripDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTripDate == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The cast is unchecked here, so a
      // non-LinearLayout root fails at this point.
      return new UAdapterTripTrainItemBinding((LinearLayout) rootView, flMiddle, ivBusinessType,
          ivLogo, llBusinessType, llContainer, llOperationContainer, llTrainContainer,
          tvArriveAddress, tvArriveDate, tvArriveTime, tvDepartAddress, tvDepartDate, tvDepartTime,
          tvName, tvNameTag, tvPassengerName, tvRunTime, tvSchedule, tvTrainCode,
          tvTripCustomerService, tvTripDate);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // tv_run_time is absent, the first 15 lookups pass, id holds R.id.tv_run_time, and the message
    // ends with id/tv_run_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
