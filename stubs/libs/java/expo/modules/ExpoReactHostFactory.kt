// Stand-in for Expo's ExpoReactHostFactory (expo.modules): makes the app's ReactHost. React Native's native
// runtime can't run here, so the host is the stand-in ReactHostImpl, which reports that it can't start JS.
package expo.modules

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.runtime.ReactHostImpl

object ExpoReactHostFactory {
    @JvmStatic
    fun getDefaultReactHost(
        context: Context,
        packageList: List<ReactPackage>,
        useDevSupport: Boolean,
    ): ReactHost = ReactHostImpl(context, packageList)
}
