/*
 * Holds one integer tag and one untyped value, and serves many unrelated interfaces through that
 * single pair: each member casts value to the one type it needs, so calling a member that doesn't
 * fit the stored kind throws ClassCastException. The constructors fix the tag and build the
 * matching value, and tag then picks the branch inside apply, the reactive callbacks and toString.
 * The view, analytics, transport, pointer and database helpers read value the same way. In
 * produce, value is a map that is changed in place, so each call sees the state left by the call
 * before.
 */
package compat

import B3.j_2
import B5.u_2
import Ca.r
import D9.d_2
import Da.e_2
import Da.h_2
import E0.A_2
import E0.s_2
import E0.t_2
import E6.n_2
import G1.D
import G1.f_2
import I2.g_2
import Ib.G_2
import J7.H_2
import K0.X_2
import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import com.melvoto.kt3.data.database.AppDatabaseImpl
import com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
import com.google.android.gms.internal.measurement.S1_2
import com.google.android.gms.internal.measurement.l0_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.core.l
import io.reactivex.rxjava3.core.w_2
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects
import o.i_2
import o.k
import tb.v_2
import w.m_2

// Most members only apply to the kind of object that was stored for the given tag.
open class CompatHolder :
    H2.b_2,
    g_2,
    Cb.a_2<Any?>,
    i_2,
    d_2<Any?, Any?>,
    G1.d_2,
    f_2,
    w_2<Any?>,
    l<Any?> {

    /**
     * Set once at construction. It picks the branch taken in apply, onSubscribe, onError,
     * onSuccess and toString.
     */
    val tag: Int
    /**
     * Its runtime type must match whatever member is called. Nothing checks this against tag.
     */
    var value: Any?

    companion object {
        // @Volatile makes a write to this shared reference visible to other threads without
        // locking.
        @JvmField @Volatile var instance: CompatHolder? = null
    }

    /**
     * Picks a default value from the tag: 9 gets a new m_2 built from null, 22 gets null, and 8
     * and every unlisted tag get an empty HashSet.
     */
    constructor(tag: Int) {
        this.tag = tag
        value =
            when (tag) {
                8 -> HashSet<Any?>()
                9 -> m_2<Any?>(null)
                22 -> null
                else -> HashSet<Any?>()
            }
    }

    /**
     * Stores value exactly as given. A wrong pairing only fails later, at the first cast.
     */
    constructor(tag: Int, value: Any?) {
        this.tag = tag
        this.value = value
    }

    /**
     * Tag 29 on every API level. From API 25 the value is L1.f_2, and below that it is B5.j_2 with
     * 9 as its first argument, built from the same three arguments.
     */
    constructor(uri: Uri?, clipDescription: ClipDescription?, uri1: Uri?) {
        tag = 29
        value =
            if (Build.VERSION.SDK_INT >= 25) L1.f_2(uri, clipDescription, uri1)
            else B5.j_2(9, uri, clipDescription, uri1)
    }

    constructor(clipData: ClipData, i: Int) {
        tag = 13
        value = G1.c_2.g(clipData, i)
    }

    constructor(compat: G1.g_2) {
        tag = 13
        G1.c_2.q()
        // requireNonNull throws NullPointerException here, before G1.c_2.h runs, if the wrapped
        // object gives no ContentInfo.
        val j: ContentInfo? = compat.a.j()
        Objects.requireNonNull(j)
        value = G1.c_2.h(j)
    }

    /**
     * Tag 14 is the kind read by c, h, j, a, getFlags and getExtras, and the one that toString
     * labels.
     */
    constructor(contentInfo: ContentInfo) {
        tag = 14
        value = contentInfo
    }

    /**
     * Both branches store under tag 17. From API 30 the value is a G1.G_2 with d set to the view.
     * Below that it is a nested holder tagged 16 that keeps the bare view.
     */
    constructor(view: View) {
        tag = 17
        value =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                G1.G_2(16, view).apply { this.d = view }
            else CompatHolder(16, view)
    }

    constructor(windowInsetsController: WindowInsetsController) {
        tag = 17
        // This variant has no view. Only e carries the controller.
        value = G1.G_2(16, null).apply { e = windowInsetsController }
    }

    constructor(context: Context?, onGestureListener: GestureDetector.OnGestureListener?) {
        tag = 15
        // The !! throws NullPointerException for a null listener. The detector is created with a
        // null handler.
        value = GestureDetector(context, onGestureListener!!, null)
    }

    /**
     * Uses tag 4, and g later reads this value as the open helper.
     */
    constructor(openHelper: I2.e_2) : this(4, openHelper)

    /**
     * The flag is ignored, and value starts as null.
     */
    constructor(tag: Int, flag: Boolean) : this(tag, null)

    override fun apply(input: Any?): Any? {
        return when (tag) {
            11 -> {
                val args = input as Array<*>
                // The input must be a two-element array, for example a three-element array throws
                // "Array of size 2 expected but got 3". The two elements become the two arguments
                // of b.
                if (args.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
                }
                (value as D9.b_2<Any?, Any?, Any?>).b(args[0], args[1])
            }
            // Class.cast lets null through and throws ClassCastException for an object of the
            // wrong class.
            12 -> (value as Class<*>).cast(input)
            else -> (value as J9.i_2<*, *>).d.apply(arrayOf(input))
        }
    }

    /**
     * Maps each supertype of the node to its class descriptor. A supertype whose classifier is not
     * an e_2 is skipped, so the list can be shorter than the supertypes.
     */
    override fun b(node: Any?): Iterable<Any?> {
        val supertypes = (node as e_2).t().b()
        val list = ArrayList<Any?>()
        for (type in supertypes as Iterable<v_2>) {
            val classifier: h_2? = type.I().a()?.a()
            val classDescriptor = classifier as? e_2
            var result: e_2? = null
            if (classDescriptor != null) {
                // When the lookup returns null, the descriptor itself is kept.
                result = (value as r).f(classDescriptor) ?: classDescriptor
            }
            if (result != null) {
                list.add(result)
            }
        }
        return list
    }

    override fun d(menu: k, item: MenuItem): Boolean {
        val listener = (value as n_2).e
        // Returns true only when a listener exists and rejects the item. With no listener it
        // returns false.
        return listener != null && !listener.onNavigationItemSelected(item)
    }

    /**
     * The file name is ignored. Each call wraps the helper's writable database in a new C2.a_2.
     */
    override fun g(fileName: String): H2.a_2 {
        val db = (value as I2.e_2).writableDatabase
        return C2.a_2(db)
    }

    override fun c(): Uri? {
        return (this.value as ContentInfo).linkUri
    }

    override fun h() = (this.value as ContentInfo).source

    /**
     * i, e, f and setExtras need value to be a ContentInfo.Builder and pass it to G1.c_2 helpers.
     */
    override fun i(data: ClipData?) {
        G1.c_2.v(this.value as ContentInfo.Builder, data)
    }

    override fun e(uri: Uri?) {
        G1.c_2.w(this.value as ContentInfo.Builder, uri)
    }

    override fun f(flags: Int) {
        G1.c_2.u(this.value as ContentInfo.Builder, flags)
    }

    override fun setExtras(extras: Bundle?) {
        G1.c_2.x(value as ContentInfo.Builder, extras)
    }

    override fun build(): G1.g_2 {
        // The built ContentInfo is wrapped in a new tag-14 holder, then in G1.g_2.
        val contentInfo = (this.value as ContentInfo.Builder).build()
        return G1.g_2(CompatHolder(contentInfo))
    }

    override fun j() = this.value as ContentInfo

    override fun a() = (this.value as ContentInfo).clip

    override fun getFlags(): Int {
        return (value as ContentInfo).flags
    }

    override fun getExtras(): Bundle? {
        return (value as ContentInfo).extras
    }

    override fun toString(): String {
        // Only tag 14 gets a custom string of the form "ContentInfoCompat{…}".
        if (tag != 14) return super.toString()
        val contentInfo: ContentInfo = value as ContentInfo
        return "ContentInfoCompat{$contentInfo}"
    }

    override fun k(menu: k?) {}

    override fun onSubscribe(disposable: B9.c_2) {
        when (this.tag) {
            // For tag 20 the call goes straight to the stored observer. Every other tag hands the
            // value and the disposable to E9.a_2.d.
            20 -> (value as io.reactivex.rxjava3.core.c_2).onSubscribe(disposable)
            else -> E9.a_2.d(value as K9.n_2, disposable)
        }
    }

    override fun onError(e: Throwable) {
        when (this.tag) {
            20 -> (value as io.reactivex.rxjava3.core.c_2).onError(e)
            else -> (value as K9.n_2).a.onError(e)
        }
    }

    override fun onSuccess(result: Any?) {
        when (this.tag) {
            // For tag 20 a success is reported as completion, so the result is dropped.
            20 -> (this.value as io.reactivex.rxjava3.core.c_2).onComplete()
            else -> (value as K9.n_2).a.onSuccess(result)
        }
    }

    override fun onComplete() {
        (value as K9.n_2).a.onComplete()
    }

    override val sql: String get() = (value as C2.e_2).sql

    /**
     * Slot 0 of d is not a parameter. For example, d of size 4 gives an argCount of 3, and bindTo
     * binds indices 1 to 3.
     */
    override val argCount: Int get() = (value as C2.e_2).d.size - 1

    override fun bindTo(statement: I2.f_2) {
        val argCount = (value as C2.e_2).d.size
        for (i in 1 until argCount) {
            // The type code picks the source array: 1 is a long from e, 2 a double from f, 3 a
            // string from g, 4 a blob from h and 5 binds null. Any other code leaves that index
            // unbound. The !! throws if a string or blob slot is null.
            when ((value as C2.e_2).d.get(i).toInt()) {
                1 -> statement.bindLong(i, ((value as C2.e_2).e.get(i)))
                2 -> statement.bindDouble(i, ((value as C2.e_2).f.get(i)))
                3 -> statement.bindString(i, ((value as C2.e_2).g.get(i)!!))
                4 -> statement.bindBlob(i, ((value as C2.e_2).h.get(i)!!))
                5 -> statement.bindNull(i)
                else -> {}
            }
        }
    }

    fun hide() {
        // A null view makes this a no-op. Otherwise the keyboard is hidden through the view's
        // window token with flags 0.
        val v: View? = value as View?
        if (v == null) return
        val imm: InputMethodManager =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    fun logScreenView(e: com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent) {

        // Only these eight event kinds are logged. Any other kind yields null and nothing is sent.
        // The screen name is passed as both of the first two arguments.
        val event =
            if (
                e is com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent.ViewReference ||
                    e is
                        com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
                            .ViewMissionPacks ||
                    e is com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent.ViewSearch ||
                    e is com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent.ViewProfile ||
                    e is
                        com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
                            .ViewTermsAndConditions ||
                    e is
                        com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
                            .ViewPrivacyPolicy ||
                    e is
                        com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
                            .ViewReselectLanguage ||
                    e is
                        com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
                            .ViewDeleteAccountWebForm
            ) {
                val params = ba.w_2.a
                app.navigation.events.ForwardNavigationEvent(e.analyticsScreenName, e.analyticsScreenName, params)
            } else null

        if (event != null) {
            // Lazily create the shared FirebaseAnalytics instance.
            if (a7.a_2.a == null) {
                synchronized(a7.a_2.b) {
                    if (a7.a_2.a == null) {
                        val app = W6.g_2.c()
                        app.a()
                        a7.a_2.a = FirebaseAnalytics.getInstance(app.a)
                    }
                }
            }
            val analytics: FirebaseAnalytics = a7.a_2.a!!
            // Each parameter entry becomes a key/value pair for X5.a_2.o, which builds the bundle.
            val bundle = X5.a_2.o(*event.analyticsParams.map { Pair(it.key, it.value) }.toTypedArray())
            val measurement: l0_2 = analytics.a
            // Sends the event under the name "screen_view" with that bundle.
            measurement.b(w0_2(measurement, null, "screen_view", bundle, false))
        }
    }

    fun log(sessionEvent: H_2?) {

        // Gets the factory from the provider, opens a transport named
        // "FIREBASE_APPQUALITY_SESSION" with "json" encoding, and sends the event with
        // y5.c_2.DEFAULT.
        val transportFactory = (value as A7.b_2<*>).get() as y5.e_2
        val classTransport =
            (transportFactory as u_2).a(
                "FIREBASE_APPQUALITY_SESSION",
                y5.b_2("json"),
                H5.g_2(5, this),
            )
        classTransport.a(y5.a_2(sessionEvent, y5.c_2.DEFAULT), B5.v_2(0))
    }

    /**
     * Builds a new map sized to the number of changes, holding one s_2 per change keyed by
     * change.a. The value map of prior states carries data from one event to the next.
     */
    fun produce(pointerEvent: S1_2, positionCalculator: A_2): E0.e_2 {
        val changes = pointerEvent.b as List<*>
        val listSize = changes.size
        val newResultMap: m_2<s_2> = m_2(listSize)
        for (i in 0 until changes.size) {
            val change = changes[i] as E0.u_2
            val uuid = change.a
            val previousRegionStates = this.value as m_2<t_2>
            val oldState = previousRegionStates.c(uuid) as t_2?
            val preHideTime: Long
            val viewHideTimeVal: Long
            val previousVisibilityVal: Boolean
            // For a first-seen id, the previous fields come from the change itself (b and d), and
            // the previous flag is false.
            if (oldState == null) {
                preHideTime = change.b
                viewHideTimeVal = change.d
                previousVisibilityVal = false
            } else {
                // For a known id, the stored b goes through positionCalculator.D, and the stored a
                // and c are carried over.
                viewHideTimeVal = (positionCalculator as L0.x_2).D(oldState.b)
                preHideTime = oldState.a
                previousVisibilityVal = oldState.c
            }
            newResultMap.f(
                change.a,
                s_2(
                    change.a,
                    change.b,
                    change.d,
                    change.e,
                    change.f,
                    preHideTime,
                    viewHideTimeVal,
                    previousVisibilityVal,
                    change.g,
                    change.i as ArrayList<Long>,
                    change.j,
                    change.k,
                ),
            )
            val uuid1 = change.a
            // When e is true, the state is stored for the next call. Otherwise it is removed, so
            // the next event with that id counts as new. For example, id 7 stored in one event is
            // used by the next event with e false and then dropped.
            if (change.e) {
                previousRegionStates.f(uuid1, t_2(change.e, change.b, change.c))
            } else {
                previousRegionStates.g(uuid1)
            }
        }
        return E0.e_2(0, newResultMap, pointerEvent)
    }

    fun show() {
        val v = (value as View?) ?: return
        // For an ordinary view, the currently focused view in the root is used. For a text editor
        // or in edit mode, the view takes focus itself. android.R.id.content is the fallback.
        val f =
            (if (!v.isInEditMode && !v.onCheckIsTextEditor()) {
                v.rootView.findFocus()
            } else {
                v.requestFocus()
                v
            }) ?: v.rootView.findViewById<View>(android.R.id.content)

        // D is posted only when the chosen view has window focus.
        if (f != null && f.hasWindowFocus()) f.post(D(f, 0))
    }

    fun saveInTransaction(i: Int, data: List<*>) {
        val block = j_2(this, data, i)
        val db = (value as AppDatabaseImpl)
        db.a()
        db.a()
        val writableDb = db.f().writableDatabase
        // G_2.E runs with the invalidation tracker only when no transaction is already open.
        if (!writableDb.inTransaction()) {
            val tracker: X_2 = db.e()
            G_2.E(z2.j_2(tracker, null))
        }
        // With write-ahead logging the transaction begins non-exclusive. Otherwise it begins
        // exclusive.
        if (writableDb.isWriteAheadLoggingEnabled) {
            writableDb.beginTransactionNonExclusive()
        } else {
            writableDb.beginTransaction()
        }
        try {
            block.run()
            db.f().writableDatabase.setTransactionSuccessful()
        } finally {
            db.j()
        }
    }
}
