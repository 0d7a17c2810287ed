/*
 * Shows a small bottom popup with up to three traveler actions: new business traveler, import
 * business travelers, new personal traveler. build stores the permission entity before setting the
 * layout, since initData reads it to show each option only when its matching flag is enabled. Taps
 * on the options go through onClick, which calls the listener and closes the popup.
 */
package com.module.unit.common.widget.popup;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.base.app.core.model.manage.permissions.manage.TravelerManagePermissionEntity;
import com.lib.app.core.base.widget.BasePopupWindow;
import com.module.unit.common.R;

public class AddTravelerPopup extends BasePopupWindow implements PopupWindow.OnDismissListener {
    private LinearLayout llAddBusiness;
    private LinearLayout llImportBusiness;
    private LinearLayout llAddPersonal;
    private TravelerManagePermissionEntity managePermission;

    private DialogClickListener clickListener;

    public void build(View parentView, TravelerManagePermissionEntity managePermission) {
        this.managePermission = managePermission;
        setContentLayout(R.layout.u_pop_add_traveler);
        showAtDecorView();
    }

    public AddTravelerPopup setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public AddTravelerPopup(Activity mActivity) {
        super((FragmentActivity) mActivity);
    }

    @Override
    public void initView(View contentView) {
        llAddBusiness = contentView.findViewById(R.id.ll_add_business);
        llImportBusiness = contentView.findViewById(R.id.ll_import_business);
        llAddPersonal = contentView.findViewById(R.id.ll_add_personal);
        // Tapping the popup's own background area closes it.
        contentView.setOnClickListener(v -> dismiss());

    }

    @Override
    public void initEvent() {
        llAddBusiness.setOnClickListener(this);
        llImportBusiness.setOnClickListener(this);
        llAddPersonal.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A null permission entity hides all three options.
        llAddBusiness.setVisibility(managePermission != null && managePermission.isEnableBusinessAdd() ? View.VISIBLE : View.GONE);
        llImportBusiness.setVisibility(managePermission != null && managePermission.isEnableBusinessImport() ? View.VISIBLE : View.GONE);
        llAddPersonal.setVisibility(managePermission != null && managePermission.isEnablePrivateAdd() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps do nothing and the popup stays open.
        if (clickListener != null) {
            int viewId = v.getId();
            if (viewId == R.id.ll_add_business) {
                // travelerType 0 marks a business traveler; the personal option passes 1.
                clickListener.travelerNew(0);
                dismiss();
            } else if (viewId == R.id.ll_import_business) {
                clickListener.travelerImport();
                dismiss();
            } else if (viewId == R.id.ll_add_personal) {
                clickListener.travelerNew(1);
                dismiss();
            }
        }
    }

    @Override
    public boolean isDimmed() {
        // The window behind is not dimmed while the popup is shown.
        return false;
    }

    @Override
    public int getPopupHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getAnimationStyle() {
        return com.lib.app.core.R.style.animation_popup_add;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public interface DialogClickListener {
        /**
         * Called with 0 for a business traveler and 1 for a personal one.
         */
        void travelerNew(int travelerType);

        void travelerImport();
    }
}
