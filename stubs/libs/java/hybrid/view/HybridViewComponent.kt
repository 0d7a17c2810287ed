// Stand-in for Nitro Modules' HybridView base (package hybrid.view): a hybrid object that React Native shows as a
// view. React Native's native runtime can't run here; the project's preview spec only extends it.
package hybrid.view

import com.jalderix.nitro.core.HybridObject

abstract class HybridViewComponent : HybridObject()
