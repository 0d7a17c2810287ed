/*
 * Confirms a new flight search after a child or baby passenger is added, in a centred dialog that
 * outside touches cannot dismiss. Confirming closes the flight list and booking screens. It then
 * stores the two checkbox states in the saved "FlightQuery" and routes to a round-trip or common
 * flight list at segment 1. Last, it finishes the current activity.
 */
package com.module.unit.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.SelectedFlightBean;
import com.lib.app.core.base.app.ActyCollector;
import com.lib.app.core.base.widget.BaseDialog;
import com.lib.app.core.tool.SPUtil;
import com.module.unit.common.R;

public class FlightReQueryDialog extends BaseDialog {

    /**
     * Passenger type 2 pre-checks children; 3 pre-checks baby and picks the baby title. Any other
     * value uses the children title and leaves both boxes to the saved flight.
     */
    private int passengerType;

    private LinearLayout llChildren,llBbaby;
    private TextView tvTitle,btnRight,btnLeft;
    private CheckBox cbChildrenSelect, cbBabySelect;

    /**
     * Stores the type before the layout is set and the dialog shown.
     */
    public void build(int passengerType) {
        this.passengerType = passengerType;
        setContentView(R.layout.u_dialog_flight_re_query);

        show();
    }

    public FlightReQueryDialog(Activity activity) {
        super(activity, com.lib.app.core.R.style.DialogTheme);
    }

    @Override
    public void initView() {

        llChildren = findViewById(R.id.ll_children);
        cbChildrenSelect = findViewById(R.id.cb_children_select);
        llBbaby = findViewById(R.id.ll_baby);
        cbBabySelect = findViewById(R.id.cb_baby_select);

        tvTitle = findViewById(R.id.tv_title);
        btnLeft = findViewById(R.id.tv_left);
        btnRight = findViewById(R.id.tv_right);

    }

    @Override
    public void initEvent() {
        // Tapping anywhere on a row toggles its checkbox.
        llChildren.setOnClickListener(v -> cbChildrenSelect.setChecked(!cbChildrenSelect.isChecked()));

        llBbaby.setOnClickListener(v -> cbBabySelect.setChecked(!cbBabySelect.isChecked()));

        btnLeft.setOnClickListener(v -> dismiss());

        btnRight.setOnClickListener(v -> {
            dismiss();

            // 移除航班列表相关页面
            ActyCollector.getInstance().removeActivity(getActivity(), "FlightQueryListActivity", "FlightQueryDetailsActivity",
                    "FlightRoundTripQueryListActivity", "FlightRoundTripQueryDetailsActivity", "FlightBookActivity");

            // Loads the saved query, or a new one when none is stored. Only the children and baby
            // flags are changed before it is written back under the same key.
            QueryFlightBean queryFlight = SPUtil.get("FlightQuery", new QueryFlightBean());
            queryFlight.setChildren(cbChildrenSelect.isChecked());
            queryFlight.setBaby(cbBabySelect.isChecked());
            SPUtil.put("FlightQuery", queryFlight);

            // The round-trip list is chosen only when this is not a flight change, the travel type
            // is 1 and the segment type is 1. For example, IsFlightChange true always goes to the
            // common list.
            if (!SPUtil.get("IsFlightChange", false)
                    && SPUtil.getTravelType() == 1 && SPUtil.get("SegmentType", 0) == 1) {
                ARouter.getInstance().build("/flight/roundtrip/query/list")
                        .withTransition(com.lib.app.core.R.anim.anim_scale_enter, com.lib.app.core.R.anim.anim_slide_still)
                        .withInt("segmentIndex", 1)
                        .navigation(getActivity());
            } else {
                ARouter.getInstance().build("/flight/query/list/common")
                        .withTransition(com.lib.app.core.R.anim.anim_scale_enter, com.lib.app.core.R.anim.anim_slide_still)
                        .withInt("segmentIndex", 1)
                        .navigation(getActivity());
            }

            // The host activity finishes after navigation is requested, so it does not stay under
            // the new list.
            getActivity().finish();
        });

    }

    @Override
    public void initData() {
        QueryFlightBean queryFlight = SPUtil.get("FlightQuery", new QueryFlightBean());
        SelectedFlightBean selectedFlight = null;
        // selectedFlight stays null when no query object is available; the checkboxes then depend
        // on passengerType alone.
        if (queryFlight != null) {
            // Segment 1 matches the segmentIndex passed when navigating on confirm.
            selectedFlight = queryFlight.getSelectedFlight(1);
        }

        tvTitle.setText(getString(passengerType == 3 ?
                com.base.app.core.R.string.BabyReQuery : com.base.app.core.R.string.ChildrenReQuery));

        // Each box is checked if the type asks for it or the saved flight already had it. For
        // example, type 3 with a saved flight that has children checks both boxes.
        cbChildrenSelect.setChecked(passengerType == 2 || (selectedFlight != null && selectedFlight.isChildren()));
        cbBabySelect.setChecked(passengerType == 3 || (selectedFlight != null && selectedFlight.isBaby()));

    }

    @Override
    public boolean setCanceledOnTouchOutside() {
        // Touching outside does not close the dialog, so the user must press one of the two
        // buttons.
        return false;
    }

    @Override
    public int setGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int setWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int setAnimation() {
        return com.lib.app.core.R.style.animation_dialog_show;
    }
}
