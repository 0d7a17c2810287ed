/*
 * Lets a React Native activity delegate fix whether the Fabric renderer is used at construction,
 * by returning the constructor flag from isFabricEnabled.
 */
package app.react

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

abstract class FabricActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String,
    private val fabricEnabled: Boolean
) : ReactActivityDelegate(activity, mainComponentName) {

    override fun isFabricEnabled(): Boolean {
        return this.fabricEnabled
    }

}
