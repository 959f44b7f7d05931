/*
 * Adds and removes fragments through a FragmentManager, and must be called on the main thread.
 * Each function builds its own BackStackRecord, queues one add or remove operation on it, and then
 * finishes it in one of two ways picked by the boolean flag. The tag-based remove overloads look
 * the fragment up by tag and hand it to the fragment-based overloads. The AllowingStateLoss
 * variants finish through the private helper or a separate call. Add functions return false for a
 * fragment that is already added.
 */
@file:JvmName("FragmentUtilsKt")

package com.pspdfkit.internal.utilities

import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pspdfkit.internal.utilities.threading.assertOnMainThread

fun addFragment(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    fragmentTag: String,
    executeTransaction: Boolean
): Boolean {
    assertOnMainThread("addFragment() may only be called from the main thread.")
    // An already added fragment gets no transaction, so it is never added twice and the call
    // returns false.
    if (!fragment.isAdded) {
        val transaction: BackStackRecord = BackStackRecord(fragmentManager)
        // Container id 0 adds the fragment without placing it in a view container.
        transaction.doAddOp(0, fragment, fragmentTag, 1)
        if (executeTransaction) {
            transaction.h()
        } else {
            transaction.f()
        }
        return true
    }
    return false
}

fun addFragmentAllowingStateLoss(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    fragmentTag: String,
    executeTransaction: Boolean
): Boolean {
    assertOnMainThread("addFragment() may only be called from the main thread.")
    if (!fragment.isAdded) {
        val transaction: BackStackRecord = BackStackRecord(fragmentManager)
        transaction.doAddOp(0, fragment, fragmentTag, 1)
        if (executeTransaction) {
            // The helper may throw IllegalStateException before the manager is reached.
            executePendingTransactionsAllowingStateLoss(transaction)
        } else {
            transaction.g(true, true)
        }
        return true
    }
    return false
}

fun removeFragment(fragmentManager: FragmentManager, fragmentTag: String, executeTransaction: Boolean): Boolean {
    assertOnMainThread("removeFragment() may only be called from the main thread.")
    val fragmentToRemove = fragmentManager.findFragmentByTag(fragmentTag)
    // findFragmentByTag yields null when no fragment has this tag, so the elvis returns false
    // without building a transaction.
    return fragmentToRemove?.let { removeFragment(fragmentManager, it, executeTransaction) } ?: false
}

fun removeFragmentAllowingStateLoss(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    executeTransaction: Boolean
): Boolean {
    assertOnMainThread("removeFragmentAllowingStateLoss() may only be called from the main thread.")
    val fragmentToRemove = fragmentManager.findFragmentByTag(fragmentTag)
    // Same lookup as the plain variant: an unknown tag returns false.
    return fragmentToRemove?.let { removeFragmentAllowingStateLoss(fragmentManager, it, executeTransaction) } ?: false
}

fun removeFragment(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    executeTransactionImmediately: Boolean
): Boolean {
    assertOnMainThread("removeFragment() may only be called from the main thread.")
    // There is no isAdded check here, so a transaction is always built and true is always
    // returned.
    val transaction: BackStackRecord = BackStackRecord(fragmentManager)
    transaction.j(fragment)
    if (executeTransactionImmediately) {
        transaction.h()
    } else {
        transaction.f()
    }
    return true
}

fun removeFragmentAllowingStateLoss(
    fragmentManager: FragmentManager,
    fragment: Fragment,
    executeTransaction: Boolean
): Boolean {
    assertOnMainThread("removeFragmentAllowingStateLoss() may only be called from the main thread.")
    val transaction: BackStackRecord = BackStackRecord(fragmentManager)
    transaction.j(fragment)
    if (executeTransaction) {
        executePendingTransactionsAllowingStateLoss(transaction)
    } else {
        transaction.g(true, true)
    }
    return true
}

// Runs the transaction right away on its manager, allowing state loss.
private fun executePendingTransactionsAllowingStateLoss(transaction: BackStackRecord) {
    // A record whose g flag is set is rejected with IllegalStateException before manager.A runs.
    if (transaction.g) {
        throw IllegalStateException("This transaction is already being added to the back stack")
    }
    val manager = transaction.q
    manager.A(transaction, true)
}
