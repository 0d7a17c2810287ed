/*
 * Shows a list of nationality names, one TextView per NationBean. Tapping a name passes that bean
 * to an optional click listener. The list is used by reference and is never copied or changed
 * here.
 */
package com.zenvevan.melvelin.adapter.recycleradapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.NationBean;
import com.lib.app.core.tool.MyLog;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class NationAdapter extends RecyclerView.Adapter<NationAdapter.MyViewHolder> {
    private Context context;
    private List<NationBean> nationList;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(NationBean nationBean);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public NationAdapter(Context context, List<NationBean> nations) {
        this.context = context;
        this.nationList = nations;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_nation_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyLog.i("123","国籍="+position);
        final NationBean nationBean = nationList.get(position);
        holder.tvName.setText(nationBean.Name);

        // The listener is checked at tap time, so it may be set or replaced after binding, and
        // with no listener a tap does nothing.
        holder.tvName.setOnClickListener(view -> {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(nationBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return nationList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;

        public MyViewHolder(View view) {
            super(view);
            // Only the name view is looked up, and the whole row's click handling hangs off it.
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
