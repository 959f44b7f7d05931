/*
 * Orders items by one of two rules, picked by kind. Kind 0 orders MaterialButtons by their l
 * values, then by pressed state (unpressed first), then by child position in the toggle group. Any
 * other kind applies a selector function to each SortableItem and compares the resulting strings.
 */
package ui.toggle

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import items.SortableItem
import java.util.Comparator

internal class ButtonOrderComparator(private val kind: Int, private val target: Any) : Comparator<Any> {

	override fun compare(o1 : Any, o2 : Any) : Int {
		when (this.kind) {
			0 -> {
				val button1 = o1 as MaterialButton
				val button2 = o2 as MaterialButton
				val comparePriority = button1.l.compareTo(button2.l)
				if (comparePriority == 0) {
					val compareLocalChecked = button1.isPressed.compareTo(button2.isPressed)
					return if (compareLocalChecked == 0) {
						val group = this.target as MaterialButtonToggleGroup
						// The child index is the last tie-break. A button that is not in the group
						// gets -1 from indexOfChild and sorts first.
						group.indexOfChild(button1).compareTo(group.indexOfChild(button2))
					} else compareLocalChecked
				}
				return comparePriority
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val selector = this.target as (Any?) -> Any?
				return compareValues(selector.invoke(o1 as SortableItem).toString(), selector.invoke(o2 as SortableItem).toString())
			}
		}
	}

}
