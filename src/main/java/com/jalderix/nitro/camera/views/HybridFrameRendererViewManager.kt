/*
 * Connects a HybridFrameRendererView to React Native's view manager. Each native view gets a
 * ViewHolder in its tag that pairs the hybrid object with its latest state wrapper. State updates,
 * recycling and dropping all look up that holder from the view and forward to the hybrid object.
 */
package com.jalderix.nitro.camera.views

import android.view.View
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.StateWrapper
import com.facebook.react.uimanager.ThemedReactContext
import com.jalderix.nitro.R
import hybrid.view.RecyclableView

class HybridFrameRendererViewManager: SimpleViewManager<View>() {
  /**
   * stateWrapper keeps the wrapper from the previous updateState call so the next update can pass
   * it as the old state; null means none is applied yet.
   */
  class ViewHolder(val hybridView: HybridFrameRendererView, var stateWrapper: StateWrapper? = null)

  init {
    /**
     * View recycling is turned on only when the hybrid view class implements RecyclableView.
     */
    if (RecyclableView::class.java.isAssignableFrom(HybridFrameRendererView::class.java)) {
      super.setupViewRecycling()
    }
  }

  private fun getHybridViewHolder(view: View): ViewHolder? {
    return view.getTag(R.id.associated_hybrid_view_tag) as? ViewHolder
  }

  override fun getName(): String {
    return "FrameRendererView"
  }

  public override fun createViewInstance(reactContext: ThemedReactContext): View {
    val hybridView = HybridFrameRendererView(reactContext)
    val view = hybridView.view
    view.setTag(R.id.associated_hybrid_view_tag, ViewHolder(hybridView))
    return view
  }

  public override fun prepareToRecycleView(reactContext: ThemedReactContext, view: View): View? {
    val view = super.prepareToRecycleView(reactContext, view) ?: return null
    val hybridViewHolder = getHybridViewHolder(view) ?: return null
    val hybridView = hybridViewHolder.hybridView
    // Clearing the stored wrapper makes the recycled view's next update see no previous state.
    hybridViewHolder.stateWrapper = null

    if (hybridView is RecyclableView) {
      hybridView.prepareForRecycle()
    } else {
      // A hybrid view that is not RecyclableView returns null, which refuses the recycle.
      return null
    }
    val finalView = hybridView.view
    return finalView
  }

  override fun updateState(view: View, props: ReactStylesDiffMap, stateWrapper: StateWrapper): Any? {
    val hybridViewHolder = getHybridViewHolder(view) ?: throw Error("Couldn't find view ${view} in local views table!")
    val hybridView = hybridViewHolder.hybridView
    val oldStateWrapper = hybridViewHolder.stateWrapper

    // Props are applied between beforeUpdate and afterUpdate, and both the new and previous
    // wrappers go to the native updater.
    hybridView.beforeUpdate()
    HybridFrameRendererViewStateUpdater.updateProps(hybridView, stateWrapper, oldStateWrapper)
    hybridView.afterUpdate()

    // The wrapper is stored only after the update, so the next call sees this one as its old
    // state.
    hybridViewHolder.stateWrapper = stateWrapper

    return super.updateState(view, props, stateWrapper)
  }

  override fun onDropViewInstance(view: View) {
    // A view without a holder is skipped here, and the drop is still passed to the superclass.
    getHybridViewHolder(view)?.stateWrapper = null
    getHybridViewHolder(view)?.hybridView?.onDropView()
    super.onDropViewInstance(view)
  }
}
