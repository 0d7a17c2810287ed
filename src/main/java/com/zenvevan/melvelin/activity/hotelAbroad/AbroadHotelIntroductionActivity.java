/*
 * Shows a list of hotel information sections in a window shrunk to 80% of the screen height and
 * 90% of its width. The list arrives as a serialized List<HotelInfosBean> under the intent key
 * intro and is handed to HotelIntroductionAdapter. The close text ends the activity, and finish
 * swaps in a popup exit animation.
 */
package com.zenvevan.melvelin.activity.hotelAbroad;

import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.melvelin.adapter.HotelIntroductionAdapter;
import com.zenvevan.melvelin.base.BaseActivity;
import com.zenvevan.melvelin.bean.HotelInfosBean;
import com.soldelio.melvelinLive.R;

import java.util.List;

/**
 * 酒店 介绍页
 */

public class AbroadHotelIntroductionActivity extends BaseActivity {

    private ListView lvHotelIntroduction;
    private TextView tv_top_cancle;

    @Override
    protected boolean isSetStatusBar() {
        return false;
    }

    private List<HotelInfosBean> introList;
    private HotelIntroductionAdapter adapter;

    @Override
    protected boolean unbindActionBar() {
        return true;
    }

    @Override
    protected int bindView() {
        return R.layout.hotel_activity_introduction;
    }

    @Override
    protected void initActionBar() {
        //从代码里改Activity的宽高
        WindowManager m = getWindowManager();
        // Sizes come from the default display: on a 1080 by 1920 display the window becomes 972
        // wide and 1536 tall, with fractions truncated by the int cast.
        Display d = m.getDefaultDisplay();
        //按当前屏幕大小设置窗口尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = (int) (d.getHeight() * 0.8);
        p.width = (int) (d.getWidth() * 0.9);
        getWindow().setAttributes(p);
    }

    @Override
    protected void initView() {
        lvHotelIntroduction = (ListView) findViewById(R.id.lv_hotel_introduction);
        // The close text calls finish, so it also gets the exit animation set below.
        tv_top_cancle = (TextView) findViewById(R.id.tv_top_cancle);
        tv_top_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doBusiness() {
        Intent intent = getIntent();
        if (intent != null) {
            introList = (List<HotelInfosBean>) intent.getSerializableExtra("intro");
            // The adapter is only set for a non-empty list, so a missing or empty extra leaves the
            // list blank.
            if (introList != null && introList.size() > 0) {
                adapter = new HotelIntroductionAdapter(context, introList);
                lvHotelIntroduction.setAdapter(adapter);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the popup exit animation replaces the default one whenever
        // finish ends this activity.
        overridePendingTransition(R.anim.popup_show_exit, R.anim.popup_show_exit);
    }
}
