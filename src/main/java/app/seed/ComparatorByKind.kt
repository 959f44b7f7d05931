/*
 * Provides one Comparator whose ordering is fixed by order at construction and chosen in compare
 * by a when over that value, with each branch handling one element type. Every branch from 1 on
 * casts both arguments to its expected type, so mixing element types throws ClassCastException.
 * Most branches delegate to compareValues, which ranks null below any non-null value. Branches 8
 * and 15 swap their arguments to sort in descending order. Any order outside 0 to 16 falls to the
 * displayOrder branch.
 */
package app.seed

import android.view.View
import app.charset.CharsetRanking
import app.entry.PositionedEntry
import app.layout.OrderedSlot
import app.missions.model.ZensaLiaItem
import app.sorting.IndexedItem
import app.sorting.SortKeyHolder
import app.util.ListElementAccessor
import app.view.ViewDepth
import app.view.ViewStateCache
import com.google.android.gms.internal.play_billing.e0_2
import java.lang.reflect.Constructor
import java.nio.charset.Charset

class ComparatorByKind(val order: Int) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(first: Any?, second: Any?): Int {
        return when (order) {
            0 -> {
                ListElementAccessor.check(first)
                throw NullPointerException()
            }
            1 -> {
                // The difference of the top edges is negative when the first view sits higher, so
                // higher views come first: tops 10 and 40 give -30.
                val view = first as View
                val otherView = second as View
                view.top - otherView.top
            }
            2 -> compareValues((first as Map.Entry<*, *>).key as Int?, (second as Map.Entry<*, *>).key as Int?)
            3 -> compareValues((first as Map.Entry<*, *>).key as Int?, (second as Map.Entry<*, *>).key as Int?)
            4 -> compareValues((first as SortKeyHolder).sortKey, (second as SortKeyHolder).sortKey)
            5 -> compareValues((first as IndexedItem).index, (second as IndexedItem).index)
            // Delegates to the first element's own compareTo, so an element that is not Comparable
            // throws ClassCastException.
            6 -> (first as Comparable<Any?>).compareTo(second as Comparable<*>)
            // Charsets are ordered by the value CharsetRanking.rankOf returns for each, with the
            // smaller value first.
            7 -> compareValues(CharsetRanking.rankOf(first as Charset), CharsetRanking.rankOf(second as Charset))
            // Descending by the pair's second value
            8 -> compareValues((second as Pair<*, *>).second as Float?, (first as Pair<*, *>).second as Float?)
            9 -> compareValues((first as Map.Entry<*, *>).key as String?, (second as Map.Entry<*, *>).key as String?)
            // Entries matching the current language come first
            10 -> compareValues(
                (first as Pair<*, *>).first as String? != e0_2.y().language,
                (second as Pair<*, *>).first as String? != e0_2.y().language,
            )
            11 -> {
                var result = 1
                val view = first as View
                val otherView = second as View
                val viewMap = ViewStateCache.viewMap
                val depth = ViewDepth.depthOf(view)
                val otherDepth = ViewDepth.depthOf(otherView)
                // Deeper views come first: depths 3 and 1 give -1, equal depths give 0, and a
                // shallower first view keeps the initial 1.
                if (depth > otherDepth) {
                    result = -1
                } else if (!(depth < otherDepth)) {
                    result = 0
                }
                result
            }
            12 -> {
                val item = first as androidx.viewpager.widget.c_2
                val otherItem = second as androidx.viewpager.widget.c_2
                item.b - otherItem.b
            }
            13 -> compareValues((first as PositionedEntry).position, (second as PositionedEntry).position)
            14 -> {
                val firstValue = first as Long
                val secondValue = second as Long
                firstValue.compareTo(secondValue)
            }
            // Constructors with more parameters come first
            15 -> compareValues(
                (second as Constructor<*>).parameterTypes.size,
                (first as Constructor<*>).parameterTypes.size,
            )
            16 -> {
                val slot = first as OrderedSlot
                val otherSlot = second as OrderedSlot
                // Lower order values sort first; slots with orders 2 and 5 give -3.
                slot.order - otherSlot.order
            }
            else -> compareValues((first as ZensaLiaItem).displayOrder, (second as ZensaLiaItem).displayOrder)
        }
    }
}
