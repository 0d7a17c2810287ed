/*
 * Shows a list of hotel introduction entries in a window shrunk to part of the screen, with a
 * cancel text view that closes it. The entries arrive as a serializable list extra under "intro"
 * and are read in doBusiness. doBusiness relies on initView having already found the list view.
 */
package com.zenvevan.melvelin.activity.hotel;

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

public class HotelIntroductionActivity extends BaseActivity {

  private ListView lvHotelIntroduction;

  private TextView tv_top_cancle;

  private List<HotelInfosBean> introList;

  private HotelIntroductionAdapter adapter;

  @Override
  protected boolean isSetStatusBar() {
    return false;
  }

  @Override protected boolean unbindActionBar() {
    return true;
  }

  @Override
  protected int bindView() {
    return R.layout.hotel_activity_introduction;
  }

  @Override
  protected void initActionBar() {
    // Sizes the window from the default display. On a 1080x1920 screen the window becomes 972 wide
    // and 1536 tall, and the int cast drops any fraction.
    WindowManager m = getWindowManager();
    Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
    WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
    p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的80%
    p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的90%
    getWindow().setAttributes(p);     //设置生效

  }

  @Override
  protected void initView() {

    lvHotelIntroduction = (ListView) findViewById(R.id.lv_hotel_introduction);

    tv_top_cancle = (TextView) findViewById(R.id.tv_top_cancle);
    // Closing goes through the overridden finish below, so the exit animation also runs for the
    // cancel button.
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
      // The unchecked cast assumes the sender put a List of HotelInfosBean under this key.
      introList = (List<HotelInfosBean>) intent.getSerializableExtra("intro");
      // If the list is missing or empty, the list view gets no adapter and stays blank.
      if (introList != null && introList.size() > 0) {
        adapter = new HotelIntroductionAdapter(context, introList);

        lvHotelIntroduction.setAdapter(adapter);
      }
    }
  }

  @Override
  public void finish() {
    super.finish();
    // Called after super.finish. The same exit animation is passed for both the entering and the
    // exiting side.
    overridePendingTransition(R.anim.popup_show_exit, R.anim.popup_show_exit);
  }
}
