/*
 * Shows a centered, full-width dialog with one grid of hotel star levels and one grid of price
 * ranges, and hands both lists back with their isSelected flags changed. The constructor keeps the
 * given lists by reference, then finds the views and binds adapters that read those same lists.
 * The grids' click handlers flip flags on the beans and call notifyDataSetChanged to redraw. The
 * confirm button passes both lists to the listener given through setConfirmListener and then
 * dismisses, so that listener has to be set before the button is pressed.
 */
package com.zenvevan.melvelin.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;

import com.zenvevan.melvelin.base.BaseDialog;
import com.zenvevan.melvelin.bean.HotelPriceRangeBean;
import com.zenvevan.melvelin.bean.HotelStarLevelBean;
import com.zenvevan.melvelin.dialog.adapter.HotelPriceRageAdapter;
import com.zenvevan.melvelin.dialog.adapter.HotelStarAdapter;
import com.zenvevan.melvelin.view.MyGridView;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 酒店搜索中选择星级和价格范围Dialog
 */

public class HotelStarAndPriceChooseDialog extends BaseDialog implements View.OnClickListener {
    private MyGridView gvStarContainer;
    private MyGridView gvPriceContainer;
    private List<HotelStarLevelBean> starList;
    private List<HotelPriceRangeBean> priceRangeList;
    private Button btnConfirm;

    /**
     * Static because these sizes are passed in the super call, where instance fields cannot be
     * used yet.
     */
    private static int default_width = WindowManager.LayoutParams.MATCH_PARENT; //默认宽度

    private static int default_height = WindowManager.LayoutParams.WRAP_CONTENT;  //默认高度

    private Context context;
    private HotelStarAdapter hotelStarAdapter;
    private HotelPriceRageAdapter hotelPriceRageAdapter;
    private ConfirmListener confirmListener;

    public HotelStarAndPriceChooseDialog(Context context, List<HotelStarLevelBean> starList, List<HotelPriceRangeBean> priceRangeList) {
        super(context, default_width, default_height, R.layout.dialog_hotel_start_price, R.style.DialogTheme, Gravity.CENTER);
        this.context = context;
        // A null list becomes an empty one, so the adapters and click handlers can call size and
        // get without null checks. A non-null list is kept as is, so selection changes land on the
        // caller's own beans.
        if (starList == null){
            this.starList =new ArrayList<>();
        }else {
            this.starList = starList;
        }
        if (priceRangeList == null){
            this.priceRangeList =new ArrayList<>();
        }else {
            this.priceRangeList = priceRangeList;
        }
        // initView must run first, because initData uses the grid views that initView finds.
        initView();
        initData();
    }

    private void initView() {
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        gvStarContainer = (MyGridView) findViewById(R.id.gv_star_container);
        gvPriceContainer = (MyGridView) findViewById(R.id.gv_price_container);

        // The listener receives the same list objects the grids edited, not copies made here.
        btnConfirm.setOnClickListener(view -> {
            confirmListener.onConfirm(starList,priceRangeList);
            dismiss();
        });
    }

    private void initData() {
        hotelStarAdapter = new HotelStarAdapter(starList, context);
        gvStarContainer.setAdapter(hotelStarAdapter);

        hotelPriceRageAdapter = new HotelPriceRageAdapter(priceRangeList, context);
        gvPriceContainer.setAdapter(hotelPriceRageAdapter);

        // Item 0 is exclusive and the other items toggle freely. For example, with items 0 to 3
        // and items 1 and 2 selected, tapping 0 leaves only 0 selected. Tapping 3 next clears 0
        // and selects 3, and tapping 3 again deselects it, which can leave nothing selected.
        gvStarContainer.setOnItemClickListener((adapterView, view, i, l) -> {
            if (i == 0) {
                // Observable.from with no scheduler emits synchronously on subscribe, so every
                // flag is cleared before item 0 is set.
                Observable.from(starList).subscribe(starLevelBean -> starLevelBean.isSelected = false);
                starList.get(i).isSelected = true;
            } else {
                starList.get(0).isSelected = false;
                if (starList.get(i).isSelected)
                    starList.get(i).isSelected = false;
                else
                    starList.get(i).isSelected = true;
            }
           hotelStarAdapter.notifyDataSetChanged();
        });

        // Price is single choice: all flags are cleared and the tapped range is set. Tapping the
        // already chosen range keeps it chosen.
        gvPriceContainer.setOnItemClickListener((adapterView, view, i, l) -> {
            Observable.from(priceRangeList).subscribe(priceRangeBean -> priceRangeBean.isSelected = false);
            priceRangeList.get(i).isSelected = true;
            hotelPriceRageAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onClick(View view) {

    }

    public void setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener = confirmListener;
    }
    public interface ConfirmListener{
        void onConfirm(List<HotelStarLevelBean> starList,List<HotelPriceRangeBean> priceRangeList);
    }
}
