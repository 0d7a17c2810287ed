/*
 * A full-screen popup for picking one keyword value from a two-level list: groups on the left, the
 * chosen group's values on the right, plus a typed search across all values. The constructor
 * stores the groups and the starting group index, builds the views, wires the Rx listeners, sets
 * the adapters, and then shows the window at once over the activity's decor view. Selection lives
 * in isSelected flags on the caller's beans: each pick clears every flag, marks the chosen group
 * and value, and hands the index, the changed list and either an empty string or the typed text to
 * the listener. Typed text is debounced, matched on an IO thread, and published to the search list
 * on the main thread.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zenvevan.melvelin.bean.HotelKeyValueBean;
import com.zenvevan.melvelin.bean.HotelKeywordFilterBean;
import com.zenvevan.melvelin.bean.HotelKeywordSearchBean;
import com.zenvevan.melvelin.pop.adapter.HotelFilterFirstAdapter;
import com.zenvevan.melvelin.pop.adapter.HotelFilterSearchAdapter;
import com.zenvevan.melvelin.pop.adapter.HotelFilterThirdAdapter;
import com.zenvevan.melvelin.util.StrUtil;
import com.soldelio.melvelinLive.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HotelKeyWordPopupWindow extends PopupWindow {
    private Activity activity;

    private View view;
    private TextView tvFilterCancle;//取消
    private Button btnFilterStart;
    private LinearLayout llFilterSearch;
    private EditText etFilterHotel;
    private TextView tvSearchCancle;//取消
    private ListView lvFirst;
    private ListView lvThird;
    private ListView lvSearch;
    private TextView tv_notice;

    private HotelFilterFirstAdapter firstAdapter;
    private HotelFilterSearchAdapter searchAdapter;
    private HotelFilterThirdAdapter thirdAdapter;
    /**
     * Index of the group whose values fill the right list; it is also reported to the listener on
     * every pick.
     */
    private int firstIndex = 0;//选中那个Name下标
    private List<HotelKeywordFilterBean> firstList;
    /**
     * The same list object as the chosen group's Value field, so the right list shows that group's
     * beans directly.
     */
    private List<HotelKeyValueBean> thirdList;
    /**
     * Owned here but handed to searchAdapter, so it is only ever cleared and refilled in place;
     * replacing it would leave the adapter on the old list.
     */
    private List<HotelKeywordSearchBean> searchList;

    private InputMethodManager imm;

    /**
     * When the list is non-empty, index must be a valid position, because get(index) is called
     * without a check; a null or empty list falls back to index 0 and empty lists.
     */
    public HotelKeyWordPopupWindow(Activity mActivity, int index, List<HotelKeywordFilterBean> HotelKeywordFilterDto) {
        super(mActivity);
        this.activity = mActivity;
        this.firstIndex = index;
        this.firstList = HotelKeywordFilterDto;

        if (firstList == null || firstList.size() == 0) {
            firstIndex = 0;
            firstList = new ArrayList<>();
            thirdList = new ArrayList<>();
        } else {
            thirdList = firstList.get(firstIndex).Value;
        }
        searchList = new ArrayList<>();

        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Views must exist before the listeners and adapters use them, and showing the window
        // comes last because it displays everything built before.
        initView();
        initEven();
        initData();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_hotel_keyword, null);

        tvFilterCancle = (TextView) view.findViewById(R.id.tv_filter_cancle);
        btnFilterStart = (Button) view.findViewById(R.id.btn_filter_start);
        llFilterSearch = (LinearLayout) view.findViewById(R.id.ll_filter_search);
        etFilterHotel = (EditText) view.findViewById(R.id.et_filter_hotel);
        tvSearchCancle = (TextView) view.findViewById(R.id.tv_search_cancle);
        lvFirst = (ListView) view.findViewById(R.id.lv_first);
        lvThird = (ListView) view.findViewById(R.id.lv_third);
        lvSearch = (ListView) view.findViewById(R.id.lv_search_keyword);
        tv_notice = (TextView) view.findViewById(R.id.tv_notice);

        // The no-match notice and the search panel start hidden; the panel opens only from the
        // start button.
        tv_notice.setVisibility(View.GONE);

        llFilterSearch.setVisibility(View.GONE);
        tvSearchCancle.setVisibility(View.VISIBLE);
    }

    private void initEven() {
        // throttleFirst drops further taps within two seconds of the first one, so a double tap
        // cannot dismiss twice.
        RxView.clicks(tvFilterCancle)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    imm.hideSoftInputFromWindow(etFilterHotel.getWindowToken(), 0);
                    dismiss();
                });

        RxView.clicks(btnFilterStart)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Opening the panel focuses the text field and forces the soft keyboard up.
                    llFilterSearch.setVisibility(View.VISIBLE);

                    etFilterHotel.requestFocus();
                    imm.showSoftInput(etFilterHotel, InputMethodManager.SHOW_FORCED);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                });

        // Tapping the panel's background clears the text; that text change later yields an empty
        // keyword and so empties the result list.
        RxView.clicks(llFilterSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    etFilterHotel.setText("");
                    imm.hideSoftInputFromWindow(etFilterHotel.getWindowToken(), 0);
                    llFilterSearch.setVisibility(View.GONE);
                });

        // Matching runs only once typing has paused for 300 ms, so fast typing yields one search.
        RxTextView.textChanges(etFilterHotel)
                .debounce(300, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<String, List<HotelKeywordSearchBean>>() {
                    @Override
                    public List<HotelKeywordSearchBean> call(String keyWord) {
                        // An empty keyword returns null, which the subscriber treats as "clear
                        // results and hide the notice".
                        List<HotelKeywordSearchBean> infoDtos = null;
                        if (StrUtil.isNotEmpty(keyWord)) {
                            infoDtos = new ArrayList<>();
                            // The typed text is always the first row, as a custom entry; for
                            // "Park" with values "Park Inn" and "City", the rows are "Park" then
                            // "Park Inn".
                            infoDtos.add(new HotelKeywordSearchBean(new HotelKeyValueBean(keyWord)));

                            for (HotelKeywordFilterBean infoDto : firstList) {
                                for (HotelKeyValueBean valueDto : infoDto.Value) {
                                    //酒店名称模糊查询
                                    if (StrUtil.isNotEmpty(valueDto.Name) && valueDto.Name.indexOf(keyWord) != -1) {
                                        infoDtos.add(new HotelKeywordSearchBean(infoDto.Type, infoDto.Name, valueDto));
                                    }
                                }
                            }
                        }
                        return infoDtos;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<HotelKeywordSearchBean>>() {
                    @Override
                    public void call(List<HotelKeywordSearchBean> searchDtos) {
                        searchList.clear();
                        if (searchDtos != null) {
                            searchList.addAll(searchDtos);
                            // A size of one or less means only the custom row exists and no value
                            // matched, so the notice is shown.
                            tv_notice.setVisibility(searchList.size() <= 1 ? View.VISIBLE : View.GONE);
                        } else {
                            tv_notice.setVisibility(View.GONE);
                        }
                        searchAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.animation_popup_bottom);
        setBackgroundDrawable(new BitmapDrawable());
        // The window appears inside the constructor, so a caller can only set the listener after
        // it is already on screen.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private void initData() {
        firstAdapter = new HotelFilterFirstAdapter(firstIndex, firstList, activity);
        lvFirst.setAdapter(firstAdapter);

        thirdAdapter = new HotelFilterThirdAdapter(thirdList, activity);
        lvThird.setAdapter(thirdAdapter);

        searchAdapter = new HotelFilterSearchAdapter(searchList, activity);
        lvSearch.setAdapter(searchAdapter);

        // Switching group only changes which values the right list shows; no isSelected flag is
        // touched until a value is picked.
        lvFirst.setOnItemClickListener((parent, view, position, id) -> {
            firstIndex = position;
            thirdList = firstList.get(firstIndex).Value;

            firstAdapter.updateData(firstList, firstIndex);
            thirdAdapter.updateData(thirdList);
        });

        // A value tap first clears the flag on every group and every value, then marks the current
        // group and the tapped value, so one pair stays selected.
        lvThird.setOnItemClickListener((parent, view, position, id) -> {

            //最终只有一个选中
            Observable.from(firstList)
                    .flatMap(new Func1<HotelKeywordFilterBean, Observable<HotelKeyValueBean>>() {

                        @Override
                        public Observable<HotelKeyValueBean> call(HotelKeywordFilterBean hotelKeywordFilterDto) {
                            hotelKeywordFilterDto.isSelected = false;
                            return Observable.from(hotelKeywordFilterDto.Value);
                        }

                    }).subscribe(new Action1<HotelKeyValueBean>() {

                @Override
                public void call(HotelKeyValueBean hotelKeyValueDto) {
                    hotelKeyValueDto.isSelected = false;
                }

            });

            firstList.get(firstIndex).isSelected = true;
            firstList.get(firstIndex).Value.get(position).isSelected = true;

            // An empty string tells the listener the choice came from the list, not from typed
            // text.
            keyWordPopListener.onSelectKeyValue(firstIndex, firstList, "");

            dismiss();
        });

        //选中键值对（列表可能有自定义条目）
        RxAdapterView.itemClicks(lvSearch)
                .subscribe(integer -> {
                    //最终只有一个选中
                    Observable.from(firstList)
                            .flatMap(new Func1<HotelKeywordFilterBean, Observable<HotelKeyValueBean>>() {

                                @Override
                                public Observable<HotelKeyValueBean> call(HotelKeywordFilterBean hotelKeywordFilterDto) {
                                    hotelKeywordFilterDto.isSelected = false;
                                    return Observable.from(hotelKeywordFilterDto.Value);
                                }

                            }).subscribe(new Action1<HotelKeyValueBean>() {

                        @Override
                        public void call(HotelKeyValueBean hotelKeyValueDto) {
                            hotelKeyValueDto.isSelected = false;
                        }

                    });
                    // The search row at the clicked position; position 0 is always the custom row
                    // built from the keyword.
                    HotelKeywordSearchBean secondDto = searchList.get(integer);

                    //第一个为自定义的键值对
                    if (integer != 0) {
                        for (int i = 0; i < firstList.size(); i++) {
                            HotelKeywordFilterBean filterDto = firstList.get(i);
                            // The search row is mapped back to its source by group Name and then
                            // value Name; the loop stops at the first group with that name even if
                            // no value there matches.
                            if (filterDto.Name.equals(secondDto.Name)) {
                                for (int j = 0; j < filterDto.Value.size(); j++) {
                                    HotelKeyValueBean valueDto = filterDto.Value.get(j);
                                    if (valueDto.Name.equals(secondDto.Value.Name)) {
                                        // firstIndex moves to the matched group only when a value
                                        // also matches; otherwise it keeps its old value and no
                                        // flag is set.
                                        firstIndex = i;
                                        firstList.get(firstIndex).isSelected = true;
                                        firstList.get(firstIndex).Value.get(j).isSelected = true;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        imm.hideSoftInputFromWindow(etFilterHotel.getWindowToken(), 0);
                        keyWordPopListener.onSelectKeyValue(firstIndex, firstList, "");
                        dismiss();
                    } else {
                        imm.hideSoftInputFromWindow(etFilterHotel.getWindowToken(), 0);
                        // For the custom row every flag is already cleared, so the listener gets
                        // the current firstIndex, no selection, and the typed text.
                        keyWordPopListener.onSelectKeyValue(firstIndex, firstList, secondDto.Value.Name);
                        dismiss();
                    }
                });
    }

    public void setKeyWordPopListener(KeyWordPopListener listener) {
        this.keyWordPopListener = listener;
    }

    /**
     * Fills searchList like the debounced search, but synchronously, with no custom first row and
     * without telling searchAdapter or the notice.
     */
    public void filterData(String filterStr) {
        searchList.clear();
        if (!TextUtils.isEmpty(filterStr)) {
            for (HotelKeywordFilterBean infoDto : firstList) {
                for (HotelKeyValueBean valueDto : infoDto.Value) {
                    //酒店名称模糊查询
                    if (StrUtil.isNotEmpty(valueDto.Name) && valueDto.Name.indexOf(filterStr) != -1) {
                        searchList.add(new HotelKeywordSearchBean(infoDto.Type, infoDto.Name, valueDto));
                    }
                }
            }
        }
    }

    /**
     * Each pick calls this directly, so it must be set before the user taps a value or a search
     * row.
     */
    private KeyWordPopListener keyWordPopListener;

    /**
     * Receives the chosen group index, the group list with its isSelected flags updated, and
     * either an empty string for a list pick or the typed keyword for the custom row.
     */
    public interface KeyWordPopListener {
        //筛选框关键词选中的点击事件
        void onSelectKeyValue(int firstIndex, List<HotelKeywordFilterBean> firstList, String string);
    }

}
