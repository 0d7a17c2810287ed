/*
 * Registers one native module, NitroModules, with React Native. getModule builds it when asked for
 * by that name, and the info provider advertises it as a TurboModule.
 */
package app.nitro.react

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.jalderix.nitro.NitroModules

class NitroReactPackage : BaseReactPackage() {
	/**
	 * Any other name yields null, so this package supplies no other module.
	 */
	override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
		if (name == "NitroModules") NitroModules(reactContext) else null

	/**
	 * Each provider call builds a fresh info map.
	 */
	override fun getReactModuleInfoProvider() = ReactModuleInfoProvider {
		getModuleInfos()
	}

	companion object {
		fun getModuleInfos(): Map<String, ReactModuleInfo> {
			val moduleInfos = HashMap<String, ReactModuleInfo>()
			moduleInfos["NitroModules"] = ReactModuleInfo(
				"NitroModules",  // name
				"NitroModules",  // className
				false,  // canOverrideExistingModule
				false,  // needsEagerInit
				false,  // isCxxModule
				true  // isTurboModule
			)
			return moduleInfos
		}
	}
}
