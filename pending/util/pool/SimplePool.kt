/*
 * Keeps varied state in three shared fields: a kind code, an untyped storage slot and a count. As
 * a pool, release pushes instances onto the array in storage and acquire pops them last-in
 * first-out, with count as the number of filled slots. Other constructors store a fragment manager
 * with a container id, or a bottom sheet behavior with a state.
 */
package util.pool

import android.view.View
import androidx.core.view.n0_2
import androidx.fragment.app.b0_2
import androidx.fragment.app.u0_2
import androidx.fragment.app.w0_2
import com.cubostecnologia.zigcliente.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import listeners.ViewClickListener
import zendesk.messaging.android.internal.messagingscreen.MessagingNavigator.TransactionBehaviour

/**
 * Array-backed object pool. The [kind] given at construction decides how [storage] and
 * [count] are used by the other members.
 */
@Suppress("UNCHECKED_CAST")
open class SimplePool : ObjectPool<Any>, ViewClickListener {

    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on the constructor, and each member casts it, so a member used with the
     * wrong kind fails with a cast error.
     */
    @JvmField
    var storage: Any? = null

    /**
     * For array pools, the number of filled slots from index 0; otherwise a size, a container id
     * or a state, depending on the constructor.
     */
    @JvmField
    var count: Int = 0

    constructor(size: Int, kind: Int) {
        this.kind = kind
        // Kind 2 keeps size in count beside an empty list; kind 6 allows a zero-length buffer; any
        // other kind needs at least one slot.
        when (kind) {
            2 -> {
                storage = ArrayList<Any?>()
                count = size
            }

            6 -> {
                if (size < 0) {
                    throw IllegalArgumentException("Buffer capacity may not be negative")
                }
                storage = CharArray(size)
            }

            else -> {
                require(size > 0) { "The max pool size must be > 0" }
                storage = arrayOfNulls<Any>(size)
            }
        }
    }

    /**
     * Adopts an existing array, with count giving how many leading slots are already filled.
     */
    constructor(count: Int, kind: Int, storage: Array<Any?>) {
        this.kind = kind
        this.count = count
        this.storage = storage
    }

    constructor(count: Int, value: n0_2) {
        kind = 3
        this.count = count
        storage = arrayOf(value)
    }

    constructor(count: Int, value: n0_2, flags: Int) : this(count, value)

    constructor(first: n0_2, second: n0_2) : this(first, second, 0)

    constructor(first: n0_2, second: n0_2, flags: Int) {
        kind = 3
        count = 62
        storage = arrayOf(first, second)
    }

    constructor(fragmentManager: w0_2) {
        kind = 7
        storage = fragmentManager
        count = R.id.zma_fragment_container
    }

    constructor(behavior: BottomSheetBehavior<*>, state: Int) {
        kind = 1
        storage = behavior
        count = state
    }

    companion object {

        /** Shows [fragment] under [tag] in the fragment manager held by [navigator]. */
        @JvmStatic
        fun showFragment(navigator: SimplePool, fragment: b0_2, tag: String) {
            val behaviour = TransactionBehaviour.REPLACE
            if ((navigator.storage as w0_2).G(tag) != null && tag == "ConversationFragment") {
                val fragmentManager = navigator.storage as w0_2
                fragmentManager.z(u0_2(fragmentManager, tag, -1), false)
            }
            val fragmentManager = navigator.storage as w0_2
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.p = true
            when (behaviour) {
                TransactionBehaviour.REPLACE -> {
                    val containerId = navigator.count
                    // Zero means no container id was stored; the w0_2 constructor fills count from
                    // R.id.zma_fragment_container.
                    if (containerId == 0) {
                        throw IllegalArgumentException("Must use non-zero containerViewId")
                    }
                    transaction.f(containerId, fragment, tag, 2)
                }

                else -> transaction.f(navigator.count, fragment, tag, 1)
            }
            if (!transaction.h) {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            transaction.g = true
            transaction.i = tag
            transaction.e(false, true)
        }
    }

    override fun release(instance: Any): Boolean {
        val size = count
        var inPool = false
        // Identity scan over the filled slots, so a second release of the same instance throws
        // IllegalStateException.
        for (i in 0 until size) {
            if ((storage as Array<Any?>)[i] === instance) {
                inPool = true
                break
            }
        }

        check(!inPool) { "Already in the pool!" }

        val index = count
        val pool = storage as Array<Any?>
        // When every slot is full the instance is dropped: in a size-2 pool holding a and b,
        // releasing c returns false.
        if (index < pool.size) {
            pool[index] = instance
            count = index + 1
            return true
        }

        return false
    }

    /**
     * Passes the state kept in count to the behavior in storage; needs the BottomSheetBehavior
     * constructor.
     */
    final override fun onClick(view: View): Boolean {
        (storage as BottomSheetBehavior<*>).N(count)
        return true
    }

    /**
     * Returns the latest release: after releasing a then b, acquire returns b and nulls its slot
     * so the pool drops that reference.
     */
    override fun acquire(): Any? {
        val size = count
        if (size > 0) {
            val index = size - 1
            val instance = (storage as Array<Any?>)[index] as Any
            (storage as Array<Any?>)[index] = null
            count--
            return instance
        }

        return null
    }

    final override fun toString(): String {
        return when (kind) {
            // Reads only the first count characters; the kind-6 constructor leaves count at 0.
            6 -> String(storage as CharArray, 0, count)
            else -> super.toString()
        }
    }

}
