/*
 * Shows a titled list of CustomPopBean choices in a popup anchored to the bottom of the screen,
 * half the screen height tall. The two constructors store the same fields and differ only in
 * whether the title arrives as text or as a string resource id. Each then builds the views and
 * shows the popup at once. Picking a row hands that item to PopListener and dismisses; a tap on
 * the popup's root view outside the rows dismisses with no choice.
 */
package com.zenvevan.melvelin.pop;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvevan.melvelin.base.BasePopupWindow;
import com.zenvevan.melvelin.bean.CustomPopBean;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.pop.adapter.PopCustomListAdapter;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class CustomPopupWindow extends BasePopupWindow {
    private Activity activity;
    private Resources resource;
    private View view;
    private TextView tv_custom_pop_title;
    private ListView listView;
    private PopCustomListAdapter adapter;
    private List<CustomPopBean> list;
    private String title;
    private PopListener popListener;

    public CustomPopupWindow(String title, PopListener popListener, List<CustomPopBean> list, Activity context) {
        super(context);
        this.activity = context;
        this.resource = context.getResources();
        this.list = list;
        this.title = title;
        this.popListener = popListener;
        initView();
        initPopupWindow();
    }

    /**
     * The title is given as a resource id and resolved through the activity's resources before the
     * views are built.
     */
    public CustomPopupWindow(int titleId, PopListener popListener, List<CustomPopBean> list, Activity context) {
        super(context);
        this.activity = context;
        this.resource = context.getResources();
        this.list = list;
        this.title = resource.getString(titleId);
        this.popListener = popListener;
        initView();
        initPopupWindow();
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_enter_custom_window, null);
        listView = (ListView) view.findViewById(R.id.lv_custom_pop);
        tv_custom_pop_title = (TextView) view.findViewById(R.id.tv_custom_pop_title);
        tv_custom_pop_title.setText(title);
        // The adapter is given the list exactly as passed to the constructor.
        adapter = new PopCustomListAdapter(list, activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The chosen item is fetched from the adapter by row position i, reported, and
                // then the popup is dismissed.
                popListener.onSelect((CustomPopBean) adapter.getItem(i));
                dismiss();
            }
        });

    }

    private void initPopupWindow() {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Half the screen height held in HSAppliction, e.g. a 1920 px screen gives 960 px.
        setHeight(HSAppliction.screenHeight / 2);
        setFocusable(true);

        setAnimationStyle(R.style.animation_popup_bottom);

        setBackgroundDrawable(new BitmapDrawable());
        // Tapping the root layout dismisses the popup; row taps are consumed by the list first.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface PopListener {
        void onSelect(CustomPopBean contactsModel);
    }

}
