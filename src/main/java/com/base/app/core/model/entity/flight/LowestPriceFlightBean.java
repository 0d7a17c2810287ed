/*
 * Builds a screen model for a lowest-price flight from either a SelectedFlightBean's segment
 * details or a LowestPriceEntity. Either source is first handed to the LowestPriceFlightParams
 * superclass. Then airports, day offset, airline, a code-share flag, a flight-info string and the
 * stop-over list are copied in. setFlightInfoShow writes the airline line into a TextView.
 * initMiddle shows or hides the stop views and opens a stop-detail dialog on tap. getStopCityInfo
 * and getStopInfoDetails both read StopOvers, so that list alone decides what the middle area
 * shows.
 */
package com.base.app.core.model.entity.flight;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.base.app.core.R;
import com.base.app.core.model.params.flight.LowestPriceFlightParams;
import com.custom.util.StrUtil;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.lib.app.core.widget.AlertWarnDialog;

import java.util.ArrayList;
import java.util.List;

public class LowestPriceFlightBean extends LowestPriceFlightParams {
    private String DepartAirport;

    private String ArrivalAirport;

    private int AddDays;

    private String AirLineName;

    private String AirLineCode;

    private String AirLineLogoUrl;

    /**
     * True when the source had a non-empty ActualCarryFlightNo; drives the red code-share marker
     * in setFlightInfoShow.
     */
    private boolean IsCodeShare;

    private String FlightInfo;

    /**
     * May be null; the stop helpers treat null and empty the same.
     */
    private List<FlightStopInfoEntity> StopOvers;


    /**
     * The superclass always receives the arguments, even null ones. If lowPriceFlight or its
     * flight details are null, every field here keeps its default: null, 0 or false.
     */
    public LowestPriceFlightBean(SelectedFlightBean lowPriceFlight, String floorReasonCode, int FloorTimeRange) {
        super(lowPriceFlight, floorReasonCode,FloorTimeRange);
        if (lowPriceFlight != null) {
            FlightSegmentEntity flightDetails = lowPriceFlight.getFlightDetails();
            if (flightDetails != null) {
                // Airport and terminal are combined with StrUtil.composeTo here, because the
                // segment keeps them as separate values.
                DepartAirport = StrUtil.composeTo(flightDetails.getDepartAirportName(), flightDetails.getDepartTerminal());
                ArrivalAirport = StrUtil.composeTo(flightDetails.getArrivalAirportName(), flightDetails.getArrivalTerminal());
                AddDays = flightDetails.getAddDays();
                AirLineCode=flightDetails.getAirLineCode();
                AirLineLogoUrl=flightDetails.getAirLineLogoUrl();
                AirLineName = flightDetails.getAirLineName();
                IsCodeShare = StrUtil.isNotEmpty(flightDetails.getActualCarryFlightNo());
                FlightInfo = flightDetails.getFlightInfoStr();
                StopOvers=flightDetails.getStopOvers();
            }
        }
    }
    /**
     * LowestPriceEntity's airport getters already append the terminal, so their results are stored
     * directly without composeTo.
     */
    public LowestPriceFlightBean(LowestPriceEntity lowPriceFlight) {
        super(lowPriceFlight);
        if (lowPriceFlight != null) {
            DepartAirport = lowPriceFlight.getDepartAirportName();
            ArrivalAirport = lowPriceFlight.getArrivalAirportName();
            AddDays = lowPriceFlight.getAddDays();
            AirLineCode=lowPriceFlight.getAirLineCode();
            AirLineLogoUrl=lowPriceFlight.getAirLineLogoUrl();
            AirLineName = lowPriceFlight.getAirLineName();
            IsCodeShare = StrUtil.isNotEmpty(lowPriceFlight.getActualCarryFlightNo());
            // The info string from LowestPriceEntity already contains the operated-by line when
            // the flight is code share.
            FlightInfo = lowPriceFlight.getFlightInfoStr();
            StopOvers=lowPriceFlight.getStopOvers();
        }
    }

    /**
     * Returns without drawing if either argument is null. Otherwise the line is the airline name,
     * then either the code-share label padded with spaces or a single space, then FlightInfo. Only
     * the middle section gets the red color, so airline and flight text stay separated in both
     * cases.
     */
    public void setFlightInfoShow(Context context, TextView tvFlightInfo) {
        if (tvFlightInfo == null || context == null) {
            return;
        }
        Resources resources = context.getResources();
        TextSpanUtil.create(context)
                .addSection(AirLineName)
                .addForeColorSection(IsCodeShare ? " " + resources.getString(R.string.CodeShare) + " " : " ", com.custom.widget.R.color.red_0)
                .addSection(FlightInfo)
                .showIn(tvFlightInfo);
    }

    /**
     * Neither view is null-checked. The background is set on every call, whichever branch follows.
     */
    public void initMiddle(Activity context, TextView tvMiddleAir, TextView tvStopCity) {
        tvMiddleAir.setBackgroundResource(R.drawable.bg_stop_low_price);
        if (StrUtil.isNotEmpty(getStopCityInfo())) {
            tvMiddleAir.setVisibility(View.VISIBLE);
            tvStopCity.setVisibility(View.VISIBLE);
            tvStopCity.setText(getStopCityInfo());
            // The listener builds the dialog at tap time, so the text reflects StopOvers as it is
            // when tapped, not when initMiddle ran.
            tvStopCity.setOnClickListener(v -> {
                Resources resources = context.getResources();
                new AlertWarnDialog(context, getStopInfoDetails(context))
                        .setTitle(resources.getString(R.string.StopInfo))
                        .setHideImgPrompt(true)
                        .build();
            });
        } else {
            // The text is cleared as well as hidden, so a reused view keeps no stop cities from an
            // earlier flight.
            tvStopCity.setText("");
            tvStopCity.setVisibility(View.GONE);
            tvMiddleAir.setVisibility(View.GONE);
        }
    }

    /**
     * Null entries are skipped, while a null city from a non-null entry is still added. Two stops
     * in cities X and Y give "X,Y". initMiddle treats an empty result as "no stops".
     */
    public String getStopCityInfo() {
        List<String> stopCityList = new ArrayList<>();
        if (StopOvers != null && StopOvers.size() > 0) {
            for (FlightStopInfoEntity item : StopOvers) {
                if (item != null) {
                    stopCityList.add(item.getStopCity());

                }
            }
        }
        return StrUtil.join(",", stopCityList);
    }

    /**
     * Entries are separated by a blank line. Before each one, the separator is added only if the
     * builder already holds text. So if the first entry's stop info is empty, no separator comes
     * before the next entry.
     */
    private String getStopInfoDetails(Context context) {
        StringBuilder sb = new StringBuilder();
        if (StopOvers != null && StopOvers.size() > 0) {
            for (FlightStopInfoEntity item : StopOvers) {
                if (item != null) {
                    if (StrUtil.isNotEmpty(sb.toString())) {
                        sb.append("\n\n");
                    }
                    sb.append(item.getStopInfo());
                }
            }
        }
        return sb.toString();
    }

    public String getDepartAirport() {
        return DepartAirport;
    }

    public void setDepartAirport(String departAirport) {
        DepartAirport = departAirport;
    }

    public String getArrivalAirport() {
        return ArrivalAirport;
    }

    public void setArrivalAirport(String arrivalAirport) {
        ArrivalAirport = arrivalAirport;
    }

    public int getAddDays() {
        return AddDays;
    }

    public void setAddDays(int addDays) {
        AddDays = addDays;
    }

    public String getAirLineName() {
        return AirLineName;
    }

    public void setAirLineName(String airLineName) {
        AirLineName = airLineName;
    }

    public boolean isCodeShare() {
        return IsCodeShare;
    }

    public void setCodeShare(boolean codeShare) {
        IsCodeShare = codeShare;
    }

    public String getFlightInfo() {
        return FlightInfo;
    }

    public void setFlightInfo(String flightInfo) {
        FlightInfo = flightInfo;
    }

    public String getAirLineCode() {
        return AirLineCode;
    }

    public void setAirLineCode(String airLineCode) {
        AirLineCode = airLineCode;
    }

    public String getAirLineLogoUrl() {
        return AirLineLogoUrl;
    }

    public void setAirLineLogoUrl(String airLineLogoUrl) {
        AirLineLogoUrl = airLineLogoUrl;
    }

    public  List<FlightStopInfoEntity> getStopOvers() {
        return StopOvers;
    }

    public void setStopOvers(List<FlightStopInfoEntity> stopOvers) {
        StopOvers = stopOvers;
    }
}
