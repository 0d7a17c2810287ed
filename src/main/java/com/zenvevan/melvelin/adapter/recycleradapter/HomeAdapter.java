/*
 * Lays out home-menu buttons at a third of the screen width each, so three fit across one screen
 * width. A button is enabled when its type key appears in HSAppliction's login result map: it then
 * shows its red icon and passes a throttled click to the registered listener. Otherwise it shows a
 * gray icon and gray text, and a click only shows a toast.
 */
package com.zenvevan.melvelin.adapter.recycleradapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.zenvevan.melvelin.bean.HomeItem;
import com.zenvevan.melvelin.common.HSAppliction;
import com.zenvevan.melvelin.util.ToastUtils;
import com.soldelio.melvelinLive.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {
    private Context context;
    private List<HomeItem> homeMenus;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(HomeItem item);
    }

    public HomeAdapter(Context context, List<HomeItem> homeMenus) {
        this.context = context;
        this.homeMenus = homeMenus;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_fragment_home_item, parent, false);
        // Each cell is one third of the screen width and fills the parent's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(HSAppliction.screenWidth / 3, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final HomeItem homeItem = homeMenus.get(position);
        holder.btnHome.setText(homeItem.getName());
        // An item is enabled only if its type is a key in the login result map.
        if (HSAppliction.getLoginResult().containsKey(homeItem.getType())) {
            holder.btnHome.setCompoundDrawablesWithIntrinsicBounds(0, homeItem.getSrcRed(), 0, 0);
            holder.btnHome.setTextColor(context.getResources().getColor(R.color.default_text_color));
            // throttleFirst lets through only the first click in each one-second window, which
            // keeps a double tap from firing the item twice. The listener is called without a null
            // check, so it must be set before an enabled item is tapped.
            RxView.clicks(holder.btnHome).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> mOnItemClickLitener.onItemClick(homeItem));
        } else {
            holder.btnHome.setCompoundDrawablesWithIntrinsicBounds(0, homeItem.getSrcGray(), 0, 0);
            holder.btnHome.setTextColor(context.getResources().getColor(R.color.default_gray_1));
            RxView.clicks(holder.btnHome).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(aVoid -> {
                        // Type "11" shows a "coming soon" toast, and every other disabled item
                        // shows a "no permission" toast.
                        if (homeItem.getType().equals("11")) {
                            ToastUtils.showShort("敬请期待");
                        } else {
                            ToastUtils.showShort("没有权限访问");
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return homeMenus.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private Button btnHome;

        public MyViewHolder(View view) {
            super(view);
            // The inflated root view is itself the Button, so it is cast directly with no child
            // lookup.
            btnHome = (Button) view;
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
