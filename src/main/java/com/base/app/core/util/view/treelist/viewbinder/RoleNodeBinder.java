/*
 * The tree adapter chooses this binder for nodes whose layout id matches its own. The binder wraps
 * the inflated row in a holder that binds the view binding once. bindView then reads the node's
 * content as RoleNodeEntity to fill in the name and arrow.
 */
package com.base.app.core.util.view.treelist.viewbinder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.core.R;
import com.base.app.core.databinding.HsAdapterRoleDetilasItemBinding;
import com.base.app.core.util.view.treelist.TreeNode;
import com.base.app.core.util.view.treelist.TreeViewBinder;
import com.base.app.core.util.view.treelist.entity.RoleNodeEntity;

/**
 * Draws a role's menu permission: its name, and an arrow on a branch that points down (90°) while
 * the branch is open.
 */
public class RoleNodeBinder extends TreeViewBinder<RoleNodeBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode<?> node) {
        // Every node using this layout must hold a RoleNodeEntity; any other content makes this
        // cast throw.
        RoleNodeEntity entity = (RoleNodeEntity) node.getContent();
        holder.binding.tvName.setText(entity.getName());
        // INVISIBLE keeps the arrow's space, so leaf names line up with branch names at the same
        // depth.
        holder.ivArrow.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        holder.ivArrow.setRotation(node.isExpand() ? 90 : 0);
    }

    @Override
    public int getLayoutId() {
        // This id matches RoleNodeEntity's layout id, which is how the adapter's lookup finds this
        // binder.
        return R.layout.hs_adapter_role_detilas_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final HsAdapterRoleDetilasItemBinding binding;
        public final ImageView ivArrow;

        public ViewHolder(View rootView) {
            super(rootView);
            binding = HsAdapterRoleDetilasItemBinding.bind(rootView);
            ivArrow = binding.ivArrow;
        }
    }
}
