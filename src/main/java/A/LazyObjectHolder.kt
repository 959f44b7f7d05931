/*
 * Runs one of 29 single-argument bodies chosen by kind. Each body casts arg and target to the
 * types it expects, then returns a value or Unit. Case 0 is the largest. It builds a cached
 * drawing result from node and cacheScope, and keeps the path, bitmap, canvas and draw scope in
 * node.p so later calls can reuse them. It picks one of three drawing forms by the runtime type of
 * the resolved outline. Cases 2, 9, 10 and 21 apply a scroll or drag delta to mutable state and
 * return how much of it was used. If kind is paired with a target of another type, the first cast
 * throws ClassCastException.
 */
package A

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.CancellationSignal
import java.lang.ref.WeakReference
import java.net.SocketTimeoutException

/**
 * Merged single-argument lambda: [kind] selects the body that runs and [target] is the value it captured.
 */
class LazyObjectHolder(@JvmField val kind: Int, @JvmField val target: Any?) :
    kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Every kind outside 0..28 falls into the else branch. That branch casts arg to g1.j_2 and
     * target to Z.Y_2, so a mismatched pairing fails there.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val cacheScope = arg as p0.c_2
                val node = target as z_2
                val result: M.T
                if (cacheScope.a() * node.q >= 0.0f && r0.f_2.c(cacheScope.a.g()) > 0.0f) {
                    // When g1.e_2.a(node.q, 0.0f) holds, pow2 is fixed at 1. Otherwise the product
                    // is rounded up, so 2.3 becomes 3.0.
                    val pow2: Float = if (g1.e_2.a(node.q, 0.0f)) 1.0f else Math.ceil((cacheScope.a() * node.q).toDouble()).toFloat()
                    // pow2 is capped at half of r0.f_2.c, rounded up. With c = 5 the cap is
                    // ceil(2.5) = 3, so a pow2 of 4 becomes 3.
                    val minPow2 = Math.min(pow2, Math.ceil((r0.f_2.c(cacheScope.a.g()) / 2f).toDouble()).toFloat())
                    val halfStroke = minPow2 / 2f
                    val offsetMask = com.google.android.gms.internal.play_billing.r.c(halfStroke, halfStroke)
                    val dstSize = da.b_2.g(r0.f_2.d(cacheScope.a.g()) - minPow2, r0.f_2.b(cacheScope.a.g()) - minPow2)
                    // With minPow2 = 3 and c = 5, doubledStroke is 6, which is greater than 5, so
                    // minimum becomes true. All three branches below then take their simplified
                    // form.
                    val doubledStroke = minPow2 * 2f
                    // true when twice the stroke is wider than the smaller side of the size
                    val minimum = doubledStroke > r0.f_2.c(cacheScope.a.g())
                    val resolved = node.s.a(cacheScope.a.g(), cacheScope.a.layoutDirection, cacheScope)
                    if (resolved is s0.G_2) {
                        val brush = node.r
                        if (minimum) {
                            // In the minimum case no bitmap is drawn. resolved and brush are
                            // wrapped in v_2 with tag 0.
                            result = cacheScope.b(v_2(0, resolved, brush))
                        } else {
                            val trimResolved: s0.m_2?
                            val imageConfig: Int
                            // A color filter is built from brush.a with mode 5 only when brush is
                            // s0.U_2. In that case imageConfig is 1; for any other brush it is 0
                            // and trimResolved stays null.
                            if (brush is s0.U_2) {
                                val publicBrush = brush.a
                                // API 29 and later go through s0.n_2.a. Older releases build a
                                // PorterDuffColorFilter from s0.M_2.E(publicBrush) and
                                // s0.M_2.I(5).
                                val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                                    s0.n_2.a.a(publicBrush, 5)
                                } else {
                                    val colorFilterDirect = s0.M_2.E(publicBrush)
                                    val alphaColorMode = s0.M_2.I(5)
                                    PorterDuffColorFilter(colorFilterDirect, alphaColorMode)
                                }
                                trimResolved = s0.m_2(publicBrush, 5, filter)
                                imageConfig = 1
                            } else {
                                trimResolved = null
                                imageConfig = 0
                            }
                            val pathInput = resolved.a
                            val pathBounds = (pathInput as s0.i_2).c()
                            // node.p and its path are created on first use and then kept. Every
                            // later call on the same node rebuilds into the same path object, so
                            // androidPath.e() runs before the path is refilled.
                            if (node.p == null) {
                                node.p = s_2()
                            }
                            val cache = node.p!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = s0.M_2.i()
                                cache.d = borderPath
                            }
                            val androidPath = borderPath as s0.i_2
                            androidPath.e()
                            s0.K_2.b(borderPath, pathBounds)
                            // borderPath is first given pathBounds through s0.K_2.b. It is then
                            // combined with pathInput using operation 0, and the result is written
                            // back into the same path.
                            androidPath.d(androidPath, pathInput, 0)
                            val bitmapRef = kotlin.jvm.internal.B_2()
                            val pixelSize = com.google.android.gms.internal.play_billing.e0_2.b(
                                Math.ceil(pathBounds.d().toDouble()).toFloat().toInt(),
                                Math.ceil(pathBounds.c().toDouble()).toFloat().toInt()
                            )
                            val cache2 = node.p!!
                            val cachedBitmap = cache2.a
                            val cachedCanvas = cache2.b
                            val existingConfig = if (cachedBitmap != null) s0.D(cachedBitmap.a()) else null
                            // a cached bitmap can be reused if it has config 0 or the requested one
                            val compatibleConfig = if (existingConfig == null || !s0.D.a(existingConfig.a, 0)) {
                                val currentConfig = if (cachedBitmap != null) s0.D(cachedBitmap.a()) else null
                                currentConfig != null && imageConfig == currentConfig.a
                            } else {
                                true
                            }
                            val bitmap: s0.g_2
                            val canvas: s0.r
                            // The cached bitmap and canvas are reused only when both exist, the
                            // area is no larger than the bitmap in width or height, and the config
                            // is compatible. Otherwise a new bitmap of pixelSize is allocated, and
                            // it and its canvas replace the cached pair.
                            if (cachedBitmap != null && cachedCanvas != null
                                && !(r0.f_2.d(cacheScope.a.g()) > cachedBitmap.a.width)
                                && !(r0.f_2.b(cacheScope.a.g()) > cachedBitmap.a.height)
                                && compatibleConfig
                            ) {
                                bitmap = cachedBitmap
                                canvas = cachedCanvas
                            } else {
                                bitmap = s0.M_2.g((pixelSize shr 32).toInt(), (pixelSize and 0xffffffffL).toInt(), imageConfig)
                                cache2.a = bitmap
                                canvas = s0.M_2.a(bitmap)
                                cache2.b = canvas
                            }
                            var drawScope = cache2.c
                            if (drawScope == null) {
                                drawScope = u0.b_2()
                                cache2.c = drawScope
                            }
                            val drawSize = com.google.android.gms.internal.play_billing.e0_2.E(pixelSize)
                            val layoutDirection = cacheScope.a.layoutDirection
                            val drawParams = drawScope.a
                            val prevDensity = drawParams.a
                            val prevLayoutDirection = drawParams.b
                            val prevCanvas = drawParams.c
                            val prevSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            canvas.j()
                            // The drawSize area is filled with s0.u_2.b before the outline is
                            // drawn, so content left in a reused bitmap does not show through.
                            u0.d_2.F(drawScope, s0.u_2.b, drawSize, 0.0f, 58)
                            // The context is shifted by the negated bounds origin, so the path's
                            // top-left lands at bitmap position 0,0. Bounds starting at (5, 7)
                            // shift by (-5, -7). The finally block undoes the shift even if a draw
                            // throws.
                            val translateX = -pathBounds.a
                            val translateY = -pathBounds.b
                            val drawContext = drawScope.b
                            (drawContext.b as g7.c_2).T(translateX, translateY)
                            try {
                                // resolved.a is first drawn with the brush using a stroke of
                                // doubledStroke.
                                u0.d_2.i0(drawScope, resolved.a, brush, 0.0f, u0.h_2(doubledStroke, 0.0f, 0, 0, 30), 52)
                                // scaleX and scaleY are (w + 1) / w and (h + 1) / h for the
                                // scope's size, so a width of 10 gives 1.1. The scale is applied
                                // around m0(), inside a save and restore pair, and the size is
                                // restored in the finally block.
                                val scaleX = (r0.f_2.d(drawScope.g()) + 1f) / r0.f_2.d(drawScope.g())
                                val scaleY = (r0.f_2.b(drawScope.g()) + 1f) / r0.f_2.b(drawScope.g())
                                val pivot = drawScope.m0()
                                val previousSize = drawContext.i()
                                drawContext.e().j()
                                try {
                                    (drawContext.b as g7.c_2).O(scaleX, scaleY, pivot)
                                    u0.d_2.i0(drawScope, borderPath, brush, 0.0f, null, 28)
                                } finally {
                                    drawContext.e().q()
                                    drawContext.q(previousSize)
                                }
                            } finally {
                                (drawContext.b as g7.c_2).T(-translateX, -translateY)
                            }
                            canvas.q()
                            // Restoring the saved density, direction, canvas and size leaves the
                            // shared draw scope as it was found for the next user.
                            drawParams.a = prevDensity
                            drawParams.b = prevLayoutDirection
                            drawParams.c = prevCanvas
                            drawParams.d = prevSize
                            bitmap.a.prepareToDraw()
                            // bitmapRef carries the finished bitmap into w_2, together with
                            // pathBounds, pixelSize and the optional filter from trimResolved.
                            bitmapRef.a = bitmap
                            result = cacheScope.b(w_2(pathBounds, bitmapRef, pixelSize, trimResolved))
                        }
                    } else if (resolved is s0.I_2) {
                        val brush = node.r
                        val imageOptions = resolved.a
                        // When d0.j_2.e0(imageOptions) holds, no path is built. RegionPaintLambda
                        // receives the corner value imageOptions.e and a stroke of width minPow2.
                        // Otherwise a combined path is built in the cached path object.
                        if (d0.j_2.e0(imageOptions)) {
                            val imageOptions2 = imageOptions.e
                            val stroke = u0.h_2(minPow2, 0.0f, 0, 0, 30)
                            result = cacheScope.b(app.ui.draw.RegionPaintLambda(minimum, brush, imageOptions2, halfStroke, minPow2, offsetMask, dstSize, stroke))
                        } else {
                            if (node.p == null) {
                                node.p = s_2()
                            }
                            val cache = node.p!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = s0.M_2.i()
                                cache.d = borderPath
                            }
                            val androidPath = borderPath as s0.i_2
                            androidPath.e()
                            s0.K_2.a(androidPath, imageOptions)
                            if (!minimum) {
                                // cut the inner rounded rectangle out of the outer one
                                val insetPath = s0.M_2.i()
                                val insetRight = imageOptions.b() - minPow2
                                val insetBottom = imageOptions.a() - minPow2
                                val topLeftRadius = C0.c_2.K0(minPow2, imageOptions.e)
                                val topRightRadius = C0.c_2.K0(minPow2, imageOptions.f)
                                val bottomLeftRadius = C0.c_2.K0(minPow2, imageOptions.h)
                                val bottomRightRadius = C0.c_2.K0(minPow2, imageOptions.g)
                                s0.K_2.a(
                                    insetPath,
                                    r0.e_2(minPow2, minPow2, insetRight, insetBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
                                )
                                androidPath.d(androidPath, insetPath, 0)
                            }
                            // The result is wrapped in v_2 with tag 1. In the minimum case that
                            // path holds only the outer shape, because the inset path is never
                            // combined into it.
                            result = cacheScope.b(v_2(1, androidPath, brush))
                        }
                    } else {
                        if (resolved !is s0.H_2) {
                            throw C1.l()
                        }
                        val brush = node.r
                        // For s0.H_2, the minimum case uses a top-left of 0, the full size and
                        // style u0.g_2.a. Otherwise it uses offsetMask, dstSize and a stroke of
                        // minPow2, so with minPow2 = 3 the shape is inset by 1.5 on each side.
                        val topLeft = if (minimum) 0L else offsetMask
                        val size = if (minimum) cacheScope.a.g() else dstSize
                        val style: u0.e_2 = if (minimum) u0.g_2.a else u0.h_2(minPow2, 0.0f, 0, 0, 30)
                        result = cacheScope.b(u_2(brush, topLeft, size, style, 0))
                    }
                } else {
                    result = cacheScope.b(t_2.h)
                }
                return result
            }
            1 -> {
                val offset = (arg as r0.c_2).a
                val gVar = target as G_2
                // gVar.u is invoked only while gVar.t is true; otherwise the call does nothing.
                if (gVar.t) {
                    gVar.u.invoke()
                }
                return Unit
            }
            2 -> {
                val number = arg as Number
                val delta = number.toFloat()
                val dragState = target as S0_2
                // The new value is the current value plus delta plus the fraction carried over in
                // e. It is clamped to the range 0 to d.f(), and clamped records whether the clamp
                // changed it.
                val target = dragState.a.f() + delta + dragState.e
                val coerceIn = e1.n_2.g(target, 0.0f, dragState.d.f().toFloat())
                val clamped = target != coerceIn
                val values = dragState.a
                val current = values.f()
                val consumedDelta = coerceIn - current
                // Only the rounded part of the consumed amount is added to the stored value, and e
                // keeps the fractional remainder for the next call. For example, current 10, delta
                // 2.7 and e 0 store 13 and leave e at -0.3.
                val roundToInt = Math.round(consumedDelta)
                values.i(values.f() + roundToInt)
                dragState.e = consumedDelta - roundToInt
                // When clamped, the return value is what was actually used: with current 10, a
                // maximum of 12 and delta 5, it returns 2. Otherwise the full delta is returned.
                val consumed = if (clamped) consumedDelta else delta
                return consumed
            }
            3 -> {
                val offset = (arg as r0.c_2).a
                // The raw offset is wrapped in B.m_2 and published through holder.a.value.
                val press = B.m_2(offset)
                val holder = target as B.o_2
                holder.a.value = press
                return Unit
            }
            4 -> {
                val event = arg as B2.i_2
                val interactionData = target as B2.p_2
                interactionData.a(event)
                return Unit
            }
            5 -> {
                val id = arg as I0.t_2
                val id2 = target as C.G0_2
                id2.E.s = id
                return Unit
            }
            6 -> {
                val offset = (arg as r0.c_2).a
                val state = target as C.P0_2
                // C.P0_2.a is given the state's h and g fields together with the incoming offset.
                // Its packed result is rewrapped as r0.c_2.
                val next = C.P0_2.a(state, state.h, offset, state.g)
                return r0.c_2(next)
            }
            7 -> {
                val cause = arg as Throwable?
                val clickState = target as E0.G_2
                // The cause is passed to the stored job's q, and the reference is cleared, so a
                // later call finds null and does nothing.
                val job = clickState.c
                job?.q(cause)
                clickState.c = null
                return Unit
            }
            8 -> {
                val range = arg as ta.g_2
                return Fb.i_2.P0(target as CharSequence, range)
            }
            9 -> {
                // The input is negated on entry and negated again on return, so the caller gets
                // back the used amount in its own sign. If the direction is blocked by d() or b(),
                // x becomes 0 and nothing is used.
                var x = -(arg as Number).toFloat()
                val dragState2 = target as G.G_2
                if (x < 0.0f && !dragState2.d() || x > 0.0f && !dragState2.b()) {
                    x = 0.0f
                } else {
                    // The pending amount h must be within ±0.5 on entry, or the call throws
                    // IllegalStateException. Each call therefore starts from a settled state.
                    if (!(Math.abs(dragState2.h) <= 0.5f)) {
                        val message = "entered drag with non-zero pending scroll: ${dragState2.h}"
                        throw IllegalStateException(message.toString())
                    }
                    dragState2.h += x
                    // Only a pending amount above 0.5 is applied. It is rounded, so x = 3.2 gives
                    // changed = 3, and passed to layoutInfo.f. When flingJob exists, its f must
                    // also accept the change. On success the layout is committed and v is
                    // signalled; on failure k() is requested and the current state is used.
                    if (Math.abs(dragState2.h) > 0.5f) {
                        val layoutInfo = dragState2.f.value as G.v_2
                        val coroutineScope = dragState2.h
                        val changed = Math.round(coroutineScope)
                        val flingJob = dragState2.c
                        val applied = layoutInfo.f(changed, !dragState2.b)
                        if (if (applied && flingJob != null) flingJob.f(changed, true) else applied) {
                            dragState2.f(layoutInfo, dragState2.b, true)
                            dragState2.v.value = Unit
                            dragState2.h(coroutineScope - dragState2.h, layoutInfo)
                        } else {
                            val remeasurement = dragState2.k
                            remeasurement?.k()
                            val state = dragState2.g()
                            dragState2.h(coroutineScope - dragState2.h, state)
                        }
                    }
                    // If more than 0.5 is still pending after applying, that remainder is taken
                    // off the used amount and h is reset. A leftover of 1.0 on x = 3.2 returns
                    // -2.2.
                    if (!(Math.abs(dragState2.h) <= 0.5f)) {
                        x -= dragState2.h
                        dragState2.h = 0.0f
                    }
                }
                return -x
            }
            10 -> {
                val x = -(arg as Number).toFloat()
                val dragState3 = target as H.A_2
                var consumed = 0.0f
                // The call proceeds only if the direction is allowed by d() for negative x and by
                // b() for positive x. Otherwise consumed stays 0.
                if ((!(x < 0.0f) || dragState3.d()) && (!(x > 0.0f) || dragState3.b())) {
                    // As in case 9, the pending amount e must be within ±0.5 on entry, or the call
                    // throws.
                    if (!(Math.abs(dragState3.e) <= 0.5f)) {
                        val message = "entered drag with non-zero pending scroll: ${dragState3.e}"
                        throw IllegalStateException(message.toString())
                    }
                    dragState3.e += x
                    if (Math.abs(dragState3.e) > 0.5f) {
                        val layoutInfo = dragState3.c.value as H.q_2
                        val delta = dragState3.e
                        val roundToInt = pa.a_2.V(delta)
                        // shift the visible items directly when the scroll stays inside them
                        var applied = false
                        // A shift is applied in place only when layoutInfo.e is false, the item
                        // list g is not empty, a is present, the new b stays within 0 to a.h, and
                        // neither the first nor the last item has y set.
                        if (!layoutInfo.e) {
                            val assets = layoutInfo.g
                            if (!assets.isEmpty()) {
                                val list = layoutInfo.a
                                if (list != null) {
                                    val leftBound = layoutInfo.b - roundToInt
                                    if (leftBound >= 0 && leftBound < list.h) {
                                        val startJob = ba.n_2.G0(assets) as H.r
                                        val endJob = ba.n_2.Q0(assets) as H.r
                                        if (!startJob.y && !endJob.y) {
                                            val afterPadding = layoutInfo.i
                                            val beforePadding = layoutInfo.h
                                            val orientation = layoutInfo.k
                                            val fits = if (roundToInt < 0) {
                                                Math.min(
                                                    k7.v0_2.E(startJob, orientation) + startJob.q - beforePadding,
                                                    k7.v0_2.E(endJob, orientation) + endJob.q - afterPadding
                                                ) > -roundToInt
                                            } else {
                                                Math.min(
                                                    beforePadding - k7.v0_2.E(startJob, orientation),
                                                    afterPadding - k7.v0_2.E(endJob, orientation)
                                                ) > roundToInt
                                            }
                                            if (fits) {
                                                layoutInfo.b -= roundToInt
                                                val size = assets.size
                                                for (index in 0 until size) {
                                                    val item = assets[index] as H.r
                                                    if (!item.y) {
                                                        val currentOffset = item.v
                                                        val vertical = item.c
                                                        // The axis is chosen by item.c: when it is true the
                                                        // low 32 bits move, otherwise the high 32 bits move.
                                                        // With c true, offset (5, 20) and roundToInt -4, the
                                                        // offset becomes (5, 16). The same shift is applied
                                                        // to each non-null entry from item.l.
                                                        val offsetX = if (vertical) (currentOffset shr 32).toInt() else (currentOffset shr 32).toInt() + roundToInt
                                                        val offsetY = if (vertical) (currentOffset and 0xFFFFFFFFL).toInt() + roundToInt else (currentOffset and 0xFFFFFFFFL).toInt()
                                                        item.v = e2.e_2.d(offsetX, offsetY)
                                                        val placeableCount = item.i.size
                                                        for (placeableIndex in 0 until placeableCount) {
                                                            val mediaDrawable = item.l.a(placeableIndex, item.b)
                                                            if (mediaDrawable != null) {
                                                                val currentOffset2 = mediaDrawable.l
                                                                val offsetX2 = if (vertical) (currentOffset2 shr 32).toInt() else (currentOffset2 shr 32).toInt() + roundToInt
                                                                val offsetY2 = if (vertical) (currentOffset2 and 0xFFFFFFFFL).toInt() + roundToInt else (currentOffset2 and 0xFFFFFFFFL).toInt()
                                                                mediaDrawable.l = e2.e_2.d(offsetX2, offsetY2)
                                                            }
                                                        }
                                                    }
                                                }
                                                // The shift is recorded in d, and a positive shift
                                                // also sets c. After committing, p is signalled and
                                                // h receives the amount that was used.
                                                layoutInfo.d = roundToInt
                                                if (!layoutInfo.c && roundToInt > 0) {
                                                    layoutInfo.c = true
                                                }
                                                dragState3.f(layoutInfo, true)
                                                dragState3.p.value = Unit
                                                dragState3.h(delta - dragState3.e, layoutInfo)
                                                applied = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // When the in-place shift did not apply, the pending k() request on h runs
                        // if present. The state from g() is then passed to h.
                        if (!applied) {
                            val hJob = dragState3.h
                            hJob?.k()
                            val state = dragState3.g()
                            dragState3.h(delta - dragState3.e, state)
                        }
                    }
                    // When no more than 0.5 remains pending, all of x counts as used. Otherwise
                    // the remainder is subtracted and e is reset to 0 for the next call.
                    consumed = if (Math.abs(dragState3.e) <= 0.5f) x else {
                        val deltaUsed = x - dragState3.e
                        dragState3.e = 0.0f
                        deltaUsed
                    }
                }
                return -consumed
            }
            11 -> {
                val effectScope = arg as Z.I_2
                // Cases 11, 12 and 15 ignore arg and wrap target in I.J_2 with tags 0, 2 and 3.
                return I.J_2(0, target as I.K_2)
            }
            12 -> {
                val effectScope = arg as Z.I_2
                return I.J_2(2, target as I.V_2)
            }
            13 -> {
                val mutableObjectMap = arg as Map.Entry<*, *>
                val boundary = mutableObjectMap.key
                val value = mutableObjectMap.value as I0.c0_2
                val layoutState = target as I0.F_2
                // The key is looked up in layoutState.m. A negative index, or one at or beyond e,
                // disposes the value and returns true. With e = 4, index 4 is disposed and index 3
                // is kept.
                val index = layoutState.m.k(boundary)
                var removed = false
                if (index < 0 || index >= layoutState.e) {
                    value.dispose()
                    removed = true
                }
                return removed
            }
            14 -> {
                val owner = arg as K0.a_2
                // Nothing happens unless owner.L() holds. When owner.c().b is set, J() runs first,
                // before c().i is read.
                if (owner.L()) {
                    if (owner.c().b) {
                        owner.J()
                    }
                    val alignmentLines = target as K0.G_2
                    for (entry in owner.c().i.entries) {
                        K0.G_2.a(alignmentLines, entry.key as I0.p_2, (entry.value as Number).toInt(), owner.f())
                    }
                    // walk up the coordinator chain until the owner's own coordinator
                    var coordinator = owner.f().o!!
                    while (coordinator != alignmentLines.a.f()) {
                        for (line in alignmentLines.c(coordinator).keys as Set<I0.p_2>) {
                            K0.G_2.a(alignmentLines, line, alignmentLines.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.o!!
                    }
                    return Unit
                }
                return Unit
            }
            15 -> {
                val effectScope = arg as Z.I_2
                return I.J_2(3, target as L0.u0_2)
            }
            16 -> {
                // L0.A0_2.b is shared by all instances, and it is never set back to false here.
                // The continuation is therefore resumed only by the first call that flips the
                // flag.
                if (L0.A0_2.b.compareAndSet(false, true)) {
                    val continuation = target as Kb.k
                    continuation.o(Unit)
                }
                return Unit
            }
            17 -> {
                val drawScope = arg as u0.d_2
                val pixelSize = drawScope.c0().e()
                val drawFn = (target as L0.B0_2).d
                // d is called with the pixel size and the c0().d value only when it is present.
                if (drawFn != null) {
                    val remainingSize = drawScope.c0().d
                    drawFn.invoke(pixelSize, remainingSize as v0.b_2)
                }
                return Unit
            }
            18 -> {
                val session = arg as Z0.p_2
                // Any attached b is handed to session.a and then cleared before the session is
                // removed from the list.
                val connection = session.b
                connection?.let {
                    session.a(it)
                    session.b = null
                }
                val scopedBounds = target as L0.D0_2
                val bounds = scopedBounds.d
                val count = bounds.c
                // A linear search finds the first WeakReference whose referent equals session. An
                // empty list skips the do-while loop, and index stays -1. With count 3 and a match
                // at slot 1, q(1) removes that slot.
                var index = -1
                if (count > 0) {
                    var n = 0
                    val items = bounds.a
                    do {
                        if ((items[n] as WeakReference<*>?)?.get() == session) {
                            index = n
                            break
                        }
                    } while (++n < count)
                }
                val leaves = scopedBounds.d
                if (index >= 0) {
                    leaves.q(index)
                }
                // Once m() reports true after the removal, b is invoked.
                if (leaves.m()) {
                    scopedBounds.b.invoke()
                }
                return Unit
            }
            19 -> {
                val semanticsPropertyScope = arg as R0.j_2
                val id = Q.A_2.c
                val handle = M.N_2.Cursor
                val position = (target as Q.l).a()
                // The property Q.A_2.c is set to a Q.z_2 built from the Cursor handle, the
                // target's position, the value 2 and true.
                semanticsPropertyScope.g(id, Q.z_2(handle, position, 2, true))
                return Unit
            }
            20 -> {
                val matrix = (arg as s0.F_2).a
                val id = target as I0.t_2
                // The matrix is passed to I0.b0_2.g(id).r only when id.i() holds.
                if (id.i()) {
                    val gSupport = I0.b0_2.g(id)
                    gSupport.r(id, matrix)
                }
                return Unit
            }
            21 -> {
                val amount = arg as Number
                val coroutineScope = amount.toFloat()
                val flingState = target as M.D0_2
                val position = flingState.a.f() + coroutineScope
                val wall = flingState.b.f()
                val values = flingState.a
                // The step is limited so that the value never moves past the wall or below zero.
                // With current 90, wall 100 and amount 15 it moves by 10 and returns 10. The
                // returned value is the applied delta, not the requested one.
                val bounceDelta = if (position > wall) {
                    flingState.b.f() - values.f()
                } else if (position < 0.0f) -values.f() else coroutineScope
                values.i(values.f() + bounceDelta)
                return bounceDelta
            }
            22 -> {
                val command = arg as Z0.i_2
                val continuation = target as O.C_2
                continuation.a(command)
                return Unit
            }
            23 -> {
                val scope = arg as O8.d_2
                val id = U8.u_2.a
                val base = O8.f_2.g
                val id3 = scope.i.a(id, base) as h9.j_2
                val uniqueId = scope.k.b
                val plugin = target as U8.t_2
                val text = uniqueId[plugin.key]!!
                @Suppress("UNCHECKED_CAST")
                val processor = plugin.b(text as Function1<Any?, Unit>)
                // The processor is installed with plugin.a and then registered under plugin.key
                // through e.
                plugin.a(processor, scope)
                id3.e(plugin.key, processor)
                return Unit
            }
            24 -> {
                val error = arg as Throwable?
                val value = if (error != null) target as CancellationSignal else null
                // The signal is cancelled only when the call ends with an error; a null error
                // leaves it alone.
                value?.cancel()
                return Unit
            }
            25 -> {
                val cause = arg as Throwable?
                val actor = target as Q1.S
                // A non-null cause is sent through the channel as Q1.T. Afterwards actor.i.value
                // is closed whenever actor.i.a() holds, whether or not there was a cause.
                if (cause != null) {
                    val channel = actor.g
                    channel.v(Q1.T(cause))
                }
                if (actor.i.a()) {
                    val closeable = actor.i.value as S1.i_2
                    closeable.close()
                }
                return Unit
            }
            26 -> {
                val scope = arg as R0.j_2
                R0.s_2.e(scope, (target as R0.g_2).a)
                return Unit
            }
            27 -> {
                val error = arg as Throwable?
                if (error != null) {
                    var cause: Throwable? = error

                    // The loop walks to the innermost cause. An IOException wrapping a
                    // SocketTimeoutException is therefore detected and rewritten by the check on
                    // the next line.
                    while (true) {
                        val cause2 = cause?.cause
                        if (cause2 == null) {
                            break
                        }
                        cause = cause?.cause
                    }
                    if (cause is SocketTimeoutException) {
                        val logger = U8.M_2.a
                        val request = target as Y8.e_2
                        val timeoutPlugin = U8.L_2.d
                        // The message includes request.a and the c value of request.a(), or
                        // "unknown" when that value is null. The original error is passed along
                        // with it.
                        return T8.b_2("Socket timeout has expired [url=${request.a}, socket_timeout=${(request.a() as U8.I_2?)?.c ?: "unknown"}] ms", error)
                    }
                }
                // Errors that are not timeouts are returned unchanged, and a null error returns
                // null.
                return error
            }
            28 -> {
                val dispatcherQueue = arg as U8.n_2
                // c is copied from the target's f before U8.f_2(2, null) is appended to the
                // queue's list.
                dispatcherQueue.c = (target as O8.g_2).f
                val listA = U8.f_2(2, null)
                dispatcherQueue.a.add(listA)
                return Unit
            }
            else -> {
                // Only the high 32 bits of arg.a are passed to i.
                val value1 = ((arg as g1.j_2).a shr 32).toInt()
                val dynamicInteger = (target as Z.Y_2) as Z.f0_2
                dynamicInteger.i(value1)
                return Unit
            }
        }
    }
}
