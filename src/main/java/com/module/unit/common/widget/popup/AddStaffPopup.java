/*
 * Shows a small bottom popup offering two staff actions, adding a staff member or inviting one.
 * The caller sets a DialogClickListener, then build sets the layout and shows the popup over the
 * decor view; each option calls its listener method and closes the popup.
 */
package com.module.unit.common.widget.popup;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lib.app.core.base.widget.BasePopupWindow;
import com.module.unit.common.R;

public class AddStaffPopup extends BasePopupWindow implements PopupWindow.OnDismissListener {
    private LinearLayout llAddStaff;
    private LinearLayout llInvitaionStaff;

    private DialogClickListener clickListener;

    public void build(View parentView) {
        setContentLayout(R.layout.u_pop_add_staff);
        showAtDecorView();
    }

    public AddStaffPopup setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public AddStaffPopup(Activity mActivity) {
        super((FragmentActivity) mActivity);
    }

    @Override
    public void initView(View contentView) {
        llAddStaff = contentView.findViewById(R.id.ll_add_staff);
        llInvitaionStaff = contentView.findViewById(R.id.ll_invitaion_staff);
        // Tapping the popup's own background area closes it.
        contentView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void initEvent() {
        // With no listener set, the taps on either option do nothing and the popup stays open.
        llAddStaff.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.addStaff();
                dismiss();
            }
        });
        llInvitaionStaff.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.invitaionStaff();
                dismiss();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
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
        void addStaff();

        void invitaionStaff();
    }
}
