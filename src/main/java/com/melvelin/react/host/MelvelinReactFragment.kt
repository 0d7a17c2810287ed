/*
 * Hosts the "HsRnCross" React component inside a fragment on the shared host from
 * MelvelinReactHostProvider. onCreate copies the launch options from the arguments, adds a
 * per-instance loading id and writes them back before super.onCreate, so ReactFragment starts with
 * the id. ReactFragment's own host lifecycle events are turned off, and this class reports
 * register, resume, pause and destroy to the host itself. The React view is wrapped in a
 * FrameLayout so a loading overlay can sit on top of it. The overlay follows the same 800 ms / 10
 * s timing as the activity, and for the "mine" page the initial visibility is sent once loading
 * ends.
 */
package com.melvelin.react.host

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.facebook.react.ReactFragment
import com.facebook.react.ReactHost
import java.util.UUID

class MelvelinReactFragment : ReactFragment() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val hostLoadingId = UUID.randomUUID().toString()
    private var expectedPage = DEFAULT_PAGE
    private var pageReady = false
    private var loadingContainer: FrameLayout? = null
    private var loadingView: View? = null
    /**
     * Matches by loading id when one is given, otherwise by page name; on a match it also reports
     * visibility for the "mine" page.
     */
    private val pageReadyListener: (String, String?) -> Boolean = { page, loadingId ->
        val matched = if (loadingId != null) loadingId == hostLoadingId else page == expectedPage
        if (matched) {
            hideLoading()
            notifyInitialVisibility()
        }
        matched
    }
    private val delayedLoading = Runnable { showLoading() }
    private val loadingTimeout = Runnable { hideLoading() }
    /**
     * Throws IllegalArgumentException when no host exists yet or the host does not implement
     * MelvelinReactHostLifecycle.
     */
    private val lifecycleHost: MelvelinReactHostLifecycle
        get() = requireNotNull(reactHost as? MelvelinReactHostLifecycle) {
            "MelvelinReactHostProvider must create the shared host before opening an RN fragment"
        }

    override fun getReactHost(): ReactHost? = MelvelinReactHostProvider.getReactHost()

    override fun onCreate(savedInstanceState: Bundle?) {
        expectedPage =
            arguments?.getBundle(ARG_LAUNCH_OPTIONS)
                ?.getString(PROP_PAGE)
                ?: DEFAULT_PAGE
        // Copied so the caller's bundle from newInstance is not changed; requireArguments below
        // throws if the fragment has no arguments.
        val launchOptions =
            arguments?.getBundle(ARG_LAUNCH_OPTIONS)?.let(::Bundle) ?: Bundle()
        if (expectedPage != WEB_VIEW_PAGE) {
            launchOptions.putString("hostLoadingId", hostLoadingId)
        }
        requireArguments().putBundle(
            ARG_LAUNCH_OPTIONS,
            launchOptions,
        )
        RnPageReadyRegistry.addListener(pageReadyListener)
        // Set again before super.onCreate so ReactFragment skips its own host lifecycle calls.
        requireArguments().putBoolean(ARG_DISABLE_HOST_LIFECYCLE_EVENTS, true)
        // Saved state is not passed on, so the React view starts fresh.
        super.onCreate(null)
        // Registered only after super.onCreate has set up the fragment.
        lifecycleHost.registerFragment(requireActivity(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rnView =
            requireNotNull(super.onCreateView(inflater, container, savedInstanceState))
        val wrapper = FrameLayout(requireContext())
        loadingContainer = wrapper
        wrapper.addView(rnView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Timers start with each new view; once pageReady is set, a recreated view schedules
        // nothing.
        if (!pageReady && expectedPage != WEB_VIEW_PAGE) {
            mainHandler.postDelayed(
                delayedLoading,
                LOADING_DELAY_MILLIS,
            )
            mainHandler.postDelayed(
                loadingTimeout,
                LOADING_TIMEOUT_MILLIS,
            )
        }
        return wrapper
    }

    override fun onResume() {
        super.onResume()
        // Here the host is told after super in onResume, but before super in onPause.
        lifecycleHost.resumeFragment(requireActivity(), this)
    }

    override fun onPause() {
        lifecycleHost.pauseFragment(requireActivity(), this)
        super.onPause()
    }

    override fun onDestroyView() {
        // Only the view is torn down here; pageReady and the listener stay until onDestroy.
        mainHandler.removeCallbacks(delayedLoading)
        mainHandler.removeCallbacks(loadingTimeout)
        loadingView = null
        loadingContainer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        RnPageReadyRegistry.removeListener(pageReadyListener)
        // The activity is captured before super.onDestroy and then passed to destroyFragment.
        val hostActivity = requireActivity()
        super.onDestroy()
        lifecycleHost.destroyFragment(hostActivity, this)
    }

    private fun showLoading() {
        // Nothing is shown when the timer fires after the view was destroyed.
        val container = loadingContainer ?: return
        if (
            pageReady ||
                expectedPage == WEB_VIEW_PAGE ||
                loadingView != null
        ) {
            return
        }
        val overlay = RnLoadingOverlay.create(container.context)
        container.addView(overlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        loadingView = overlay
    }

    private fun hideLoading() {
        pageReady = true
        mainHandler.removeCallbacks(delayedLoading)
        mainHandler.removeCallbacks(loadingTimeout)
        (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        loadingView = null
    }

    // Tells the "mine" page whether it is visible once it has finished loading.
    private fun notifyInitialVisibility() {
        if (expectedPage != "mine") {
            return
        }
        val host = reactHost ?: return
        // A missing parent fragment counts as not hidden. For example, a resumed, shown fragment
        // whose parent is hidden reports false.
        val visible = isResumed && !isHidden && parentFragment?.isHidden != true
        MelvelinReactHostProvider.sendMessageToRN(
            host,
            RnBridgeMessage(
                null,
                "bridge.send",
                mapOf(
                    "page" to expectedPage,
                    "event" to "host.pageVisible",
                    "data" to mapOf("visible" to visible),
                ),
            ),
        )
    }

    companion object {
        private const val COMPONENT_NAME = "HsRnCross"
        private const val ARG_COMPONENT_NAME = "arg_component_name"
        private const val ARG_LAUNCH_OPTIONS = "arg_launch_options"
        private const val ARG_DISABLE_HOST_LIFECYCLE_EVENTS =
            "arg_disable_host_lifecycle_events"
        private const val PROP_PAGE = "page"
        private const val WEB_VIEW_PAGE = "WebView"
        private const val DEFAULT_PAGE = "home"
        private const val LOADING_DELAY_MILLIS = 800L
        private const val LOADING_TIMEOUT_MILLIS = 10000L

        @JvmStatic
        fun newInstance(initialProps: Bundle): MelvelinReactFragment =
                MelvelinReactFragment().apply {
                    // initialProps is stored as given; onCreate later replaces it with a copy that
                    // carries the loading id.
                    arguments =
                            Bundle().apply {
                                putString(ARG_COMPONENT_NAME, COMPONENT_NAME)
                                putBundle(ARG_LAUNCH_OPTIONS, initialProps)
                                putBoolean(ARG_DISABLE_HOST_LIFECYCLE_EVENTS, true)
                            }
                }
    }
}
