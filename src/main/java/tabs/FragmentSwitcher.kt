/*
 * Switches one container between a fixed list of fragments, driven by a RadioGroup. The
 * constructor adds the first fragment and registers itself as the group's listener. Each checked
 * change maps the checked button's child position to a fragment index. Switching hides the current
 * fragment and shows the target, adding it on first use, so fragments are kept rather than
 * replaced.
 */
package tabs

import android.widget.RadioGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentSwitcher(
    private val fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    @IdRes private val containerId: Int,
    private val radioGroup: RadioGroup
) : RadioGroup.OnCheckedChangeListener {

    /**
     * Starts at 0 to match the fragment added in init, so selecting 0 first is a no-op.
     */
    private var selectedIndex: Int = 0

    private var selectionListener: ((RadioGroup, Int, Int) -> Unit)? = null

    init {
        if (fragments.isNotEmpty()) {
            fragmentManager.beginTransaction()
                .add(containerId, fragments[0])
                .commit()
        }

        radioGroup.setOnCheckedChangeListener(this)
    }

    @Suppress("unused")
    fun setSelectionListener(listener: ((RadioGroup, Int, Int) -> Unit)?) {
        this.selectionListener = listener
    }

    fun select(index: Int) {
        if (selectedIndex == index) {
            return
        }
        // index must lie within fragments, or get throws IndexOutOfBoundsException.
        val fragment = fragments[index]
        val transaction = fragmentManager.beginTransaction()
        if (!fragment.isAdded) {
            transaction.add(containerId, fragment)
        }
        // hide before fragment,show fragment
        transaction.hide(fragments[selectedIndex])
            .show(fragment)
            .commitAllowingStateLoss()
        selectedIndex = index
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val count = group.childCount
        for (i in 0 until count) {
            val button = group.getChildAt(i)
            if (button.id == checkedId) {
                // A button whose position has no fragment switches nothing. The listener receives
                // the group, the checked id and the position.
                if (i < fragments.size) {
                    select(i)
                    selectionListener?.let {
                        it(group, checkedId, i)
                        return
                    }
                }
                break
            }
        }
    }
}
