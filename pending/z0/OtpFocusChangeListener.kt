/*
 * Keeps a persistent set in insertion order. add appends at the tail by rewriting the old last
 * element's next link, and remove deletes the element's trie node and then joins its neighbours.
 * Iteration starts at first and follows next links through the map. Placeholder.Empty marks a
 * missing neighbour and both ends of an empty set. Every change returns a new instance built from
 * the updated map.
 */
package z0

import a5.Placeholder
import x0.PersistentSet
import y0.PersistentHashMap

/**
 * Insertion-ordered persistent set: every element is mapped to the links of its
 * previous and next element, [first] and [last] mark both ends of the chain.
 */
internal class OtpFocusChangeListener<E> internal constructor(
    private val first: Any?,
    private val last: Any?,
    private val map: PersistentHashMap<Any?, LinkedValue>
) : AbstractSet<E>(), PersistentSet<E> {
    
    override fun add(element: E): OtpFocusChangeListener<E> {
        // A duplicate returns the same instance, so the element keeps its original position.
        if (map.containsKey(element)) return this

        // The first element is both head and tail and has no neighbours on either side.
        if (isEmpty()) {
            return OtpFocusChangeListener(
                element,
                element, map.put(element, LinkedValue(Placeholder.Empty, Placeholder.Empty))
            )
        }

        // A non-empty set always has last as a key, which is why the non-null assertion below
        // holds.
        val lastValue = map[last]

        return OtpFocusChangeListener(
            first,
            last = element,
            map = map
                .put(last, LinkedValue(lastValue!!.prev, element))
                .put(element, LinkedValue(last, Placeholder.Empty))
        )
    }

    override fun remove(element: E): OtpFocusChangeListener<E> {
        val value = map[element] ?: return this

        var newMap = map
        // A null element hashes to 0, matching the trie's key placement.
        val hashCode = element?.hashCode() ?: 0
        // Remove the element's node from the trie
        val result = newMap.root
            .remove(hashCode, 0, element)
        // The map is rebuilt only when the root changed; a null root means the set became empty.
        if (map.root !== result) {
            newMap = when {
                result == null -> PersistentHashMap.EMPTY
                else -> PersistentHashMap(result, map.size - 1)
            }
        }

        // Relink the neighbours of the removed element
        val prev = value.prev
        val next = value.next
        // The predecessor's next link skips the removed element and points at its successor.
        if (prev !== Placeholder.Empty) {
            val prevValue = newMap[prev]

            newMap = newMap.put(
                prev,
                LinkedValue(prevValue!!.prev, next)
            )
        }
        // The successor's prev link points back at the removed element's predecessor.
        if (next !== Placeholder.Empty) {
            val nextValue = newMap[next]

            newMap = newMap.put(
                next,
                LinkedValue(prev, nextValue!!.next)
            )
        }

        // For a, b, c, removing a gives prev Empty, so the head becomes b; removing the only
        // element makes both ends Empty.
        @Suppress("UNCHECKED_CAST")
        val head = if (prev === Placeholder.Empty) next as E else first as E
        @Suppress("UNCHECKED_CAST")
        val tail = if (next === Placeholder.Empty) prev as E else last as E

        return OtpFocusChangeListener(first = head, last = tail, map = newMap)
    }

    override val size: Int get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(
        nextElement = first,
        map = map
    )

    companion object {

        // Shared empty set whose ends use the same Empty marker that remove produces.
        internal val EMPTY: OtpFocusChangeListener<Any?> = OtpFocusChangeListener(
            Placeholder.Empty,
            Placeholder.Empty,
            PersistentHashMap.EMPTY
        )
    }
}
