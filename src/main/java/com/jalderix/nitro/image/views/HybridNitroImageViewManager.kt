/*
 * Backs the NitroImageView component for React Native. Each Android view it creates carries a tag
 * holding its HybridImageView and the last native state wrapper. updateState wraps the native prop
 * copy in beforeUpdate and afterUpdate, then keeps the new wrapper to pass in as the previous one
 * on the next call. Dropping or recycling a view clears the kept wrapper, so the next update after
 * that gets null as its previous state.
 */
package com.jalderix.nitro.image.views

import android.view.View
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.jalderix.nitro.R
import com.jalderix.nitro.image.HybridImageView
import hybrid.view.RecyclableView

class HybridNitroImageViewManager : SimpleViewManager<View>() {
    class HybridViewHolder(val hybridView: HybridImageView, var stateWrapper: StateWrapper? = null)

    init {
        /**
         * Recycling is set up only when HybridImageView implements RecyclableView, which is
         * checked on the classes at runtime.
         */
        if (RecyclableView::class.java.isAssignableFrom(HybridImageView::class.java)) {
            @Suppress("DEPRECATION")
            setupViewRecycling()
        }
    }

    private fun getHybridViewHolder(view: View): HybridViewHolder? {
        return view.getTag(R.id.associated_hybrid_view_tag) as? HybridViewHolder
    }

    override fun createViewInstance(reactContext: ThemedReactContext): View {
        val hybridView = HybridImageView(context = reactContext)
        val view = hybridView.getView()
        val viewHolder = HybridViewHolder(hybridView)
        // getHybridViewHolder finds the holder later through this tag, and updateState throws for
        // any view that lacks it.
        view.setTag(R.id.associated_hybrid_view_tag, viewHolder)
        return view
    }

    override fun getName(): String {
        return "NitroImageView"
    }

    override fun onDropViewInstance(view: View) {
        val viewHolder = getHybridViewHolder(view)
        viewHolder?.stateWrapper = null
        viewHolder?.hybridView?.onDropView()
        super.onDropViewInstance(view)
    }

    override fun prepareToRecycleView(reactContext: ThemedReactContext, view: View): View? {
        // Returns null when the base class declines recycling or when the view has no holder.
        val recycledView = super.prepareToRecycleView(reactContext, view) ?: return null
        val viewHolder = getHybridViewHolder(recycledView) ?: return null

        val hybridView = viewHolder.hybridView
        viewHolder.stateWrapper = null

    // The view handed back is the hybrid view's view after prepareForRecycle, which need not be
    // the view passed in.
    if (hybridView is RecyclableView) {
        hybridView.prepareForRecycle()
        val newView = hybridView.view
        return newView
    }
    return null
  }

  override fun updateState(view: View, props: ReactStylesDiffMap, stateWrapper: StateWrapper): Any? {
    val holder = getHybridViewHolder(view) ?: throw Error("Couldn't find view $view in local views table!")
    val hybridView = holder.hybridView

    // Set up C++ state wrapper
    val oldWrapper = holder.stateWrapper
    hybridView.beforeUpdate()
    // The old wrapper is passed alongside the new one, and it is null on the first update after
    // creation, drop or recycle.
    HybridNitroImageViewStateUpdater.updateViewProps(hybridView, stateWrapper, oldWrapper)
    hybridView.afterUpdate()
    holder.stateWrapper = stateWrapper

    return super.updateState(view, props, stateWrapper)
  }
}
