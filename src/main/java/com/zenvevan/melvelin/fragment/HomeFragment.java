/*
 * Shows the home screen's menu grid and turns a tap on a menu entry into the launch of the
 * matching query or application screen. initData builds eight HomeItem entries, each with a label,
 * a type string and two drawable ids, and hands them to HomeAdapter. It registers this fragment as
 * the adapter's click listener, so the adapter calls onItemClick with the tapped item. onItemClick
 * switches on that item's type string to pick the activity to start. initEvent lays a guide
 * overlay over the menu grid, and the views come from R.layout.fragment_home, bound by ButterKnife
 * in onCreateView.
 */
package com.zenvevan.melvelin.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.zenvevan.melvelin.activity.apply.ApplyAddBusinessTrip;
import com.zenvevan.melvelin.activity.flight.FlightQueryActivity;
import com.zenvevan.melvelin.activity.hotel.HotelQueryActivity;
import com.zenvevan.melvelin.activity.hotelAbroad.AbroadHotelQueryActivity;
import com.zenvevan.melvelin.activity.intlflight.IntlFlightQueryActivity;
import com.zenvevan.melvelin.activity.tourism.TourismEnterActivity;
import com.zenvevan.melvelin.activity.train.TrainQueryActivity;
import com.zenvevan.melvelin.adapter.recycleradapter.HomeAdapter;
import com.zenvevan.melvelin.base.BaseFragment;
import com.zenvevan.melvelin.bean.HomeItem;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.IntentBus;
import com.zenvevan.melvelin.util.ScreenUtil;
import com.zenvevan.melvelin.view.decoration.SpacesItemDecoration;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeAdapter.OnItemClickLitener {

    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.personal_cmp)
    TextView tvPersonalCmp;
    @BindView(R.id.rcv_menu_home)
    RecyclerView rcvMenuHome;

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View homeView;
    /**
     * Backing list for HomeAdapter; its order is the order the items appear in the grid.
     */
    private List<HomeItem> homeMenus;
    private HomeAdapter homeAdapter;

    /**
     * Takes no arguments, so the fragment needs no Bundle; each call returns a new instance.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the @BindView fields from the inflated view; tvHomeTitle, tvPersonalCmp and
        // rcvMenuHome are null before this call, so any use of them has to come after it.
        ButterKnife.bind(this, homeView);
        return homeView;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Draws the guide over rcvMenuHome with a rounded-rectangle cut-out around the grid, using
        // view_guide as the overlay layout.
        NewbieGuide.with(getActivity())//传入activity
                .setLabel("view_guide1")//设置引导层标示区分多个引导层
                .addHighLight(rcvMenuHome, HighLight.Type.ROUND_RECTANGLE)
                .setLayoutRes(R.layout.view_guide)//自定义的提示层布局
                .show();
    }

    @Override
    protected void initData() {
        super.initData();
        Resources res = getActivity().getResources();
        // The second HomeItem argument is the type string that onItemClick matches, so a new entry
        // also needs a matching case there before a tap can open anything.
        homeMenus = new ArrayList<>();
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_home_flight_ticket), "3", R.drawable.main_menu_flight_red, R.drawable.main_menu_flight_gray));
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_intlflight_ticket), "10", R.drawable.main_menu_intlflight_red, R.drawable.main_menu_intlflight_gray));
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_home_hotel), "4", R.drawable.main_menu_hotel_red, R.drawable.main_menu_hotel_gray));
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_abroad_hotel), "9", R.drawable.main_menu_hotel_abroad_red, R.drawable.main_menu_hotel_abroad_gray));
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_apply), "5", R.drawable.main_menu_apply_red, R.drawable.main_menu_apply_gray));
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_train), "7", R.drawable.main_menu_train_red, R.drawable.main_menu_train_gray));
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_travel), "1", R.drawable.main_menu_travel_red, R.drawable.main_menu_travel_gray));
        // Type "11" has no case in onItemClick, and this entry passes the gray drawable for both
        // of its image arguments.
        homeMenus.add(new HomeItem(res.getString(R.string.main_menu_expect), "11", R.drawable.main_menu_expect_gray, R.drawable.main_menu_expect_gray));

        homeAdapter = new HomeAdapter(getActivity(), homeMenus);
        homeAdapter.setOnItemClickLitener(this);
        // Both spacing arguments are 1dp, converted to pixels for the current screen by
        // ScreenUtil.dp2px.
        rcvMenuHome.addItemDecoration(new SpacesItemDecoration(
                ScreenUtil.dp2px(getActivity(), 1.0F), ScreenUtil.dp2px(getActivity(), 1.0F)));
        // Two spans in horizontal orientation give two rows whose columns scroll sideways; with
        // these eight items that makes four columns, positions 0 and 1 (flight and international
        // flight) stacking in the first column, 2 and 3 in the second, and so on.
        rcvMenuHome.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        rcvMenuHome.setAdapter(homeAdapter);

        // The company name is read from the login result held by HSAppliction.
        tvPersonalCmp.setText(HSAppliction.getLoginResult().CompanyName);
    }

    @Override
    public void onItemClick(HomeItem homeItem) {
        // A switch on a String compares with equals, so the type must match exactly; "11" and any
        // other unlisted type fall to default and the tap does nothing.
        switch (homeItem.getType()) {
            case "3":
                IntentBus.StartActivity(getActivity(), FlightQueryActivity.class);
                break;
            case "4":
                IntentBus.StartActivity(getActivity(), HotelQueryActivity.class);
                break;
            case "5":
                IntentBus.StartActivity(getActivity(), ApplyAddBusinessTrip.class);
                break;
            case "10":
                IntentBus.StartActivity(getActivity(), IntlFlightQueryActivity.class);
                break;
            case "9":
                IntentBus.StartActivity(getActivity(), AbroadHotelQueryActivity.class);
                break;
            case "1":
                IntentBus.StartActivity(getActivity(), TourismEnterActivity.class);
                break;
            case "7":
                IntentBus.StartActivity(getActivity(), TrainQueryActivity.class);
                break;
            default:
                break;
        }
    }
}
