/*
 * Shows a bottom popup where the user picks train seats in a front row and, for more than one
 * passenger, a back row, then reports the picks through ChooseSeatInterface. The constructor
 * inflates the layout, hides seats and rows according to seatType and personNum, wires the click
 * listeners, and shows the window at once. Each seat tap goes through addSeatView, which toggles
 * the seat in seatBeanList and swaps its image using the letter tag on the view. Confirm succeeds
 * only when the number of picks equals personNum; doBusiness then builds a display string and a
 * code string for the callback, while cancel sends two empty strings.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.SelectSeatBean;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class TrainSelectSeatPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private View view;
    private Activity activity;
    private ChooseSeatInterface chooseSeatInterface;
    private TextView tvCancel, tvSure;
    /**
     * A value of 1 hides seats B and D in both rows and 3 hides only B; any other value leaves all
     * five seats visible.
     */
    private int seatType;
    /**
     * Caps how many seats can be held at once and is the exact count that confirm requires; above
     * 1 it also shows the back row.
     */
    private int personNum;
    /**
     * Holds the selected seats in the order they were picked, so the last element is the one
     * evicted when the list is full.
     */
    private List<SelectSeatBean> seatBeanList;

    private LinearLayout llFirstSelect, llLastSelect;
    private ImageView ivFirstSeatA, ivFirstSeatB, ivFirstSeatC, ivFirstSeatD, ivFirstSeatF;
    private ImageView ivLastSeatA, ivLastSeatB, ivLastSeatC, ivLastSeatD, ivLastSeatF;

    public TrainSelectSeatPopupWindow(ChooseSeatInterface chooseSeatInterface, int seatType, int personNum, Activity context) {
        super(context);
        this.chooseSeatInterface = chooseSeatInterface;
        this.activity = context;
        this.seatType = seatType;
        this.personNum = personNum;
        seatBeanList = new ArrayList<>();
        // The order matters: initData touches the views that initView looks up, and
        // initPopupWindow runs last and shows the window, so building this object puts the popup
        // on screen.
        initView();
        initData();
        initPopupWindow();
    }


    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_train_select_seat,null);
        tvCancel = (TextView)view. findViewById(R.id.tv_cancel);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        //=============前排===============
        llFirstSelect = (LinearLayout) view.findViewById(R.id.ll_select_first);
        ivFirstSeatA = (ImageView) view.findViewById(R.id.iv_seat_a_first);
        ivFirstSeatB = (ImageView) view.findViewById(R.id.iv_seat_b_first);
        ivFirstSeatC = (ImageView) view.findViewById(R.id.iv_seat_c_first);
        ivFirstSeatD = (ImageView) view.findViewById(R.id.iv_seat_d_first);
        ivFirstSeatF = (ImageView) view.findViewById(R.id.iv_seat_f_first);
        // These letters are what setImageView switches on, so each must match one of its case
        // labels or the image never changes.
        ivFirstSeatA.setTag("A");
        ivFirstSeatB.setTag("B");
        ivFirstSeatC.setTag("C");
        ivFirstSeatD.setTag("D");
        ivFirstSeatF.setTag("F");

        //=============后排===============
        llLastSelect = (LinearLayout) view.findViewById(R.id.ll_select_last);
        ivLastSeatA = (ImageView) view.findViewById(R.id.iv_seat_a_last);
        ivLastSeatB = (ImageView) view.findViewById(R.id.iv_seat_b_last);
        ivLastSeatC = (ImageView) view.findViewById(R.id.iv_seat_c_last);
        ivLastSeatD = (ImageView) view.findViewById(R.id.iv_seat_d_last);
        ivLastSeatF = (ImageView) view.findViewById(R.id.iv_seat_f_last);
        // Both rows use the same letters, so setImageView cannot tell the rows apart; the row is
        // carried by the isFirst flag of SelectSeatBean.
        ivLastSeatA.setTag("A");
        ivLastSeatB.setTag("B");
        ivLastSeatC.setTag("C");
        ivLastSeatD.setTag("D");
        ivLastSeatF.setTag("F");

    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored to the activity's decor view at bottom centre with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initData() {
        // With one passenger, or a count of zero or less, only the front row can be picked.
        if (personNum > 1) {
            llLastSelect.setVisibility(View.VISIBLE);
        } else {
            llLastSelect.setVisibility(View.GONE);
        }
        if (seatType == 1) {
            ivFirstSeatB.setVisibility(View.GONE);
            ivFirstSeatD.setVisibility(View.GONE);
            ivLastSeatB.setVisibility(View.GONE);
            ivLastSeatD.setVisibility(View.GONE);
        } else if (seatType == 3) {
            ivFirstSeatB.setVisibility(View.GONE);
            ivLastSeatB.setVisibility(View.GONE);
        }
        ivFirstSeatA.setOnClickListener(this);
        ivFirstSeatB.setOnClickListener(this);
        ivFirstSeatC.setOnClickListener(this);
        ivFirstSeatD.setOnClickListener(this);
        ivFirstSeatF.setOnClickListener(this);

        ivLastSeatA.setOnClickListener(this);
        ivLastSeatB.setOnClickListener(this);
        ivLastSeatC.setOnClickListener(this);
        ivLastSeatD.setOnClickListener(this);
        ivLastSeatF.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }


    /**
     * Scans the selection list and compares view ids, returning the matching index or -1. Front
     * and back views have different ids, so front A and back A count as separate seats.
     */
    public int isSelectView(ImageView select) {
        for (int i = 0; i < seatBeanList.size(); i++) {
            if (seatBeanList.get(i).getImageView().getId() == select.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Picks the red image for a selected seat and the plain image otherwise, based only on the
     * view's tag. A tag other than the five letters leaves the image unchanged.
     */
    public void setImageView(ImageView view, boolean isSelect) {
        switch (view.getTag().toString()) {
            case "A":
                if (isSelect) {
                    view.setImageResource(R.drawable.seat_red_a);
                } else {
                    view.setImageResource(R.drawable.seat_a);
                }
                break;
            case "B":
                if (isSelect) {
                    view.setImageResource(R.drawable.seat_red_b);
                } else {
                    view.setImageResource(R.drawable.seat_b);
                }
                break;
            case "C":
                if (isSelect) {
                    view.setImageResource(R.drawable.seat_red_c);
                } else {
                    view.setImageResource(R.drawable.seat_c);
                }
                break;
            case "D":
                if (isSelect) {
                    view.setImageResource(R.drawable.seat_red_d);
                } else {
                    view.setImageResource(R.drawable.seat_d);
                }
                break;

            case "F":
                if (isSelect) {
                    view.setImageResource(R.drawable.seat_red_f);
                } else {
                    view.setImageResource(R.drawable.seat_f);
                }
                break;
        }
    }

    /**
     * Toggles one seat. Example with personNum 2: picking front A, then front C, then back F fills
     * the list at C, so C is cleared and removed before F is added, leaving [front A, back F].
     * Tapping front A again then removes it.
     */
    public void addSeatView(SelectSeatBean seatBean) {
        int pos = isSelectView(seatBean.getImageView());
        if(pos >= 0){
            setImageView(seatBean.getImageView(), false);
            seatBeanList.remove(pos);
        }else{
            // The personNum > 0 check means a count of zero or less sets no limit and the list
            // keeps growing.
            if (seatBeanList.size() >= personNum && personNum > 0) {
                //如果当前选择的超过人员数量，租最后选择的位置取消选择
                SelectSeatBean seatBean1 = seatBeanList.get(seatBeanList.size() - 1);
                setImageView(seatBean1.getImageView(), false);
                seatBeanList.remove(seatBean1);
            }
            setImageView(seatBean.getImageView(), true);
            seatBeanList.add(seatBean);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel reports two empty strings rather than skipping the callback, so the
                // receiver must treat empty values as no selection.
                chooseSeatInterface.sureSelect("", "");
                dismiss();
                break;
            case R.id.tv_sure:
                // While personNum is positive, addSeatView keeps the list at or below it, so this
                // test passes only once every passenger has a seat.
                if (seatBeanList.size() == personNum) {
                    doBusiness(seatBeanList);
                    dismiss();
                }else{
                    ToastUtils.showLong("您还有未选座的乘客，请选座完成后在点击确定");
                }
                break;
            case R.id.iv_seat_a_first:
                // A new bean is built on every tap. isSelectView matches by view id, so tapping an
                // already selected seat still finds and removes it. The boolean marks the front
                // row.
                addSeatView(new SelectSeatBean(ivFirstSeatA, "A", true));
                break;
            case R.id.iv_seat_b_first:
                addSeatView(new SelectSeatBean(ivFirstSeatB, "B", true));
                break;
            case R.id.iv_seat_c_first:
                addSeatView(new SelectSeatBean(ivFirstSeatC, "C", true));
                break;
            case R.id.iv_seat_d_first:
                addSeatView(new SelectSeatBean(ivFirstSeatD, "D", true));
                break;
            case R.id.iv_seat_f_first:
                addSeatView(new SelectSeatBean(ivFirstSeatF, "F", true));
                break;
            case R.id.iv_seat_a_last:
                addSeatView(new SelectSeatBean(ivLastSeatA, "A", false));
                break;
            case R.id.iv_seat_b_last:
                addSeatView(new SelectSeatBean(ivLastSeatB, "B", false));
                break;
            case R.id.iv_seat_c_last:
                addSeatView(new SelectSeatBean(ivLastSeatC, "C", false));
                break;
            case R.id.iv_seat_d_last:
                addSeatView(new SelectSeatBean(ivLastSeatD, "D", false));
                break;
            case R.id.iv_seat_f_last:
                addSeatView(new SelectSeatBean(ivLastSeatF, "F", false));
                break;
        }
    }

    /**
     * Builds a display string that starts with the label and a code string made of a row digit (1
     * front, 2 back) followed by the letter. Example with personNum 2 and picks [front A, back F]:
     * the codes are "1A2F", and the display is the label, the front label with "A ", then the back
     * label with "F ". Codes follow pick order, not row order. With one passenger there are no row
     * labels and the digit is always 1.
     */
    public void doBusiness(List<SelectSeatBean> seatBeanList){
        StringBuffer showSeatStr = new StringBuffer("座位号");
        StringBuffer chooseSeats = new StringBuffer();
        if(personNum > 1){
            StringBuffer sbFirst = new StringBuffer("前排:");
            StringBuffer sbLast = new StringBuffer("后排:");
            for (SelectSeatBean seatBean:seatBeanList) {
                if(seatBean.isFirst()){
                    sbFirst.append(seatBean.getName() + " ");
                    chooseSeats.append("1" + seatBean.getName());
                }else{
                    sbLast.append(seatBean.getName() + " ");
                    chooseSeats.append("2" + seatBean.getName());
                }
            }
            showSeatStr.append(sbFirst.toString() + sbLast.toString());
        }else{
            StringBuffer sbFirst = new StringBuffer();
            for (SelectSeatBean seatBean:seatBeanList){
                sbFirst.append(seatBean.getName() + " ");
                chooseSeats.append("1" + seatBean.getName());
            }
            showSeatStr.append(sbFirst.toString());
        }
        chooseSeatInterface.sureSelect(showSeatStr.toString(), chooseSeats.toString());
    }

    /**
     * Replaces the callback. The popup is already showing by then, so the new callback only
     * affects taps that come after this call.
     */
    public void setChooseDateInterface(ChooseSeatInterface chooseDateInterface) {
        this.chooseSeatInterface = chooseDateInterface;
    }

    /**
     * seatInfo is the readable text and seatCodes the compact row-and-letter codes that doBusiness
     * builds.
     */
    public interface ChooseSeatInterface {
        void sureSelect(String seatInfo, String seatCodes);
    }
}
