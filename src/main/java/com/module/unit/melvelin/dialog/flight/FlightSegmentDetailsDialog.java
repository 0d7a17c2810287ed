/*
 * Shows a bottom sheet listing the selected flight of each searched segment, built from a domestic
 * flight query. The caller constructs it with the query and a listener, can chain setTitle and
 * setOrigin, then calls build, which sets the layout and shows it. The overrides then read the
 * title, origin flag and query that those calls stored. initData clears the route container and
 * appends one route view for each segment that has a selected flight with details, passing the
 * listener through to each view.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.base.app.core.model.entity.flight.QueryFlightBean;
import com.base.app.core.model.entity.flight.QueryFlightSegmentBean;
import com.base.app.core.model.entity.flight.domestic.SelectedFlightBean;
import com.base.app.core.util.HsUtil;
import com.custom.util.StrUtil;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.util.view.listener.FlightInfoBackListener;
import com.module.unit.melvelin.util.view.FlightViewBuild;

import java.util.List;

public class FlightSegmentDetailsDialog extends BaseDialog {
    private LinearLayout llRouteContainer;
    private TitleBar titleBar;

    /**
     * Handed unchanged to every route view built in initData; this dialog itself never calls it.
     */
    private FlightInfoBackListener flightInfoBack;
    private QueryFlightBean queryInfo;
    private String title;
    /**
     * When true, no route is given the different-airport marker, whatever the query says.
     */
    private boolean isOrigin;


    public void build() {
        setContentView(R.layout.dialog_flight_segment_details);
        show();
    }


    /**
     * Function: 设置标题
     */
    public FlightSegmentDetailsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Function: 设置是否为原单
     */
    public FlightSegmentDetailsDialog setOrigin(boolean origin) {
        isOrigin = origin;
        return this;
    }

    public FlightSegmentDetailsDialog(Activity context, QueryFlightBean queryInfo, FlightInfoBackListener flightInfoBack) {
        super(context);
        this.queryInfo = queryInfo;
        this.flightInfoBack = flightInfoBack;
    }

    @Override
    public void initView() {
        llRouteContainer = findViewById(R.id.ll_route_container);

        titleBar = findViewById(R.id.top_bar_container);
    }

    @Override
    public void initEvent() {
        // Both the title bar's right action and a tap on the backdrop view close the sheet.
        titleBar.setRightClickListener(view -> {
            dismiss();
        });
        findView(R.id.v_bg).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void initData() {
        if (StrUtil.isNotEmpty(title)) {
            titleBar.setTitle(this.title);
        }

        // Cleared first so that running initData again does not stack duplicate routes.
        llRouteContainer.removeAllViews();
        if (queryInfo != null) {
            List<QueryFlightSegmentBean> segList = queryInfo.getQuerySegmentList();
            for (int i = 0; i < segList.size(); i++) {
                QueryFlightSegmentBean segmentBody = segList.get(i);
                if (segmentBody != null) {
                    String titleStr = HsUtil.getRouteName(queryInfo.getSegmentType(), segmentBody.getSegmentIndex(), true);
                    SelectedFlightBean flightBody = segmentBody.getSelectedFlight();
                    if (flightBody != null && flightBody.getFlightDetails() != null) {
                        // Only the second segment of a non-original booking can be marked. For
                        // example, segment index 2 with isOrigin false and a query flagged as
                        // different-airport gives true, while index 1 or isOrigin true gives
                        // false.
                        boolean isDifferentAirport = !isOrigin && segmentBody.getSegmentIndex() == 2 && queryInfo.isDifferentAirport();
                        View view = FlightViewBuild.buildRouteForBookDetailsView(getActivity()
                                , segmentBody.getSegmentIndex()
                                , titleStr
                                , isDifferentAirport
                                , flightBody
                                , flightInfoBack);

                        llRouteContainer.addView(view);
                    }
                }
            }
        }
    }

    @Override
    public int setHeight() {
        return fullHeight(0.9);
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View view) {
    }
}
