/*
 * Renders tree nodes as rows with an optional icon, an indented label and an add button, building
 * on TreeRecyclerAdapter, which supplies the node for each bound position. One flag set through
 * updataData decides whether every row shows the add button, and each call redraws all rows. Taps
 * on a row's add button go to the listener registered through setOnAddClickLitener, together with
 * that row's node. Labels for CostCenterBean nodes are indented by their level; other nodes get a
 * single leading space.
 */
package com.zenvevan.melvelin.adapter.recycleradapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevan.melvelin.bean.CostCenterBean;
import com.zenvevan.melvelin.util.TextSpanUtil;
import com.zenvevan.melvelin.view.multilevel.treelist.Node;
import com.zenvevan.melvelin.view.multilevel.treelist.TreeRecyclerAdapter;
import com.soldelio.melvelinLive.R;

import java.util.List;

public class NodeTreeRecyclerAdapter extends TreeRecyclerAdapter {

    /**
     * Shared by every row: false hides all add buttons, true shows them all.
     */
    private boolean isAdd = false;
    /**
     * Assigned only by the six-argument constructor and used to build each row's label span.
     */
    private Context context;
    private OnAddClickLitener mOnItemClickLitener;

    public void updataData(boolean isAdd) {
        this.isAdd = isAdd;
        this.notifyDataSetChanged();
    }

    public NodeTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    public NodeTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second parameter is really the view type, but it is ignored, so every row inflates
        // the same layout.
        return new MyHoder(View.inflate(mContext, R.layout.adapter_node_item, null));
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder recyclerViewHolder, int position) {
        MyHoder viewHolder = (MyHoder) recyclerViewHolder;
        // A new listener is set on every bind so a recycled holder reports its current node, not
        // the one it showed before. The listener field is read at tap time, so a listener
        // registered after binding still receives the tap.
        viewHolder.ivAdd.setOnClickListener((view) -> {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(node);
            }
        });
        viewHolder.ivAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);

        // An icon value of -1 means the node has none. INVISIBLE keeps the icon's space so labels
        // stay aligned with rows that do have one.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        TextSpanUtil.SpanBuilder spanBuilder = TextSpanUtil.create(context);
        if (node.bean instanceof CostCenterBean) {
            CostCenterBean centerDto = (CostCenterBean) node.bean;
            // Adds one two-space section per level above 1. For example, levels 3 gives four
            // spaces before ShowName, and levels 1 or less gives none.
            for (int i = 0; i < centerDto.levels - 1; i++) {
                spanBuilder.addSection("  ");
            }
            spanBuilder.addSection(centerDto.ShowName);
        } else {
            spanBuilder.addSection(" " + node.getName());
        }
        spanBuilder.showIn(viewHolder.label);
    }

    public void setOnAddClickLitener(OnAddClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    class MyHoder extends RecyclerView.ViewHolder {

        public TextView label;
        public ImageView icon;
        public ImageView ivAdd;

        public MyHoder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.id_treenode_label);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
        }
    }

    /**
     * Receives the node whose add button was tapped.
     */
    public interface OnAddClickLitener {
        void onItemClick(Node node);
    }
}
