/*
 * Shows a full-screen filter popup with filter categories in one list and the current category's
 * values in a second list, and records the user's picks on the passed beans. The constructor
 * stores the list and index, builds the views, wires the buttons, fills both lists and then shows
 * the window at once. Selection flags live on the beans, so reset, toggles and category
 * highlighting all edit the caller's list. Confirm hands that list and the current index to the
 * listener.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.HotelKeyValueBean;
import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.pop.adapter.HotelFilterFirstAdapter;
import com.zenvevan.melvelin.pop.adapter.HotelFilterValueAdapter;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class HotelFilterPopupWindow extends PopupWindow {
    private Activity activity;
    private View view;
    private TextView tvFilterCancle;
    private TextView tvFilterReseting;
    private Button btnConfirm;
    private ListView lvFirst;
    private ListView lvThird;
    /**
     * Index into firstList of the category whose values fill the second list. Both click handlers
     * read it, and confirm reports it.
     */
    private int firstIndex = 0;

    private HotelFilterFirstAdapter firstAdapter;
    private HotelFilterValueAdapter thirdAdapter;

    /**
     * Values in the second list: the Value list of the category at firstIndex, or empty when there
     * are no categories.
     */
    private List<HotelKeyValueBean> thirdList;
    private List<HotelKeywordFilterBean> firstList;

    private FilterValuePopListener filterValuePopListener;

    /**
     * 构造函数
     *
     * @param context
     */
    public HotelFilterPopupWindow(Activity context, int firstIndex, List<HotelKeywordFilterBean> HotelKeywordFilterDto) {
        super(context);

        activity = context;

        this.firstIndex = firstIndex;
        firstList = HotelKeywordFilterDto;

        // With no categories, the index is forced to 0 and both lists become empty, so the
        // adapters get non-null data. Otherwise the given index picks the first value list shown.
        if (firstList == null || firstList.size() == 0) {
            this.firstIndex = 0;
            firstList = new ArrayList<>();
            thirdList = new ArrayList<>();
        } else {
            thirdList = firstList.get(firstIndex).Value;
        }

        // Views must exist before listeners and adapters are attached. The window is shown last,
        // once its content is filled.
        initView();
        initEven();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_hotel_filter, null);

        tvFilterCancle = (TextView) view.findViewById(R.id.tv_filter_cancle);
        tvFilterReseting = (TextView) view.findViewById(R.id.tv_filter_reseting);
        btnConfirm = (Button) view.findViewById(R.id.btn_filter_confirm);

        lvFirst = (ListView) view.findViewById(R.id.lv_first);
        lvThird = (ListView) view.findViewById(R.id.lv_third);
    }

    private void initEven() {
        tvFilterCancle.setOnClickListener(v -> dismiss());
        tvFilterReseting.setOnClickListener(v -> {
            // Reset clears the flag on every category and every value inside it, then on the shown
            // values, and redraws both lists.
            Observable.from(firstList)
                    .flatMap(filterDto -> {
                        filterDto.isSelected = false;
                        return Observable.from(filterDto.Value);
                    })
                    .subscribe(valueDto -> valueDto.isSelected = false);

            Observable.from(thirdList)
                    .subscribe(valueDto -> valueDto.isSelected = false);

            firstAdapter.notifyDataSetChanged();
            thirdAdapter.notifyDataSetChanged();
        });
        // The listener comes from setFilterValuePopListener. Because the constructor already shows
        // the window, that setter is called while the window is open.
        btnConfirm.setOnClickListener(v -> {
            filterValuePopListener.onSelectKeyValue(firstIndex, firstList);
            dismiss();
        });
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());

        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        firstAdapter = new HotelFilterFirstAdapter(firstIndex, firstList, activity);
        lvFirst.setAdapter(firstAdapter);

        // 无筛选项时没有可用的类型名
        String firstName = firstList.isEmpty() ? "" : firstList.get(firstIndex).Name;
        thirdAdapter = new HotelFilterValueAdapter(firstName, thirdList, activity);
        lvThird.setAdapter(thirdAdapter);

        // Tapping a category makes it current, swaps the value list and passes the new data and
        // category name to both adapters.
        lvFirst.setOnItemClickListener((parent, view, position, id) -> {
            firstIndex = position;
            thirdList = firstList.get(position).Value;
            firstAdapter.updateData(firstList, firstIndex);
            thirdAdapter.updateData(thirdList, firstList.get(firstIndex).Name);

        });
        lvThird.setOnItemClickListener((parent, view, position, id) -> {

            String filterType = firstList.get(firstIndex).Name;

            boolean isSelected;

            // 多选类型切换选中状态，其余类型单选
            if (filterType.equals("设施") ||
                    filterType.equals("基础设施") ||
                    filterType.equals("主题") ||
                    filterType.equals("品牌")) {

                isSelected = thirdList.get(position).isSelected;
                thirdList.get(position).isSelected = !isSelected;
                firstList.get(firstIndex).Value.get(position).isSelected = !isSelected;

            } else {

                Observable.from(firstList)
                        .elementAt(firstIndex)
                        .flatMap(filterDtoFilterKeyDto -> Observable.from(filterDtoFilterKeyDto.Value))
                        .subscribe(keyValueDto -> keyValueDto.isSelected = false);

                thirdList.get(position).isSelected = true;
                firstList.get(firstIndex).Value.get(position).isSelected = true;
            }

            // 遍历已选择筛选条件，判断是否需要标红二级筛选条件标题
            isSelected = false;
            for (HotelKeyValueBean valueDto : thirdList) {
                if (!valueDto.isSelected || valueDto.Name.equals("不限")) {
                    continue;
                }
                isSelected = true;
                break;
            }
            firstList.get(firstIndex).isSelected = isSelected;

            firstAdapter.notifyDataSetChanged();
            thirdAdapter.notifyDataSetChanged();
        });
    }

    // 获取选中值接口
    public interface FilterValuePopListener {
        /**
         * Receives the current category index and the whole category list, with its selection
         * flags, when confirm is pressed.
         */
        void onSelectKeyValue(int firstIndex, List<HotelKeywordFilterBean> filters);
    }

    public void setFilterValuePopListener(FilterValuePopListener filterValuePopListener) {
        this.filterValuePopListener = filterValuePopListener;
    }
}
