/*
 * Shows every segment of an international flight query as a bottom sheet, with one detail view per
 * segment built by IntlFlightViewBuild. build sets the layout and shows it. initView also wires
 * the title bar's close action, so initEvent has nothing to do.
 */
package com.module.unit.melvelin.dialog.flight;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.app.core.model.entity.intlFlight.QueryIntlBean;
import com.base.app.core.model.entity.intlFlight.QueryIntlSegmentBean;
import com.custom.widget.bar.TitleBar;
import com.lib.app.core.base.widget.BaseDialog;
import com.module.unit.melvelin.R;
import com.module.unit.melvelin.util.view.IntlFlightViewBuild;

import java.util.List;

public class SegmentLegDialog extends BaseDialog{
    private TitleBar topBar;
    private LinearLayout llSegmentContainer;

    private QueryIntlBean intlFlightQuery;


    public void build() {
        setContentView(R.layout.dialog_segment_leg);
        show();
    }


    public SegmentLegDialog(Activity context, QueryIntlBean intlFlightQuery) {
        super(context);
        this.intlFlightQuery = intlFlightQuery;
    }

    @Override
    public void initView() {
        llSegmentContainer = findViewById(R.id.ll_segment_container);
        topBar = findViewById(R.id.top_bar_container);
        topBar.setRightClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void initEvent() {

    }

    /**
     * Cleared first so that repeated calls do not duplicate views; with a null query or a null
     * segment list the sheet stays empty.
     */
    @Override
    public void initData() {
        llSegmentContainer.removeAllViews();
        if (intlFlightQuery != null && intlFlightQuery.getQuerySegmentList() != null) {
            List<QueryIntlSegmentBean> segmentList = intlFlightQuery.getQuerySegmentList();
            for (int i = 0; i < segmentList.size(); i++) {
                QueryIntlSegmentBean segment = segmentList.get(i);
                // isLast tells the builder which view ends the list. Only a segment with index 2,
                // in a query flagged as different-airport, gets the marker.
                boolean isLast = i == segmentList.size() - 1;
                boolean isDifferentAirport = segment.getSegmentIndex() == 2 && intlFlightQuery.isDifferentAirport();
                View view = IntlFlightViewBuild.buildSegmentDetailsView(getActivity(), intlFlightQuery.getSegmentType(), isDifferentAirport, segment, isLast);
                llSegmentContainer.addView(view);
            }
        }
    }

    @Override
    public int setHeight() {
        // Long lists are capped: three or more segments take 70 percent of the full height, while
        // one or two segments wrap their content.
        if (intlFlightQuery != null && intlFlightQuery.getQuerySegmentList() != null && intlFlightQuery.getQuerySegmentList().size() > 2) {
            return fullHeight(0.7);
        } else {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View view) {

    }
}
