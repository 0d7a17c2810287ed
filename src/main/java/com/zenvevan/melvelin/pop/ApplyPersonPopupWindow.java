/*
 * Shows a centered popup with one applicant's name, phone and first ID number, and lets the user
 * ask for that applicant to be removed. The constructor binds the views, fills them from the bean,
 * then configures and shows the window at once, so the caller sets the delete listener after
 * construction but before the user taps delete. The listener is called only when the applicant is
 * not the logged-in user; the popup closes after any delete tap.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.EmployeeBean;
import com.zenvevan.melvelin.bean.UserIDCardBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

/**
 * description: 删除申请人弹窗
 */
public class ApplyPersonPopupWindow extends BasePopupWindow {
    private Activity activity;
    private View view;

    private ImageView iv_cancle;
    private TextView btnDelte;
    private TextView tvPersonName;
    private TextView tvPersonIDCard;
    private TextView tvPersonPhone;
    //申请人信息实体
    private EmployeeBean bean;
    private DeletePopListener deletePopListener;

    /**
     * The order matters: initData writes into views found by initView, and initPopupWindow puts
     * the window on screen, so it runs last.
     */
    public ApplyPersonPopupWindow(Activity activity, EmployeeBean bean) {
        super(activity);
        this.activity = activity;
        this.bean = bean;
        initView();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_apply_person_detail, null);
        tvPersonName = (TextView) view.findViewById(R.id.tv_person_name);
        tvPersonIDCard = (TextView) view.findViewById(R.id.tv_person_id_card);
        tvPersonPhone = (TextView) view.findViewById(R.id.tv_person_phone);
        btnDelte = (TextView) view.findViewById(R.id.tv_delete);
        iv_cancle = (ImageView) view.findViewById(R.id.iv_cancle);
        // Comparing the applicant's UID with the logged-in user's UID stops users from removing
        // themselves. In that case a toast replaces the listener call, and the popup is dismissed
        // either way.
        btnDelte.setOnClickListener(v -> {
            if (!bean.UID.equals(HSAppliction.getLoginResult().UID)) {
                deletePopListener.ondelete();
            } else {
                ToastUtils.showShort(R.string.show_app_not_delte_myself);
            }
            dismiss();
        });
        iv_cancle.setOnClickListener(v -> dismiss());
    }

    private void initPopupWindow() {
        setContentView(view);
        // The width is the screen width less 50 dp in pixels, which leaves a margin on both sides.
        // For example, if 50 dp converts to 150 px, a 1080 px screen gives 930 px.
        setWidth(HSAppliction.screenWidth - ScreenUtil.dp2px(activity, 50));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_show);
        // A non-null background lets this focusable popup close on outside touches and the back
        // key.
        setBackgroundDrawable(new BitmapDrawable());
        // A tap on the content that no child consumes also closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    private void initData() {
        tvPersonName.setText(bean.FullName);
        tvPersonPhone.setText(bean.Cellphone.trim());
        // If the ID card list is null or empty, a fresh UserIDCardBean stands in, so the ID field
        // shows that object's default IDNumber.
        UserIDCardBean userIDCardBean = new UserIDCardBean();
        if (bean.UserIDCard != null && bean.UserIDCard.size() > 0) {
            userIDCardBean = bean.UserIDCard.get(0);
        }
        tvPersonIDCard.setText(userIDCardBean.IDNumber);
    }

    public DeletePopListener getDeletePopListener() {
        return deletePopListener;
    }

    /**
     * 监听删除弹窗回调接口
     */
    public interface DeletePopListener {
        void ondelete();
    }


    /**
     * 设置监听接口
     */
    public void setDeletePopListener(DeletePopListener deletePopListener) {
        this.deletePopListener = deletePopListener;
    }

}
