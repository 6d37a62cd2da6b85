package app.ui.common

import A.B_2
import A.X_2
import A.f0_2
import D.H_2
import H.a0_2
import H7.v0_2
import N.A0_2
import N.G1_2
import N.H1_2
import N.P_2
import N.r0_2
import Q.B0_2
import Q.U_2
import Q.Z_2
import Q.s_2
import Q.z_2
import R8.C_2
import R8.q
import S.g_2
import Tc.t_2
import W7.f_2
import Wb.u_2
import Zb.b_2
import Zb.h_2
import Zb.i_2
import Zb.k
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.LayoutWeightElement
import g0.n_2
import g0.o_2
import i0.G_2
import i0.O_2
import java.io.EOFException
import java.io.IOException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.suspendCancellableCoroutine
import m0.F_2
import m0.d_2
import m0.e_2
import m0.j
import m0.l_2
import n.I0_2
import app.keys.c_2
import v0.V_2
import x0.j0_2
import y0.Q_2
import zc.E_2

/**
 * Helper utility functions for the app.
 */
abstract class AppUtils {

    /**
     * Declared without bodies, so each concrete subclass decides how waiters, threads, listeners
     * and values are written; none of the companion's helpers call these five members, so they can
     * change without touching the rest of this file.
     */
    abstract fun putNext(waiter: Y0.f_2?, next: Y0.f_2?)

    abstract fun putThread(waiter: Y0.f_2?, thread: Thread?)

    abstract fun casListeners(future: Y0.g_2?, expect: Y0.c_2?, update: Y0.c_2?): Boolean

    abstract fun casValue(future: Y0.g_2?, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: Y0.g_2?, expect: Y0.f_2?, update: Y0.f_2?): Boolean

    companion object {
        @JvmField
        var caloriesIcon: e_2? = null

        /**
         * Cache for the workouts vector filled by getWorkoutsIcon. workoutsCompletedRow asks for
         * that icon on each composition, so once the field is non-null later calls skip the path
         * construction.
         */
        @JvmField
        var workoutsIcon: e_2? = null

        /**
         * Produces a Long from ssize. The first component comes from kc.a_2.q applied to
         * measuredSize converted by a0_2.n, the lower value T0.a_2.j(ssize) and an upper bound.
         * The second component is T0.a_2.g(ssize). Y4.e_2.h combines the two with the fixed
         * argument 5.
         */
        @JvmStatic
        fun constrainedSize(
            ssize: Long,
            boundedFixedSize: Boolean,
            widthDimension: Int,
            measuredSize: Float,
        ): Long {
            // The bound comes from T0.a_2.h(ssize) only when both parts hold: the size is fixed or
            // widthDimension passes the c_2.u test against 2, and T0.a_2.d(ssize) is true. In
            // every other case Int.MAX_VALUE serves as an open top.
            val max = if (
                (boundedFixedSize || c_2.u(widthDimension, 2)) &&
                T0.a_2.d(ssize)
            ) {
                T0.a_2.h(ssize)
            } else {
                Int.MAX_VALUE
            }

            // If the lower value already equals the bound, that value is used directly and
            // measuredSize is never converted. Example: a lower value of 120 and a bound of 120
            // give 120, whatever measuredSize is.
            val width = if (T0.a_2.j(ssize) != max) {
                kc.a_2.q(a0_2.n(measuredSize), T0.a_2.j(ssize), max)
            } else {
                max
            }

            return Y4.e_2.h(width, T0.a_2.g(ssize), 5)
        }

        /**
         * Returns where key sits in keys, preferring the caller's index. If the entry at index
         * still matches, that index comes back without a search; otherwise keys.b(key) decides,
         * and -1 counts as not found. A null key, an empty keys object or a failed search all
         * return index unchanged, so the caller's original position is the fallback.
         */
        @JvmStatic
        fun findItemIndex(index: Int, keys: H_2, key: Any?): Int {
            if (key != null && keys.c() != 0) {
                // The bound check comes first, so keys.a is not read at or past keys.c(). With c()
                // == 3 and index 5, the fast path is skipped and the search result is used.
                if (index < keys.c() && key == keys.a(index)) {
                    // The key is still at the given index, no search is needed.
                    return index
                }
                val found = keys.b(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        /**
         * Caps both values before f_2.I combines them. Width is capped at 0x3FFFE, and the height
         * cap depends on which band the capped width falls in. Example: maxWidth 10000 and
         * maxHeight 100000 give widthBits 10000, which is at least 0x1FFF but under 0x7FFF, so the
         * height becomes 0xFFFE (65534).
         */
        @JvmStatic
        fun packMaxConstraints(maxWidth: Int, maxHeight: Int): Long {
            val widthBits = minOf(maxWidth, 0x3FFFE)
            // the wider the width, the fewer bits remain for the height
            val heightBits = when {
                // The bands are tested in order against widthBits, not maxWidth, so any maxWidth
                // from 0xFFFF upward lands in the last band, with height at most 0x1FFE. Negative
                // inputs pass minOf unchanged on both axes.
                widthBits < 0x1FFF -> minOf(maxHeight, 0x3FFFE)
                widthBits < 0x7FFF -> minOf(maxHeight, 0xFFFE)
                widthBits < 0xFFFF -> minOf(maxHeight, 0x7FFE)
                else -> minOf(maxHeight, 0x1FFE)
            }
            return f_2.I(widthBits, heightBits)
        }

        /**
         * Reads the first four bytes as a big-endian signed Int. Any further bytes are ignored,
         * and fewer than four makes require throw IllegalArgumentException.
         */
        @JvmStatic
        fun readBigEndianInt(bytes: ByteArray): Int {
            require(bytes.size >= 4) { c_2.I("array too small: %s < %s", bytes.size, 4) }
            // Bytes 1 to 3 are masked with 0xff because toInt sign-extends: a byte 0x80 would
            // otherwise become 0xFFFFFF80 and overwrite the higher bytes. Byte 0 needs no mask,
            // since shl 24 pushes its extension bits out. Example: 01 02 03 04 gives 0x01020304,
            // and FF FF FF FE gives -2.
            return ((bytes[0].toInt() shl 24) or ((bytes[1].toInt() and 0xff) shl 16) or ((bytes[2].toInt() and 0xff) shl 8) or (bytes[3].toInt() and 0xff))
        }

        /**
         * Maps an exact, case-sensitive identifier to a t_2 constant. "HTTP/1.1" in upper case, or
         * any text with extra spaces, falls to the else branch and throws IOException carrying the
         * rejected text, so callers handle a bad value as an I/O failure.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String) = when {
            protocol == "http/1.0" -> t_2.HTTP_1_0
            protocol == "http/1.1" -> t_2.HTTP_1_1
            protocol == "h2_prior_knowledge" -> t_2.H2_PRIOR_KNOWLEDGE
            protocol == "h2" -> t_2.HTTP_2
            protocol == "spdy/3.1" -> t_2.SPDY_3
            protocol == "quic" -> t_2.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }

        /**
         * Returns element when its key equals the requested one and null otherwise. The comparison
         * uses ==, so keys are matched by equals, not by reference.
         */
        @JvmStatic
        fun getContextElement(element: h_2, key: i_2): h_2? = if (element.key == key) element else null

        /**
         * Builds the calories vector on the first call and stores it in caloriesIcon; later calls
         * return the stored value without touching a builder.
         */
        @JvmStatic
        fun getCaloriesIcon(): e_2 {
            val cached = caloriesIcon
            if (cached != null) {
                return cached
            }
            val builder = d_2("Calories", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 224)
            F_2.a
            builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, u_2.z)
            val fill = O_2(G_2.d(4294732337L))
            // One path object carries two outlines, separated by the b() call and a second g call.
            // Both outlines are handed together, with a single fill, to d_2.b.
            val path = X_2.g(19.48f, 12.35f)
            path.c(17.91f, 8.27f, 12.32f, 8.05f, 13.67f, 2.12f)
            path.c(13.77f, 1.68f, 13.3f, 1.34f, 12.92f, 1.57f)
            path.c(9.29f, 3.71f, 6.68f, 8.0f, 8.87f, 13.62f)
            path.c(9.05f, 14.08f, 8.51f, 14.51f, 8.12f, 14.21f)
            path.c(6.31f, 12.84f, 6.12f, 10.87f, 6.28f, 9.46f)
            path.c(6.34f, 8.94f, 5.66f, 8.69f, 5.37f, 9.12f)
            path.c(4.69f, 10.16f, 4.0f, 11.84f, 4.0f, 14.37f)
            path.c(4.38f, 19.97f, 9.11f, 21.69f, 10.81f, 21.91f)
            path.c(13.24f, 22.22f, 15.87f, 21.77f, 17.76f, 20.04f)
            path.c(19.84f, 18.11f, 20.6f, 15.03f, 19.48f, 12.35f)
            path.b()
            path.g(10.2f, 17.38f)
            path.c(11.64f, 17.03f, 12.38f, 15.99f, 12.58f, 15.07f)
            path.c(12.91f, 13.64f, 11.62f, 12.24f, 12.49f, 9.98f)
            path.c(12.82f, 11.85f, 15.76f, 13.02f, 15.76f, 15.06f)
            path.c(15.84f, 17.59f, 13.1f, 19.76f, 10.2f, 17.38f)
            path.b()
            // This is the icon's only d_2.b call, so both outlines share the one fill created
            // above.
            d_2.b(builder, path.a, 0, fill, 1.0f, null, 0.0f, 0, 0, 4.0f)
            builder.d()
            val icon = builder.c()
            // The field is written only after builder.c() returns. An exception while building
            // leaves the cache null, and the next call tries again.
            caloriesIcon = icon
            return icon
        }

        /**
         * Halves both values read from size, so readings of 100 and 40 give Y4.e_2.k the arguments
         * 50 and 20. Float division keeps odd readings exact, so 7 becomes 3.5.
         */
        @JvmStatic
        fun sizeCenter(size: Long): Long = Y4.e_2.k(h0.f_2.e(size) / 2.0f, h0.f_2.c(size) / 2.0f)

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? = I0_2.c().e(context, resId)

        /**
         * Same lazy pattern as getCaloriesIcon, but with five shapes. Each shape is added through
         * its own d_2.b call with a fresh O_2 of the same color constant.
         */
        @JvmStatic
        fun getWorkoutsIcon(): e_2 {
            val cached = workoutsIcon
            if (cached != null) {
                return cached
            }
            val builder = d_2("WorkoutsCompleted", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 224)
            F_2.a
            builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, u_2.z)
            val fill = O_2(G_2.d(4294704123L))
            // The first shape is a ready node list ending in m0.i_2.c rather than a path built
            // from X_2.g, so the list goes to d_2.b directly, without reading .a.
            val nodes = arrayListOf(
                m0.m_2(14.432f, 9.624f),
                j(14.099f, 9.291f, 13.56f, 9.291f, 13.227f, 9.624f),
                l_2(9.745f, 13.105f),
                j(9.412f, 13.438f, 9.412f, 13.978f, 9.745f, 14.311f),
                j(10.078f, 14.644f, 10.617f, 14.644f, 10.95f, 14.311f),
                l_2(14.432f, 10.83f),
                j(14.766f, 10.497f, 14.766f, 9.957f, 14.432f, 9.624f),
                m0.i_2.c,
            )
            d_2.b(builder, nodes, 0, fill, 1.0f, null, 0.0f, 0, 0, 4.0f)
            val fill1 = O_2(G_2.d(4294704123L))
            val path1 = X_2.g(9.364f, 21.832f)
            path1.c(9.406f, 21.792f, 9.44f, 21.743f, 9.462f, 21.69f)
            path1.c(9.485f, 21.636f, 9.497f, 21.579f, 9.496f, 21.521f)
            path1.c(9.497f, 21.463f, 9.485f, 21.405f, 9.462f, 21.351f)
            path1.c(9.44f, 21.298f, 9.406f, 21.25f, 9.364f, 21.21f)
            path1.e(2.79f, 14.632f)
            path1.c(2.749f, 14.591f, 2.701f, 14.558f, 2.647f, 14.536f)
            path1.c(2.594f, 14.514f, 2.536f, 14.503f, 2.479f, 14.504f)
            path1.c(2.421f, 14.503f, 2.363f, 14.514f, 2.31f, 14.536f)
            path1.c(2.256f, 14.558f, 2.208f, 14.591f, 2.167f, 14.632f)
            path1.e(1.127f, 15.672f)
            path1.c(1.086f, 15.713f, 1.053f, 15.761f, 1.031f, 15.815f)
            path1.c(1.009f, 15.868f, 0.998f, 15.926f, 0.999f, 15.983f)
            path1.c(0.998f, 16.041f, 1.009f, 16.099f, 1.031f, 16.152f)
            path1.c(1.053f, 16.206f, 1.086f, 16.254f, 1.127f, 16.295f)
            path1.e(7.706f, 22.872f)
            path1.c(7.746f, 22.913f, 7.795f, 22.946f, 7.848f, 22.968f)
            path1.c(7.902f, 22.99f, 7.959f, 23.001f, 8.017f, 23.0f)
            path1.c(8.133f, 22.999f, 8.245f, 22.953f, 8.328f, 22.872f)
            path1.e(9.364f, 21.832f)
            path1.b()
            d_2.b(builder, path1.a, 0, fill1, 1.0f, null, 0.0f, 0, 0, 4.0f)
            val fill2 = O_2(G_2.d(4294704123L))
            val path2 = X_2.g(13.542f, 20.127f)
            path2.c(13.542f, 19.993f, 13.488f, 19.864f, 13.393f, 19.769f)
            path2.e(4.231f, 10.608f)
            path2.c(4.184f, 10.56f, 4.127f, 10.523f, 4.065f, 10.497f)
            path2.c(4.003f, 10.471f, 3.936f, 10.458f, 3.868f, 10.459f)
            path2.c(3.802f, 10.458f, 3.736f, 10.471f, 3.674f, 10.497f)
            path2.c(3.613f, 10.523f, 3.557f, 10.561f, 3.51f, 10.608f)
            path2.e(2.402f, 11.721f)
            path2.c(2.354f, 11.767f, 2.316f, 11.823f, 2.29f, 11.884f)
            path2.c(2.264f, 11.946f, 2.251f, 12.012f, 2.253f, 12.079f)
            path2.c(2.252f, 12.146f, 2.265f, 12.212f, 2.291f, 12.273f)
            path2.c(2.316f, 12.335f, 2.354f, 12.39f, 2.402f, 12.437f)
            path2.e(11.564f, 21.597f)
            path2.c(11.611f, 21.645f, 11.666f, 21.683f, 11.728f, 21.709f)
            path2.c(11.79f, 21.734f, 11.856f, 21.747f, 11.922f, 21.747f)
            path2.c(11.989f, 21.748f, 12.055f, 21.735f, 12.117f, 21.709f)
            path2.c(12.179f, 21.684f, 12.234f, 21.646f, 12.28f, 21.597f)
            path2.e(13.393f, 20.485f)
            path2.c(13.441f, 20.438f, 13.478f, 20.382f, 13.504f, 20.321f)
            path2.c(13.529f, 20.259f, 13.542f, 20.194f, 13.542f, 20.127f)
            path2.b()
            d_2.b(builder, path2.a, 0, fill2, 1.0f, null, 0.0f, 0, 0, 4.0f)
            val fill3 = O_2(G_2.d(4294704123L))
            val path3 = X_2.g(21.208f, 9.368f)
            path3.c(21.249f, 9.409f, 21.297f, 9.442f, 21.351f, 9.464f)
            path3.c(21.404f, 9.486f, 21.462f, 9.497f, 21.519f, 9.496f)
            path3.c(21.577f, 9.497f, 21.635f, 9.486f, 21.688f, 9.464f)
            path3.c(21.742f, 9.442f, 21.79f, 9.409f, 21.831f, 9.368f)
            path3.e(22.871f, 8.328f)
            path3.c(22.912f, 8.287f, 22.945f, 8.239f, 22.967f, 8.185f)
            path3.c(22.989f, 8.132f, 23.0f, 8.074f, 22.999f, 8.016f)
            path3.c(23.0f, 7.959f, 22.989f, 7.901f, 22.967f, 7.848f)
            path3.c(22.945f, 7.794f, 22.912f, 7.746f, 22.871f, 7.705f)
            path3.e(16.297f, 1.132f)
            path3.c(16.257f, 1.09f, 16.208f, 1.057f, 16.155f, 1.034f)
            path3.c(16.101f, 1.011f, 16.044f, 1.0f, 15.985f, 1.0f)
            path3.c(15.927f, 1.0f, 15.87f, 1.011f, 15.816f, 1.034f)
            path3.c(15.763f, 1.057f, 15.714f, 1.09f, 15.674f, 1.132f)
            path3.e(14.634f, 2.168f)
            path3.c(14.592f, 2.208f, 14.56f, 2.257f, 14.538f, 2.31f)
            path3.c(14.516f, 2.364f, 14.505f, 2.421f, 14.506f, 2.479f)
            path3.c(14.505f, 2.537f, 14.516f, 2.594f, 14.538f, 2.648f)
            path3.c(14.56f, 2.701f, 14.592f, 2.75f, 14.634f, 2.79f)
            path3.e(21.208f, 9.368f)
            path3.b()
            d_2.b(builder, path3.a, 0, fill3, 1.0f, null, 0.0f, 0, 0, 4.0f)
            val fill4 = O_2(G_2.d(4294704123L))
            val path4 = X_2.g(21.601f, 12.283f)
            path4.c(21.694f, 12.188f, 21.746f, 12.059f, 21.746f, 11.925f)
            path4.c(21.747f, 11.79f, 21.694f, 11.66f, 21.601f, 11.563f)
            path4.e(12.434f, 2.385f)
            path4.c(12.387f, 2.338f, 12.331f, 2.301f, 12.27f, 2.275f)
            path4.c(12.208f, 2.249f, 12.142f, 2.236f, 12.076f, 2.236f)
            path4.c(11.941f, 2.237f, 11.813f, 2.291f, 11.718f, 2.385f)
            path4.e(10.724f, 3.379f)
            path4.c(10.678f, 3.426f, 10.641f, 3.482f, 10.616f, 3.543f)
            path4.c(10.591f, 3.605f, 10.578f, 3.67f, 10.579f, 3.737f)
            path4.c(10.578f, 3.87f, 10.631f, 3.999f, 10.724f, 4.095f)
            path4.e(19.891f, 13.255f)
            path4.c(19.937f, 13.304f, 19.993f, 13.342f, 20.055f, 13.367f)
            path4.c(20.116f, 13.393f, 20.182f, 13.406f, 20.249f, 13.405f)
            path4.c(20.316f, 13.405f, 20.382f, 13.392f, 20.443f, 13.366f)
            path4.c(20.505f, 13.341f, 20.561f, 13.303f, 20.607f, 13.255f)
            path4.e(21.601f, 12.283f)
            path4.b()
            d_2.b(builder, path4.a, 0, fill4, 1.0f, null, 0.0f, 0, 0, 4.0f)
            builder.d()
            val icon = builder.c()
            // Stored only after builder.c() returns, as with the calories icon, so a failed build
            // is retried on the next call.
            workoutsIcon = icon
            return icon
        }

        /**
         * Runs x0.f_2.w with a new o_2 for the node, then moves the node to Active only when its
         * ordinal is 1 or 3; nodes at ordinal 0 or 2 keep their state. tryRequestFocus and
         * requestFocusFrom call this after the old focused child has been deactivated, or after
         * the owner has granted focus.
         */
        @JvmStatic
        fun activateFocusNode(node: n_2) {
            x0.f_2.w(node, o_2(0, node))
            val ordinal = node.M0().ordinal
            if (ordinal == 1 || ordinal == 3) {
                node.P0(g0.m_2.Active)
            }
        }

        /**
         * 17, 33, 66 and 130 are the values of Android's View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT
         * and FOCUS_DOWN. rect qualifies when it lies farther in that direction than source: the
         * first clause compares the matching edges, and source's leading edge must be strictly
         * past rect's. Example for 17: source left 100, right 200 and rect left 20, right 80 give
         * 200 > 80 and 100 > 20, so the result is true; a rect at left 150, right 250 fails both
         * parts of the first clause.
         */
        @JvmStatic
        fun isCandidateInDirection(direction: Int, source: Rect, rect: Rect): Boolean {
            if (direction == 17) {
                return (source.right > rect.right || source.left >= rect.right) && source.left > rect.left
            }
            if (direction == 33) {
                return (source.bottom > rect.bottom || source.top >= rect.bottom) && source.top > rect.top
            }
            if (direction == 66) {
                return (source.left < rect.left || source.right <= rect.left) && source.right < rect.right
            }
            if (direction == 130) {
                return (source.top < rect.top || source.bottom <= rect.top) && source.bottom < rect.bottom
            }
            // Any other direction value, including combined flags, throws
            // IllegalArgumentException.
            throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }

        /**
         * Measures the gap along the direction of travel, from source's leading edge to rect's
         * facing edge. Example for 17: source.left 100 and rect.right 80 give 20, while rect.right
         * 120 gives -20. The final max turns that into 0, so overlapping rects count as touching.
         */
        @JvmStatic
        fun majorAxisDistance(direction: Int, source: Rect, rect: Rect): Int {
            val first = when (direction) {
                17 -> source.left
                33 -> source.top
                66 -> rect.left
                130 -> rect.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            val second = when (direction) {
                17 -> rect.right
                33 -> rect.bottom
                66 -> source.right
                130 -> source.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return max(0, first - second)
        }

        /**
         * Compares centers on the cross axis: left and right moves compare vertical centers, up
         * and down moves compare horizontal centers. Integer division truncates each half, so a
         * height of 5 contributes 2. Example for 17: source top 0 with height 10 (center 5) and
         * rect top 20 with height 6 (center 23) give 18.
         */
        @JvmStatic
        fun centerDistance(direction: Int, source: Rect, rect: Rect): Int {
            return if (direction == 17 || direction == 66) {
                abs(source.top + source.height() / 2 - (rect.top + rect.height() / 2))
            } else if (direction == 33 || direction == 130) {
                abs(source.left + source.width() / 2 - (rect.left + rect.width() / 2))
            } else {
                throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Uses the same key test as getContextElement, inverted: a match returns k.z and a
         * mismatch returns h itself. foldContextElement treats a k.z context as nothing to combine
         * with.
         */
        @JvmStatic
        fun pick(h: h_2, key: i_2): Zb.j = if (h.key == key) k.z else h

        /**
         * Wraps the vararg through Wb.l_2.k0 into an Ed.a_2 built with the fixed first argument 2.
         */
        @JvmStatic
        fun listWrapperOf(vararg elements: Any?): Ed.a_2 = Ed.a_2(2, Wb.l_2.k0(elements))

        /**
         * Returns a decision code for the subtree under node: ordinals 0 and 3 give 1, ordinal 2
         * gives 2, and ordinal 1 defers to its focused child. permission is only passed down the
         * recursion. Example: a parent at ordinal 1 whose focused child is at ordinal 2 returns 2.
         * If that child is at ordinal 0, its 1 is turned into 0, the guarded block runs, and the
         * parent reports 1.
         */
        @JvmStatic
        fun searchFocusedChild(node: n_2, permission: Int): Int {
            var result = 1
            when (node.M0().ordinal) {
                0 -> {}
                1 -> {
                    // A node at ordinal 1 must have a focused child. If bd.d_2.c0 returns null,
                    // that rule is broken and IllegalArgumentException is raised.
                    val focusedChild = bd.d_2.c0(node)
                        ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    var childResult = searchFocusedChild(focusedChild, permission)
                    // A child answer of 1 is folded into 0, so both take the guarded branch and
                    // leave result at 1. Any other code is returned upward unchanged.
                    if (childResult == 1) {
                        childResult = 0
                    }
                    if (childResult == 0) {
                        // The M flag blocks reentry. It is set before the block and cleared in
                        // finally, even when the block throws, so a nested call on the same node
                        // skips the block instead of entering it again.
                        if (!node.M) {
                            node.M = true
                            try {
                                node.L0().k
                                g0.j.b_3
                            } finally {
                                node.M = false
                            }
                        }
                    } else {
                        result = childResult
                    }
                }
                2 -> result = 2
                3 -> {}
                else -> throw C0.d_2()
            }
            return result
        }

        /**
         * Guards with the N flag the way searchFocusedChild uses M: set around the block and reset
         * in finally, so a reentrant call on the same node does nothing. findFocusedAncestor calls
         * this on a parent chosen to take focus.
         */
        @JvmStatic
        fun requestFocusOnNode(node: n_2) {
            if (!node.N) {
                node.N = true
                try {
                    node.L0().j
                    g0.j.b_3
                } finally {
                    node.N = false
                }
            }
        }

        /**
         * Decides how a focus request on node should proceed and returns the code that
         * requestFocus later branches on. Ordinals 0 and 2 give 1, and ordinal 1 asks
         * searchFocusedChild about its focused child. Ordinal 3 looks at the nearest focus-target
         * parent: depending on that parent's ordinal, it runs requestFocusOnNode on it, recurses
         * into it, or returns 2 when the parent is at ordinal 2. If there is no such parent, the
         * result is 1.
         */
        @JvmStatic
        fun findFocusedAncestor(node: n_2, permission: Int): Int {
            when (node.M0().ordinal) {
                0, 2 -> return 1
                1 -> {
                    val focusedChild = bd.d_2.c0(node)
                        ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    return searchFocusedChild(focusedChild, permission)
                }
                3 -> {
                    val parent = findFocusTargetAncestor(node) ?: return 1
                    var result = 1
                    when (parent.M0().ordinal) {
                        0 -> requestFocusOnNode(parent)
                        1 -> result = findFocusedAncestor(parent, permission)
                        2 -> result = 2
                        3 -> {
                            // For a parent at ordinal 3, the recursion first walks further up. A
                            // returned 1 becomes 0, which leads to requestFocusOnNode and a result
                            // of 1; any other code is returned as is.
                            val parentResult = findFocusedAncestor(parent, permission)
                            val decision = if (parentResult != 1) parentResult else 0
                            if (decision == 0) {
                                requestFocusOnNode(parent)
                            } else {
                                result = decision
                            }
                        }
                        else -> throw C0.d_2()
                    }
                    return result
                }
                else -> throw C0.d_2()
            }
        }

        // Walks up the node tree and returns the nearest focus target above the given node.
        private fun findFocusTargetAncestor(node: n_2): n_2? {
            // The walk needs an attached node. If self.L_2 is false, IllegalStateException is
            // thrown before any traversal.
            val self: c0.k = node.z
            if (!self.L_2) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // The search begins at self.D rather than at self and advances with current.D, so it
            // does not start with the node itself, even though that node is an n_2.
            var current: c0.k? = self.D
            var layoutNode: androidx.compose.ui.node.a_2? = x0.f_2.y(node)
            while (layoutNode != null) {
                // Bit 0x400 is the mask for elements of interest. A layout node is scanned only
                // when the C field of its V.f element has that bit, and each element on the way is
                // tested for the same bit in its B field.
                if (((layoutNode.V.f as c0.k).C and 0x400) != 0) {
                    while (current != null) {
                        if ((current.B and 0x400) != 0) {
                            var candidate: c0.k? = current
                            var stack: g_2<c0.k>? = null
                            // From a qualifying element, the search goes depth-first through
                            // x0.m_2 delegates until it meets an n_2. A delegate with exactly one
                            // qualifying child moves straight to it through continue. With two or
                            // more, every qualifying child goes onto a stack of 16 initial slots,
                            // and x0.f_2.f(stack) supplies the next candidate. The inner loop ends
                            // only when that call yields null; the walk then goes on to current.D.
                            while (candidate != null) {
                                if (candidate is n_2) {
                                    return candidate
                                }
                                if ((candidate.B and 0x400) != 0 && candidate is x0.m_2) {
                                    var child: c0.k? = candidate.N
                                    var count = 0
                                    while (child != null) {
                                        if ((child.B and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = child
                                            } else {
                                                // When a second qualifying child appears, the first
                                                // one, still held in candidate, is pushed before it,
                                                // so neither is lost. Example: children A
                                                // (qualifies), B (does not) and C (qualifies) leave
                                                // A and C on the stack, with count at 2.
                                                if (stack == null) {
                                                    stack = g_2(arrayOfNulls<c0.k>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.c(candidate)
                                                    candidate = null
                                                }
                                                stack.c(child)
                                            }
                                        }
                                        child = child.E_3
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = x0.f_2.f(stack)
                            }
                        }
                        current = current.D
                    }
                }
                // Moving up through q() resets current to that layout node's V.e element, so the
                // next round scans the parent's elements from there. A null parent ends the loop,
                // and the method returns null.
                layoutNode = layoutNode.q()
                current = layoutNode?.V?.e as j0_2?
            }
            return null
        }

        /**
         * Tries to give node focus once findFocusedAncestor has produced code 0. Ordinals 0 and 2
         * need no state change. Ordinal 1 deactivates its focused child (not forced, with event
         * refresh) and then activates node. Ordinal 3 asks the nearest focus-target parent through
         * requestFocusFrom, or asks the owner when there is no such parent. Every path that ends
         * with result true finishes with Y5.a_2.M(node).
         */
        @JvmStatic
        fun tryRequestFocus(node: n_2): Boolean {
            var result = true
            when (node.M0().ordinal) {
                0, 2 -> {}
                1 -> {
                    val focusedChild = bd.d_2.c0(node)
                    // A missing focused child counts as already released, so activation goes
                    // ahead. A child that refuses keeps focus, and the result becomes false.
                    if (if (focusedChild != null) deactivateNode(focusedChild, false, true) else true) {
                        activateFocusNode(node)
                    } else {
                        result = false
                    }
                }
                3 -> {
                    val focusedAncestor = findFocusTargetAncestor(node)
                    if (focusedAncestor != null) {
                        val previousState = focusedAncestor.M0()
                        result = requestFocusFrom(focusedAncestor, node)
                        // Y5.a_2.M runs on the parent only when the request succeeded and the
                        // parent's state actually changed, comparing the state read before
                        // requestFocusFrom with the one after.
                        if (result && previousState != focusedAncestor.M0()) {
                            Y5.a_2.M(focusedAncestor)
                        }
                    } else {
                        // With no focus-target parent, the request goes to the owner reached
                        // through node.G?.H?.H. A null anywhere in that chain throws
                        // IllegalStateException, and a refused owner.requestFocus() leaves the
                        // node unchanged and returns false.
                        val owner = node.G?.H?.H
                            ?: throw IllegalStateException("Owner not initialized.")
                        if (owner.requestFocus()) {
                            activateFocusNode(node)
                        } else {
                            result = false
                        }
                    }
                }
                else -> throw C0.d_2()
            }

            if (result) {
                Y5.a_2.M(node)
            }

            return result
        }

        @JvmStatic
        fun foldContextElement(n: h_2, context: Zb.j): Zb.j {
            if (context === k.z) return n
            return context.n(n, b_2.B) as Zb.j
        }

        /**
         * Entry point for focus requests. It wraps the decision from findFocusedAncestor in a
         * transaction from Zb.g_2.E and returns whether focus was granted. Permission 7 is passed
         * in, although searchFocusedChild only forwards it. The decision is mapped through v.j.c:
         * 0 means try now via tryRequestFocus, 1 and 3 give false, 2 gives true, and any other
         * value throws C0.d_2.
         */
        @JvmStatic
        fun requestFocus(node: n_2): Boolean {
            val transaction = Zb.g_2.E(node)
            try {
                // If the transaction is already marked with A, J.G_2.b runs on it before A is set
                // again for this request.
                if (transaction.A) {
                    J.G_2.b(transaction)
                }
                transaction.A = true
                return when (v.j.c(findFocusedAncestor(node, 7))) {
                    0 -> tryRequestFocus(node)
                    1, 3 -> false
                    2 -> true
                    else -> throw C0.d_2()
                }
            } finally {
                // J.G_2.c runs in finally, so it happens on every return path and also when a
                // branch throws.
                J.G_2.c(transaction)
            }
        }

        /**
         * Moves focus from parent to child. child's nearest focus-target ancestor must be parent,
         * or IllegalStateException is thrown. Parent at ordinal 0: the child is activated and the
         * parent becomes ActiveParent. Ordinal 1: the current focused child must first agree to
         * deactivate. Ordinal 2: the request is refused. Ordinal 3: the parent first obtains focus
         * from the owner or from its own parent, and then the request is repeated.
         */
        @JvmStatic
        fun requestFocusFrom(parent: n_2, child: n_2): Boolean {
            if (findFocusTargetAncestor(child) != parent) {
                throw IllegalStateException("Non child node cannot request focus.")
            }
            when (parent.M0().ordinal) {
                0 -> {
                    activateFocusNode(child)
                    parent.P0(g0.m_2.ActiveParent)
                    return true
                }
                1 -> {
                    if (bd.d_2.c0(parent) == null) {
                        throw IllegalArgumentException("ActiveParent with no focused child")
                    }
                    // The parent's own state is left as it is here; only the old child is
                    // deactivated and the new one activated. Example: if the current focused child
                    // is at ordinal 2, the unforced deactivateNode returns false, so this returns
                    // false.
                    val focusedChild = bd.d_2.c0(parent)
                    if (focusedChild != null && !deactivateNode(focusedChild, false, true)) {
                        return false
                    }
                    activateFocusNode(child)
                    return true
                }
                2 -> return false
                3 -> {
                    val grandParent = findFocusTargetAncestor(parent)
                    // With no grandparent, the owner is asked. If it agrees, the parent is set
                    // Active and the call recurses, so the parent's new state picks the branch. If
                    // the owner refuses, execution falls to the next check, where the null
                    // grandparent leads to false.
                    if (grandParent == null) {
                        val owner = parent.G?.H?.H
                            ?: throw IllegalStateException("Owner not initialized.")
                        if (owner.requestFocus()) {
                            parent.P0(g0.m_2.Active)
                            return requestFocusFrom(parent, child)
                        }
                    }
                    // The recursion climbs one level per call: the grandparent first gives focus
                    // to the parent, and then the parent hands it to the child. Afterwards the
                    // parent must be ActiveParent, or IllegalStateException is thrown. Y5.a_2.M
                    // refreshes the grandparent only when the request succeeded.
                    if (grandParent != null && requestFocusFrom(grandParent, parent)) {
                        val result = requestFocusFrom(parent, child)
                        if (parent.M0() != g0.m_2.ActiveParent) {
                            throw IllegalStateException("Deactivated node is focused")
                        }
                        if (result) {
                            Y5.a_2.M(grandParent)
                        }
                        return result
                    }
                    return false
                }
                else -> throw C0.d_2()
            }
        }

        /**
         * Reads the Context stored under Q_2.b and returns its resources. The composer must be a
         * Q.r_2 and the stored value a Context, or a cast throws ClassCastException. The value
         * under Q_2.a is read first and then discarded.
         */
        @JvmStatic
        fun currentResources(composer: Q.m_2): Resources {
            val composerImpl = composer as Q.r_2
            composerImpl.m(Q_2.a)
            return (composerImpl.m(Q_2.b) as Context).resources
        }

        // Emits the start of a layout node with the given measure policy and modifier.
        private fun startLayoutNode(composerImpl: Q.r_2, measurePolicy: v0.H_2, modifier: c0.l_2?) {
            // Opens a group with this fixed key. Each caller in this file later calls
            // com.revenuecat.purchases.c_2.B on the same composer after emitting its children;
            // without that call the groups would stay unbalanced.
            composerImpl.V(-1323940314)
            val compositeKey = composerImpl.P
            val localMap = composerImpl.p()
            val factory = x0.i_2.b
            val skippableUpdate = V_2.i(modifier)
            // If composerImpl.a is anything other than a Q.d_2, the code runs s_2.H() and then
            // throws NullPointerException, so none of the node writes below happen.
            if (composerImpl.a !is Q.d_2) {
                s_2.H()
                throw NullPointerException()
            }
            composerImpl.Y()
            // The O flag chooses between o(factory), which receives the node factory, and k0().
            // The measure policy and the local map are written in both cases.
            if (composerImpl.O) {
                composerImpl.o(factory)
            } else {
                composerImpl.k0()
            }
            s_2.T(composerImpl, x0.i_2.e, measurePolicy)
            s_2.T(composerImpl, x0.i_2.d, localMap)
            val setCompositeKey = x0.i_2.f
            // The composite key is written only when O is set or K() returns a different value, so
            // an unchanged key costs no write.
            if (composerImpl.O || composerImpl.K() != compositeKey) {
                com.revenuecat.purchases.c_2.x(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            // Finishes the setup with the skippable update built from the modifier and the fixed
            // key 2058660585, and leaves the content open for the caller's children.
            com.revenuecat.purchases.c_2.y(0, skippableUpdate, B0_2(composerImpl), composerImpl, 2058660585)
        }

        /**
         * Reads the Q8.a_2 color set under Q8.h_2.a inside its own group, opened with V and closed
         * with t(false), so the caller's group nesting stays intact. appTypography below follows
         * the same pattern for Q8.d_2.
         */
        private fun appColors(composerImpl: Q.r_2): Q8.a_2 {
            composerImpl.V(470003896)
            val colors = composerImpl.m(Q8.h_2.a) as Q8.a_2
            composerImpl.t(false)
            return colors
        }

        private fun appTypography(composerImpl: Q.r_2): Q8.d_2 {
            composerImpl.V(1182041751)
            val typography = composerImpl.m(Q8.e_2.c) as Q8.d_2
            composerImpl.t(false)
            return typography
        }

        /**
         * Draws a clickable box holding an icon tinted by the enabled state. Each parameter owns a
         * three-bit field of changed: icon at 0xe, enabled at 0x70, contentDescription at 0x380
         * and onClick at 0x1c00, while the modifier field is forced to 0x6000. A field the caller
         * left zero is filled from a composer check with either a 4-style or a 2-style value; for
         * enabled that means 32 or 16.
         */
        @JvmStatic
        fun navigationButton(
            changed: Int,
            composer: Q.m_2,
            modifier: c0.l_2?,
            onClick: ic.a_2,
            contentDescription: String,
            icon: e_2,
            enabled: Boolean,
        ) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(-196714765)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(contentDescription)) 256 else 128)
            }
            val flags = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.i(onClick)) 2048 else 1024) else dirty) or 0x6000
            val finalModifier: c0.l_2?
            if ((flags and 0x2493) == 9362 && composerImpl.B()) {
                composerImpl.P()
                finalModifier = modifier
            } else {
                val base = c0.i_2.z
                val tint: fb.a_2
                // Each branch has its own group key, so the two color reads stay apart when
                // enabled flips. The .m color is used when enabled and the .e color when disabled.
                if (enabled) {
                    composerImpl.V(372307515)
                    tint = appColors(composerImpl).m
                    composerImpl.t(false)
                } else {
                    composerImpl.V(372308761)
                    tint = appColors(composerImpl).e
                    composerImpl.t(false)
                }
                // The box modifier is built from base c0.i_2.z, which is why finalModifier is base
                // on this path. enabled and onClick are passed in here, with 2 as the last
                // argument.
                val boxModifier = androidx.compose.foundation.a_2.e(
                    kc.a_2.j(
                        androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.c(base, 1.0f), 1.0f),
                        G.e_2.a
                    ), enabled, D0.g_2(0), onClick, 2
                )
                composerImpl.V(733328855)
                val measurePolicy = A.t_2.c(c0.a_2.z, false, composerImpl)
                startLayoutNode(composerImpl, measurePolicy, boxModifier)
                val iconModifier = androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, 4f),
                    c0.a_2.D
                )
                val color = bd.l_2.K(tint)
                // The next-to-last argument re-maps this function's fields for the callee. flags
                // and 0xe keeps the icon field, and (flags shr 3) and 0x70 moves the
                // contentDescription field from bits 7 to 9 down to bits 4 to 6. Example: a
                // contentDescription value of 256 becomes 32.
                yc.c_2.b(icon, contentDescription, iconModifier, i0.j(color, 5, i0.k.a.a(color, 5)), composerImpl, (flags and 0xe) or ((flags shr 3) and 0x70), 56)
                com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
                finalModifier = base
            }
            val scope = composerImpl.v()
            if (scope != null) {
                // scope is null when v() returns none, and then nothing is stored. Otherwise R8.k
                // receives every argument plus the raw changed value rather than the computed
                // flags, so a later run repeats the same field checks.
                scope.d = R8.k(icon, enabled, contentDescription, onClick, finalModifier, changed)
            }
        }

        /**
         * Saturates instead of wrapping: 3000000000 gives Int.MAX_VALUE and -3000000000 gives
         * Int.MIN_VALUE, whereas toInt alone would turn the first into -1294967296.
         */
        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /**
         * Lays out a row with a previous button, the month title taking the remaining width, and a
         * next button. The fields in changed are month 0xe, previousEnabled 0x70, nextEnabled
         * 0x380, onPrevious 0x1c00, onNext 0xe000 and modifier 0x70000. The skip test compares
         * 0x12493 with 0x12492: bit 0 must be clear and the lowest bit of all six fields set, so a
         * single 4-style field makes the body run.
         */
        @JvmStatic
        fun monthHeader(
            month: YearMonth,
            previousEnabled: Boolean,
            nextEnabled: Boolean,
            onPrevious: ic.a_2,
            onNext: ic.a_2,
            modifier: c0.l_2,
            composer: Q.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(-858345990)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.i(month)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(previousEnabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(nextEnabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onPrevious)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(onNext)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 40f)
                val vertical = c0.a_2.I
                composerImpl.V(693286680)
                val measurePolicy = A.l0_2.a(A.l_2.a, vertical, composerImpl)
                startLayoutNode(composerImpl, measurePolicy, rowModifier)
                // The left chevron is cached in the static field bd.d_2.a_3 and is built from
                // three nodes when that field is null. Unlike the filled icons, its d_2.b call
                // gets null in the fill position and the O_2 value in the later color position.
                var chevron = bd.d_2.a_3
                if (chevron == null) {
                    val builder = d_2("ChevronLeft", 24f, 24f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val stroke = O_2(G_2.d(4278190080L))
                    F_2.a
                    val nodes = arrayListOf(
                        m0.m_2(15.0f, 5.0f),
                        l_2(8.0f, 12.0f),
                        l_2(15.0f, 19.0f),
                    )
                    d_2.b(builder, nodes, 0, null, 1.0f, stroke, 2.0f, 1, 1, 4.0f)
                    chevron = builder.c()
                    bd.d_2.a_3 = chevron
                }
                // The mask keeps this function's onPrevious field (0x1c00) and previousEnabled
                // field (0x70), which sit where navigationButton's onClick and enabled fields sit.
                // 0x180 forces the contentDescription field. The icon field stays 0, so
                // navigationButton checks the chevron itself.
                navigationButton((dirty and 0x1c00) or (dirty and 0x70) or 0x180, composerImpl, null, onPrevious, "Previous", chevron, previousEnabled)
                if (!(1.0f > 0.0)) {
                    val message = com.revenuecat.purchases.c_2.o("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message)
                }
                // LayoutWeightElement with weight 1.0 and fill set to true gives the title the row
                // space left over by the two buttons.
                val weight = LayoutWeightElement(kc.a_2.n(1.0f, Float.MAX_VALUE), true)
                // The month name comes from the default locale in full standalone form. Only its
                // first character is upper-cased, using Locale.ROOT so the step does not follow
                // locale-specific case rules, and an empty name is left alone. The title is that
                // name, a comma, a space and the year number.
                var displayName = month.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                if (displayName.length > 0) {
                    displayName = displayName[0].toString().uppercase(Locale.ROOT) + displayName.substring(1)
                }
                val title = displayName + ", " + month.year
                val typography = appTypography(composerImpl)
                v0_2.E(title, typography.l, weight, 0L, R0.i_2(3), 0, 0, composerImpl, 0, 104)
                val nextIcon = bd.l_2.t()
                // Shifting dirty right by three moves nextEnabled from bits 7 to 9 into 0x70 and
                // onNext from 0xe000 into 0x1c00, where navigationButton reads enabled and
                // onClick.
                val shifted = dirty shr 3
                navigationButton((shifted and 0x70) or 0x180 or (shifted and 0x1c00), composerImpl, null, onNext, "Next", nextIcon, nextEnabled)
                com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = R8.i_2(month, previousEnabled, nextEnabled, onPrevious, onNext, modifier, changed)
            }
        }

        /**
         * True for exactly the ASCII punctuation characters in these four ranges; letters, digits,
         * space and non-ASCII characters return false. Example: a backslash and ']' are escapable,
         * 'a' is not.
         */
        private fun isEscapable(c: Char): Boolean =
            c in '!'..'/' || c in ':'..'@' || c in '['..'`' || c in '{'..'~'

        /**
         * Checks whether a link destination starts at the scanner's position, stepping through it
         * with i() as it goes. If nothing is left, it returns false at once. A destination
         * starting with '<' is read in bracketed form; anything else is read as a bare destination
         * with a parenthesis counter.
         */
        @JvmStatic
        fun scanLinkDestination(scanner: H3.I_2): Boolean {
            if (!scanner.e()) {
                return false
            }
            // In bracketed form, a newline or another '<' fails the scan, and '>' ends it with
            // true after one more step. A backslash steps over the next character only when
            // isEscapable accepts it, so an escaped '>' does not close the destination. Reaching
            // the end without a '>' returns false.
            if (scanner.j('<')) {
                while (scanner.e()) {
                    val c = scanner.l()
                    if (c == '\n' || c == '<') {
                        break
                    }
                    if (c == '>') {
                        scanner.i()
                        return true
                    }
                    if (c != '\\') {
                        scanner.i()
                        continue
                    }
                    scanner.i()
                    if (isEscapable(scanner.l())) {
                        scanner.i()
                    }
                }
                return false
            }
            // empty records whether anything has been taken yet. A space or a control character
            // ends a bare destination and succeeds only if at least one character came before it.
            var parens = 0
            var empty = true
            while (scanner.e()) {
                val c = scanner.l()
                if (c == ' ') {
                    return !empty
                }
                if (c == '\\') {
                    scanner.i()
                    if (isEscapable(scanner.l())) {
                        scanner.i()
                    }
                } else if (c == '(') {
                    parens++
                    if (parens > 32) {
                        return false
                    }
                    scanner.i()
                } else if (c == ')') {
                    if (parens == 0) {
                        break
                    }
                    parens--
                    scanner.i()
                } else {
                    if (Character.isISOControl(c)) {
                        return !empty
                    }
                    scanner.i()
                }
                empty = false
            }
            return true
        }

        /**
         * Shows a month calendar. Remembered slots hold the current month, the first month parsed
         * from state.f, the weekday list, a visible-month state and a coroutine scope. Effects
         * keep the shown month in step with calendarState and tell listener about it. The header's
         * previous and next actions come from R8.h_2 using that scope.
         */
        @JvmStatic
        fun calendarView(state: p9.l_2, listener: p9.g_2, modifier: c0.l_2?, composer: Q.m_2, changed: Int) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(505092352)
            val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.i(state)) 4 else 2) else changed
            val finalModifier: c0.l_2?
            if ((((if ((changed and 0x30) == 0) dirty or (if (composerImpl.i(listener)) 32 else 16) else dirty) or 0x180) and 0x93) == 146 && composerImpl.B()) {
                composerImpl.P()
                finalModifier = modifier
            } else {
                val base = c0.i_2.z
                composerImpl.V(1720193574)
                var currentMonthSlot = composerImpl.K()
                val empty = Q.l_2.a
                // Each remembered slot is created only when K() returns the empty marker Q.l_2.a,
                // and is then stored with h0. As a result, currentMonth is fixed at first
                // composition and does not advance if the screen stays open across a month change.
                if (currentMonthSlot === empty) {
                    currentMonthSlot = YearMonth.now()
                    composerImpl.h0(currentMonthSlot)
                }
                val currentMonth = currentMonthSlot as YearMonth
                var startMonthSlot = com.revenuecat.purchases.c_2.m(composerImpl, false, 1720195198)
                if (startMonthSlot === empty) {
                    // YearMonth.parse expects ISO year-month text (year, dash, two-digit month)
                    // and throws DateTimeParseException for anything else. Because the slot is
                    // remembered, a later change to state.f is not parsed again.
                    startMonthSlot = YearMonth.parse(state.f)
                    composerImpl.h0(startMonthSlot)
                }
                val startMonth = startMonthSlot as YearMonth
                var daysSlot = com.revenuecat.purchases.c_2.m(composerImpl, false, 1720197539)
                if (daysSlot === empty) {
                    daysSlot = y8.e_2.b()
                    composerImpl.h0(daysSlot)
                }
                val daysOfWeek = daysSlot as List<*>
                var visibleMonthSlot = com.revenuecat.purchases.c_2.m(composerImpl, false, 1720199065)
                val policy = U_2.D
                if (visibleMonthSlot === empty) {
                    visibleMonthSlot = s_2.M(null, policy)
                    composerImpl.h0(visibleMonthSlot)
                }
                val visibleMonthState = visibleMonthSlot as Z_2
                composerImpl.t(false)
                composerImpl.V(773894976)
                composerImpl.V(-492369756)
                var scopeSlot = composerImpl.K()
                if (scopeSlot === empty) {
                    val compositionScope = s_2.A(composerImpl)
                    val holder = z_2(compositionScope)
                    composerImpl.h0(holder)
                    scopeSlot = holder
                }
                composerImpl.t(false)
                val coroutineScope: E_2 = (scopeSlot as z_2).z
                composerImpl.t(false)
                var firstDayOfWeek = Wb.m_2.t0(daysOfWeek) as DayOfWeek
                composerImpl.V(1393080404)
                // 0x10 has only bit 4 set, so each test against 1, 2, 4 and 8 is zero. The
                // calendar therefore runs from startMonth to currentMonth, opens at currentMonth,
                // and keeps the weekday that Wb.m_2.t0 took from daysOfWeek instead of the
                // locale's first day.
                val calendarStart = if ((0x10 and 1) != 0) YearMonth.now() else startMonth
                val calendarEnd = if ((0x10 and 2) != 0) calendarStart else currentMonth
                val firstVisible = if ((0x10 and 4) != 0) calendarStart else currentMonth
                if ((0x10 and 8) != 0) {
                    val locale = Locale.getDefault()
                    firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
                }
                val outDateStyle = y8.f_2.EndOfRow
                val inputs = arrayOf<Any?>(calendarStart, calendarEnd, firstVisible, firstDayOfWeek, outDateStyle)
                // The five values go both into the inputs array and into the x8.l_2 factory passed
                // to Q4.c_2.G, with 4 as the final argument.
                val calendarState = Q4.c_2.G(
                    inputs, x8.k.i,
                    x8.l_2(calendarStart, calendarEnd, firstDayOfWeek, firstVisible, outDateStyle), composerImpl, 4
                ) as x8.k
                composerImpl.t(false)
                composerImpl.V(540420785)
                composerImpl.V(449581203)
                var shownMonthSlot = composerImpl.K()
                if (shownMonthSlot === empty) {
                    // The shown-month state is seeded from calendarState.e.value only when the
                    // slot is empty. After that, it is handed to the R8.t_2 effect together with
                    // calendarState and the screen width.
                    shownMonthSlot = s_2.M(calendarState.e.value, policy)
                    composerImpl.h0(shownMonthSlot)
                }
                val shownMonthState = shownMonthSlot as Z_2
                composerImpl.t(false)
                val widthPixels = (composerImpl.m(Q_2.b) as Context).resources.displayMetrics.widthPixels
                composerImpl.V(449588603)
                // The layout effect is rebuilt when calendarState or the screen width in pixels
                // changes, and s_2.e runs it keyed on calendarState.
                val layoutChanged = composerImpl.g(calendarState) or composerImpl.e(widthPixels)
                var layoutEffectSlot = composerImpl.K()
                if (layoutChanged || layoutEffectSlot === empty) {
                    layoutEffectSlot = R8.t_2(calendarState, widthPixels, shownMonthState, null)
                    composerImpl.h0(layoutEffectSlot)
                }
                val layoutEffect = layoutEffectSlot as ic.d_2
                composerImpl.t(false)
                s_2.e(composerImpl, layoutEffect, calendarState)
                val visible = shownMonthState.value as y8.b_2
                var visibleEffectSlot = com.revenuecat.purchases.c_2.m(composerImpl, false, 1720212266)
                if (visibleEffectSlot === empty) {
                    visibleEffectSlot = R8.l_2(visibleMonthState, null)
                    composerImpl.h0(visibleEffectSlot)
                }
                val visibleEffect = visibleEffectSlot as ic.d_2
                composerImpl.t(false)
                s_2.e(composerImpl, visibleEffect, visible)
                val visibleYearMonth = visible.z
                composerImpl.V(1720214755)
                // The notify effect is rebuilt when listener or the shown month changes, and it is
                // keyed on visible.z, the YearMonth of the shown month.
                val listenerChanged = composerImpl.i(listener) or composerImpl.g(visible)
                var notifySlot = composerImpl.K()
                if (listenerChanged || notifySlot === empty) {
                    notifySlot = R8.m_2(listener, visible, null)
                    composerImpl.h0(notifySlot)
                }
                val notifyEffect = notifySlot as ic.d_2
                composerImpl.t(false)
                s_2.e(composerImpl, notifyEffect, visibleYearMonth)
                val shownMonth = visible.z
                // after enables the previous button and before enables the next button, so moving
                // is allowed only between startMonth and currentMonth. Example: when startMonth
                // equals currentMonth and that month is shown, both flags are false and both
                // buttons are disabled.
                val after = shownMonth.isAfter(startMonth)
                val before = shownMonth.isBefore(currentMonth)
                val horizontal = c0.a_2.L
                composerImpl.V(-483455358)
                val measurePolicy = B_2.a(A.l_2.c, horizontal, composerImpl)
                startLayoutNode(composerImpl, measurePolicy, base)
                val headerModifier = androidx.compose.foundation.layout.a_2.k(base, 8f, 12f)
                composerImpl.V(-257429073)
                val previousChanged = composerImpl.i(coroutineScope) or composerImpl.g(calendarState) or composerImpl.g(visible)
                var previousSlot = composerImpl.K()
                if (previousChanged || previousSlot === empty) {
                    // The same R8.h_2 factory builds both actions: 0 yields the one wired as
                    // onPrevious and 1 the one wired as onNext. Each is rebuilt when the scope,
                    // calendarState or the shown month changes.
                    previousSlot = R8.h_2(coroutineScope as Fc.e_2, calendarState, visible, 0)
                    composerImpl.h0(previousSlot)
                }
                val onPrevious = previousSlot as ic.a_2
                composerImpl.t(false)
                composerImpl.V(-257422965)
                val nextChanged = composerImpl.i(coroutineScope) or composerImpl.g(calendarState) or composerImpl.g(visible)
                var nextSlot = composerImpl.K()
                if (nextChanged || nextSlot === empty) {
                    nextSlot = R8.h_2(coroutineScope as Fc.e_2, calendarState, visible, 1)
                    composerImpl.h0(nextSlot)
                }
                val onNext = nextSlot as ic.a_2
                composerImpl.t(false)
                // 196608 is 0x30000, which forces only monthHeader's modifier field. Its other
                // five fields are zero, so monthHeader checks those arguments itself.
                monthHeader(visible.z, after, before, onPrevious, onNext, headerModifier, composerImpl, 196608)
                // The grid content built by q captures state, listener, both button flags,
                // calendarState, the shown month and the scope; the C_2 values fill three more
                // argument positions.
                za.a_2.c(
                    null, calendarState, false, false, false, null, null,
                    Y.g_2.b(composerImpl, -887759475, q(state, listener, before, after, calendarState, visible, coroutineScope as Fc.e_2)),
                    C_2.a, C_2.b, null, C_2.c, composerImpl, 918552576, 48
                )
                com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
                finalModifier = base
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = Ga.e_2(state, listener, finalModifier, changed, 5)
            }
        }

        /**
         * Scans the inside of a bracketed label. An unescaped '[' fails the scan, and ']' succeeds
         * without stepping past it, so the caller meets it next. A backslash steps over the
         * following character only when that character is escapable. Running out of input returns
         * true, so a caller that needs the ']' must check for it afterwards.
         */
        @JvmStatic
        fun scanLinkLabelContent(scanner: H3.I_2): Boolean {
            while (scanner.e()) {
                when (scanner.l()) {
                    '[' -> return false
                    '\\' -> {
                        scanner.i()
                        if (isEscapable(scanner.l())) {
                            scanner.i()
                        }
                    }
                    ']' -> return true
                    else -> scanner.i()
                }
            }
            return true
        }

        /**
         * Draws one day with colors chosen by selection, today and workout state; a click passes
         * day to onClick, and a dumbbell icon appears when hasWorkout is true. The fields in
         * changed are day 0xe, selectedDate 0x70, onClick 0x380, modifier 0x1c00, enabled 0xe000
         * and hasWorkout 0x70000, and the skip test works as in monthHeader.
         */
        @JvmStatic
        fun dayCell(
            day: y8.a_2,
            selectedDate: LocalDate,
            onClick: ic.b_2,
            modifier: c0.l_2,
            enabled: Boolean,
            hasWorkout: Boolean,
            composer: Q.m_2,
            changed: Int,
        ) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(1463741259)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(day)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(selectedDate)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(hasWorkout)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val date = day.z
                val background: fb.a_2
                val textColor: fb.a_2
                val iconColor: fb.a_2
                val borderColor: fb.a_2
                // The checks run in order, so a day that is both selected and today takes the
                // selected colors. LocalDate.now() uses the system default zone and is read on
                // each composition that reaches this line.
                if (date == selectedDate) {
                    composerImpl.V(-1204224778)
                    background = W6.b_2.r(composerImpl).a
                    textColor = W6.b_2.r(composerImpl).i
                    iconColor = W6.b_2.r(composerImpl).i
                    borderColor = W6.b_2.r(composerImpl).e
                    composerImpl.t(false)
                } else if (date == LocalDate.now()) {
                    composerImpl.V(-1203982668)
                    background = W6.b_2.r(composerImpl).e
                    textColor = W6.b_2.r(composerImpl).m
                    iconColor = W6.b_2.r(composerImpl).m
                    borderColor = W6.b_2.r(composerImpl).m
                    composerImpl.t(false)
                } else {
                    // For other days, hasWorkout picks background .f over .e. The text uses .m
                    // with a workout, .l for days whose position is InDate or OutDate, and .m
                    // otherwise. Example: a workout-free OutDate day gets background .e and text
                    // .l.
                    composerImpl.V(-1203738946)
                    if (hasWorkout) {
                        composerImpl.V(653908255)
                        background = appColors(composerImpl).f
                        composerImpl.t(false)
                    } else {
                        composerImpl.V(653909660)
                        background = appColors(composerImpl).e
                        composerImpl.t(false)
                    }
                    if (hasWorkout) {
                        composerImpl.V(-1203575948)
                        textColor = appColors(composerImpl).m
                        composerImpl.t(false)
                    } else {
                        val inDate = y8.c_2.InDate
                        val position = day.A
                        if (position != inDate && position != y8.c_2.OutDate) {
                            composerImpl.V(-1203365644)
                            textColor = appColors(composerImpl).m
                            composerImpl.t(false)
                        } else {
                            composerImpl.V(-1203434867)
                            textColor = appColors(composerImpl).l
                            composerImpl.t(false)
                        }
                    }
                    iconColor = appColors(composerImpl).m
                    borderColor = appColors(composerImpl).e
                    composerImpl.t(false)
                }
                val spacing = 8f
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 0.0f, 0.0f, spacing, 7)
                val backgroundColor = bd.l_2.K(background)
                val radius = 11f
                // The shape G.e_2.a(radius), with radius 11, is passed three times: with the
                // background color, with borderColor and 1 to y4.h_2.a, and to the outer kc.a_2.j
                // call, so all three layers share one corner value.
                val cellModifier = kc.a_2.j(
                    y4.h_2.a(
                        androidx.compose.foundation.layout.d_2.j(
                            androidx.compose.foundation.a_2.b(paddedModifier, backgroundColor, G.e_2.a(radius)), 40f, 55f
                        ), 1f, bd.l_2.K(borderColor), G.e_2.a(radius)
                    ), G.e_2.a(radius)
                )
                composerImpl.V(653939429)
                // 0x380 covers onClick's field, and 256 is its 4-style value (4 shifted by 6); 0xe
                // covers day's field, whose 4-style value is 4. The click lambda is therefore
                // rebuilt when either field reports its 4-style value, or when the slot is still
                // empty.
                val clickChanged = ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
                var clickSlot = composerImpl.K()
                if (clickChanged || clickSlot === Q.l_2.a) {
                    clickSlot = Ga.d_2(onClick, 6, day)
                    composerImpl.h0(clickSlot)
                }
                val onCellClick = clickSlot as ic.a_2
                composerImpl.t(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(cellModifier, enabled, null, onCellClick, 6)
                val horizontal = c0.a_2.L
                composerImpl.V(-483455358)
                val measurePolicy = B_2.a(A.l_2.c, horizontal, composerImpl)
                startLayoutNode(composerImpl, measurePolicy, clickableModifier)
                val base = c0.i_2.z
                val dayModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, spacing, 0.0f, 0.0f, 13)
                val dayText = day.z.dayOfMonth.toString()
                val dayTextColor = bd.l_2.K(textColor)
                val typography = appTypography(composerImpl)
                v0_2.E(dayText, typography.j, dayModifier, dayTextColor, null, 0, 0, composerImpl, 384, 112)
                composerImpl.V(1761622691)
                // The dumbbell vector is cached in the static field kc.a_2.z and built when a
                // workout day is drawn while that field is null. Days without workouts neither
                // build nor draw it.
                if (hasWorkout) {
                    val iconModifier = androidx.compose.foundation.layout.a_2.m(base, 0.0f, spacing, 0.0f, 6f, 5)
                    var dumbbell = kc.a_2.z
                    if (dumbbell == null) {
                        val builder = d_2("Dumbbell", 14f, 14f, 14.0f, 14.0f, 0L, 0, false, 224)
                        F_2.a
                        builder.a("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, u_2.z)
                        val fill = O_2(G_2.d(4294704123L))
                        val nodes = arrayListOf(
                            m0.m_2(8.426f, 5.803f),
                            j(8.19f, 5.566f, 7.807f, 5.566f, 7.571f, 5.803f),
                            l_2(5.848f, 7.525f),
                            j(5.624f, 7.749f, 5.624f, 8.114f, 5.848f, 8.339f),
                            j(6.069f, 8.559f, 6.426f, 8.564f, 6.652f, 8.348f),
                            l_2(8.416f, 6.668f),
                            j(8.662f, 6.434f, 8.666f, 6.043f, 8.426f, 5.803f),
                            m0.i_2.c,
                        )
                        d_2.b(builder, nodes, 0, fill, 1.0f, null, 0.0f, 0, 0, 4.0f)
                        val fill1 = O_2(G_2.d(4294704123L))
                        val path1 = X_2.g(5.563f, 12.363f)
                        path1.c(5.586f, 12.341f, 5.604f, 12.315f, 5.616f, 12.285f)
                        path1.c(5.629f, 12.256f, 5.635f, 12.225f, 5.635f, 12.193f)
                        path1.c(5.635f, 12.161f, 5.629f, 12.13f, 5.616f, 12.101f)
                        path1.c(5.604f, 12.072f, 5.586f, 12.045f, 5.563f, 12.023f)
                        path1.e(1.977f, 8.436f)
                        path1.c(1.955f, 8.413f, 1.928f, 8.395f, 1.899f, 8.383f)
                        path1.c(1.87f, 8.371f, 1.839f, 8.366f, 1.807f, 8.366f)
                        path1.c(1.775f, 8.366f, 1.744f, 8.371f, 1.715f, 8.383f)
                        path1.c(1.686f, 8.395f, 1.659f, 8.413f, 1.637f, 8.436f)
                        path1.e(1.07f, 9.003f)
                        path1.c(1.047f, 9.025f, 1.029f, 9.052f, 1.017f, 9.081f)
                        path1.c(1.005f, 9.11f, 1.0f, 9.141f, 1.0f, 9.173f)
                        path1.c(1.0f, 9.204f, 1.005f, 9.236f, 1.017f, 9.265f)
                        path1.c(1.029f, 9.294f, 1.047f, 9.32f, 1.07f, 9.343f)
                        path1.e(4.658f, 12.93f)
                        path1.c(4.68f, 12.953f, 4.707f, 12.971f, 4.736f, 12.983f)
                        path1.c(4.765f, 12.995f, 4.796f, 13.0f, 4.828f, 13.0f)
                        path1.c(4.891f, 12.999f, 4.952f, 12.974f, 4.998f, 12.93f)
                        path1.e(5.563f, 12.363f)
                        path1.b()
                        d_2.b(builder, path1.a, 0, fill1, 1.0f, null, 0.0f, 0, 0, 4.0f)
                        val fill2 = O_2(G_2.d(4294704123L))
                        val path2 = X_2.g(7.842f, 11.433f)
                        path2.c(7.841f, 11.36f, 7.812f, 11.289f, 7.76f, 11.238f)
                        path2.e(2.763f, 6.241f)
                        path2.c(2.737f, 6.215f, 2.706f, 6.194f, 2.672f, 6.18f)
                        path2.c(2.638f, 6.166f, 2.602f, 6.159f, 2.565f, 6.159f)
                        path2.c(2.529f, 6.159f, 2.493f, 6.166f, 2.459f, 6.18f)
                        path2.c(2.426f, 6.194f, 2.395f, 6.215f, 2.37f, 6.241f)
                        path2.e(1.765f, 6.848f)
                        path2.c(1.739f, 6.873f, 1.718f, 6.903f, 1.704f, 6.937f)
                        path2.c(1.69f, 6.97f, 1.683f, 7.007f, 1.684f, 7.043f)
                        path2.c(1.683f, 7.079f, 1.691f, 7.115f, 1.705f, 7.149f)
                        path2.c(1.719f, 7.183f, 1.739f, 7.213f, 1.765f, 7.238f)
                        path2.e(6.763f, 12.235f)
                        path2.c(6.788f, 12.261f, 6.819f, 12.282f, 6.852f, 12.296f)
                        path2.c(6.886f, 12.31f, 6.922f, 12.317f, 6.958f, 12.316f)
                        path2.c(6.995f, 12.317f, 7.031f, 12.31f, 7.064f, 12.296f)
                        path2.c(7.098f, 12.282f, 7.128f, 12.261f, 7.153f, 12.235f)
                        path2.e(7.76f, 11.628f)
                        path2.c(7.786f, 11.603f, 7.807f, 11.572f, 7.821f, 11.539f)
                        path2.c(7.835f, 11.505f, 7.842f, 11.469f, 7.842f, 11.433f)
                        path2.b()
                        d_2.b(builder, path2.a, 0, fill2, 1.0f, null, 0.0f, 0, 0, 4.0f)
                        val fill3 = O_2(G_2.d(4294704123L))
                        val path3 = X_2.g(12.023f, 5.564f)
                        path3.c(12.045f, 5.587f, 12.072f, 5.605f, 12.101f, 5.617f)
                        path3.c(12.13f, 5.629f, 12.161f, 5.634f, 12.193f, 5.634f)
                        path3.c(12.224f, 5.634f, 12.256f, 5.629f, 12.285f, 5.617f)
                        path3.c(12.314f, 5.605f, 12.341f, 5.587f, 12.363f, 5.564f)
                        path3.e(12.93f, 4.997f)
                        path3.c(12.953f, 4.975f, 12.97f, 4.948f, 12.983f, 4.919f)
                        path3.c(12.995f, 4.89f, 13.0f, 4.859f, 13.0f, 4.827f)
                        path3.c(13.0f, 4.796f, 12.995f, 4.764f, 12.983f, 4.735f)
                        path3.c(12.97f, 4.706f, 12.953f, 4.68f, 12.93f, 4.657f)
                        path3.e(9.344f, 1.072f)
                        path3.c(9.322f, 1.049f, 9.296f, 1.031f, 9.267f, 1.018f)
                        path3.c(9.238f, 1.006f, 9.206f, 1.0f, 9.174f, 1.0f)
                        path3.c(9.143f, 1.0f, 9.111f, 1.006f, 9.082f, 1.018f)
                        path3.c(9.053f, 1.031f, 9.026f, 1.049f, 9.005f, 1.072f)
                        path3.e(8.437f, 1.637f)
                        path3.c(8.415f, 1.659f, 8.397f, 1.686f, 8.385f, 1.715f)
                        path3.c(8.373f, 1.744f, 8.367f, 1.775f, 8.367f, 1.807f)
                        path3.c(8.367f, 1.838f, 8.373f, 1.87f, 8.385f, 1.899f)
                        path3.c(8.397f, 1.928f, 8.415f, 1.954f, 8.437f, 1.977f)
                        path3.e(12.023f, 5.564f)
                        path3.b()
                        d_2.b(builder, path3.a, 0, fill3, 1.0f, null, 0.0f, 0, 0, 4.0f)
                        val fill4 = O_2(G_2.d(4294704123L))
                        val path4 = X_2.g(12.237f, 7.155f)
                        path4.c(12.288f, 7.102f, 12.316f, 7.032f, 12.316f, 6.959f)
                        path4.c(12.317f, 6.886f, 12.288f, 6.815f, 12.237f, 6.762f)
                        path4.e(7.237f, 1.756f)
                        path4.c(7.212f, 1.73f, 7.181f, 1.709f, 7.148f, 1.695f)
                        path4.c(7.114f, 1.681f, 7.078f, 1.674f, 7.042f, 1.674f)
                        path4.c(6.969f, 1.675f, 6.898f, 1.704f, 6.847f, 1.756f)
                        path4.e(6.305f, 2.297f)
                        path4.c(6.279f, 2.323f, 6.259f, 2.354f, 6.245f, 2.387f)
                        path4.c(6.232f, 2.421f, 6.225f, 2.457f, 6.226f, 2.493f)
                        path4.c(6.225f, 2.566f, 6.254f, 2.636f, 6.305f, 2.688f)
                        path4.e(11.305f, 7.685f)
                        path4.c(11.33f, 7.711f, 11.36f, 7.732f, 11.394f, 7.746f)
                        path4.c(11.427f, 7.76f, 11.464f, 7.767f, 11.5f, 7.766f)
                        path4.c(11.536f, 7.766f, 11.572f, 7.759f, 11.606f, 7.745f)
                        path4.c(11.64f, 7.731f, 11.67f, 7.711f, 11.695f, 7.685f)
                        path4.e(12.237f, 7.155f)
                        path4.b()
                        d_2.b(builder, path4.a, 0, fill4, 1.0f, null, 0.0f, 0, 0, 4.0f)
                        builder.d()
                        dumbbell = builder.c()
                        kc.a_2.z = dumbbell
                    }
                    r0_2.b(dumbbell, null, iconModifier, bd.l_2.K(iconColor), composerImpl, 432, 0)
                }
                // This call and the t(false) after it close what startLayoutNode and the groups
                // opened earlier in this branch left open, keeping the composer's nesting
                // balanced.
                com.revenuecat.purchases.c_2.B(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = R8.i_2(day, selectedDate, onClick, modifier, enabled, hasWorkout, changed)
            }
        }

        /**
         * Scans title text up to endDelimiter and stops in front of it with true. Only when the
         * delimiter is ')' does an unescaped '(' fail the scan; with any other delimiter,
         * parentheses are ordinary characters. Backslash escapes work as in the other scanners,
         * and the end of input returns true. Example: with endDelimiter ')', the text a(b) returns
         * false at the '('.
         */
        @JvmStatic
        fun scanLinkTitleContent(scanner: H3.I_2, endDelimiter: Char): Boolean {
            while (scanner.e()) {
                val c = scanner.l()
                if (c == '\\') {
                    scanner.i()
                    if (isEscapable(scanner.l())) {
                        scanner.i()
                    }
                    continue
                }
                if (c == endDelimiter) {
                    return true
                }
                if (endDelimiter == ')' && c == '(') {
                    return false
                }
                scanner.i()
            }
            return true
        }

        /**
         * Draws one text cell for each entry of the remembered y8.e_2.b() list. Each cell has
         * weight 1.0, so the cells share the row width equally. Names come from NARROW_STANDALONE
         * in the default locale. The skip test looks only at bit 0 and the modifier field: the
         * masked value must equal 2.
         */
        @JvmStatic
        fun daysOfWeekHeader(modifier: c0.l_2, composer: Q.m_2, changed: Int) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(2006473680)
            if (((if ((changed and 6) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed) and 3) == 2 && composerImpl.B()) {
                composerImpl.P()
            } else {
                composerImpl.V(-284720049)
                var daysSlot = composerImpl.K()
                // The weekday list is computed once and stored in the slot; later compositions
                // reuse it without calling y8.e_2.b again.
                if (daysSlot === Q.l_2.a) {
                    daysSlot = y8.e_2.b()
                    composerImpl.h0(daysSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val daysOfWeek = daysSlot as List<DayOfWeek>
                composerImpl.t(false)
                val rowModifier = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.l(modifier, 0.0f, 10f, 1), 1.0f
                )
                composerImpl.V(693286680)
                val measurePolicy = A.l0_2.a(A.l_2.a, c0.a_2.H, composerImpl)
                startLayoutNode(composerImpl, measurePolicy, rowModifier)
                composerImpl.V(-484751035)
                for (dayOfWeek in daysOfWeek) {
                    if (!(1.0f > 0.0)) {
                        val message = com.revenuecat.purchases.c_2.o("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message)
                    }
                    val weight = LayoutWeightElement(kc.a_2.n(1.0f, Float.MAX_VALUE), true)
                    val color = bd.l_2.K(appColors(composerImpl).n)
                    val displayName = dayOfWeek.getDisplayName(TextStyle.NARROW_STANDALONE, Locale.getDefault())
                    val typography = appTypography(composerImpl)
                    v0_2.E(displayName, typography.m, weight, color, R0.i_2(3), 0, 0, composerImpl, 0, 96)
                }
                com.revenuecat.purchases.c_2.B(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = R8.j(modifier, changed, 0)
            }
        }

        /**
         * Reads the whole body from the response channel into memory and builds a tb.c_2 with it
         * and the values read into status, requestTime, responseTime, version, content, headers
         * and attributes. That copy is passed to call.b together with the context read at the
         * start, then returned. The body is read before x8.m_2.b runs on the response; the context
         * is read again afterwards, and that later value goes into the saved copy.
         */
        @JvmStatic
        suspend fun saveResponse(call: tb.b_2, response: zb.b_2, attributes: Map<*, *>): tb.c_2 {
            val callContext = response.q().d().G()
            val channel = response.c()
            val body = kc.a_2.P(Q4.c_2.E(channel))
            x8.m_2.b(response)
            val responseContext = response.q().d().G()
            val status = response.f()
            val requestTime = response.d()
            val headers = response.b()
            val version = response.g()
            val responseTime = response.e()
            val content = I9.a_2.N(response, false)
            val saved = tb.c_2(responseContext, status, requestTime, responseTime, version, content, headers, attributes, body)
            call.b(callContext, saved)
            return saved
        }

        /**
         * Shows an icon inside a flat button whose optional parameters are governed by the
         * defaults bitmask: 4 modifier, 8 enabled, 0x10 containerColor, 0x20 iconSize, 0x40
         * iconColor, 0x80 buttonSize and 0x100 padding. The default values are the base modifier,
         * enabled true, container color .e, icon size 24, icon color .m, button size 36 and
         * padding 8.
         */
        @JvmStatic
        fun iconButton(
            icon: e_2,
            onClick: ic.a_2,
            modifier: c0.l_2?,
            enabled: Boolean,
            containerColor: Long,
            iconSize: Float,
            iconColor: Long,
            buttonSize: Float,
            padding: Float,
            composer: Q.m_2,
            changed: Int,
            defaults: Int,
        ) {
            var enabled = enabled
            var containerColor = containerColor
            var iconSize = iconSize
            var iconColor = iconColor
            var buttonSize = buttonSize
            var padding = padding
            val composerImpl = composer as Q.r_2
            composerImpl.W(1536245543)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.g(icon)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 32 else 16)
            }
            // A defaulted parameter gets its field forced without any composer check: 0x180 for
            // modifier, 0xc00 for enabled, 0x30000 for iconSize, 0xc00000 for buttonSize and
            // 0x6000000 for padding. A defaulted containerColor or iconColor skips the f check and
            // takes the 2-style value 8192 or 524288.
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.f(containerColor)) 16384 else 8192)
            }
            val iconSizeDefault = defaults and 0x20
            if (iconSizeDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.d(iconSize)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.f(iconColor)) 1048576 else 524288)
            }
            val buttonSizeDefault = defaults and 0x80
            if (buttonSizeDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.d(buttonSize)) 8388608 else 4194304)
            }
            val paddingDefault = defaults and 0x100
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.d(padding)) 67108864 else 33554432)
            }
            val finalModifier: c0.l_2?
            if ((0x2492493 and dirty) == 38347922 && composerImpl.B()) {
                composerImpl.P()
                finalModifier = modifier
            } else {
                composerImpl.R()
                // When changed bit 0 is set and A() is false, the defaults are not recomputed: the
                // parameters keep the values passed in, and only the two color fields are cleared
                // from dirty.
                if ((changed and 1) != 0 && !composerImpl.A()) {
                    composerImpl.P()
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                    if ((defaults and 0x40) != 0) {
                        dirty = dirty and 0x380000.inv()
                    }
                    finalModifier = modifier
                } else {
                    finalModifier = if (modifierDefault != 0) c0.i_2.z else modifier
                    if (enabledDefault != 0) {
                        enabled = true
                    }
                    if ((defaults and 0x10) != 0) {
                        containerColor = bd.l_2.K(appColors(composerImpl).e)
                        dirty = dirty and 0xe000.inv()
                    }
                    iconSize = if (iconSizeDefault != 0) 24f else iconSize
                    if ((defaults and 0x40) != 0) {
                        iconColor = bd.l_2.K(appColors(composerImpl).m)
                        dirty = dirty and 0x380000.inv()
                    }
                    if (buttonSizeDefault != 0) {
                        buttonSize = 36f
                    }
                    if (paddingDefault != 0) {
                        padding = 8f
                    }
                }
                composerImpl.u()
                val sizedModifier = androidx.compose.foundation.layout.d_2.i(finalModifier, buttonSize)
                val colors = P_2.a(containerColor, 0L, 0L, 0L, composerImpl, 14)
                composerImpl.V(-343585147)
                val shapes = composerImpl.m(H1_2.a) as G1_2
                composerImpl.t(false)
                val shape = shapes.b
                val contentPadding = f0_2(padding, padding, padding, padding)
                val noElevation = 0f
                val elevation = P_2.b(noElevation, noElevation, noElevation, 0.0f, 0.0f, composerImpl, 24)
                val content = Y.g_2.b(composerImpl, 2068958519, V8.h_2(iconSize, icon, iconColor))
                val shifted = dirty shr 3
                // (shifted and 0xe) carries the onClick field from 0x70 down to 0xe, and (shifted
                // and 0x380) carries the enabled field from 0x1c00 down to 0x380; 0x30000000 is
                // added as a fixed part. The content lambda from V8.h_2 captures iconSize, icon
                // and iconColor.
                A0_2.a(onClick, sizedModifier, enabled, shape, colors, elevation, null, contentPadding, null, content, composerImpl, (shifted and 0xe) or 0x30000000 or (shifted and 0x380), 320)
            }
            val scope = composerImpl.v()
            if (scope != null) {
                // V8.g_2 receives the resolved values, so after defaults were applied here, a
                // later run gets those values along with the original defaults mask.
                scope.d = V8.g_2(icon, onClick, finalModifier, enabled, containerColor, iconSize, iconColor, buttonSize, padding, changed, defaults)
            }
        }

        /**
         * Shows a dialog only while the value read from source through Md.e_2.b0 carries a
         * non-null result b. When it is null, nothing is drawn in that composition.
         */
        @JvmStatic
        fun resultDialog(source: G7.o_2, onDismissRequest: ic.a_2, content: Y.b_2, composer: Q.m_2, changed: Int) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(-1126652476)
            // The check on source depends on changed bit 3: when that bit is clear, g is used;
            // when it is set, i is used.
            var dirty = if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composerImpl.g(source) else composerImpl.i(source)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onDismissRequest)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val result = (Md.e_2.b0(source, composerImpl).value as X4.a_2).a
                val value = result?.b
                if (value != null) {
                    // (dirty shr 3) and 0xe moves the onDismissRequest field from 0x70 down to the
                    // first field, and 0xd80 forces the next two fields.
                    v0_2.G(onDismissRequest, null, true, Y.g_2.b(composerImpl, -269390266, K8.h_2(content, 0, value)), composerImpl,
                        ((dirty shr 3) and 0xe) or 0xd80, 2)
                }
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = Ga.e_2(source, onDismissRequest, content, changed, 4)
            }
        }

        /**
         * Puts val1 in the high 32 bits and val2 in the low 32. The mask on num2 stops its sign
         * extension from erasing val1: packInts(1, -1) gives 0x00000001FFFFFFFF, whereas without
         * the mask the result would be -1. num1 needs no mask, because shl 32 drops its extension
         * bits.
         */
        @JvmStatic
        fun packInts(val1: Int, val2: Int): Long {
            val num1 = val1.toLong()
            val num2 = val2.toLong()
            return num2 and 4294967295L or num1.shl(32)
        }

        /**
         * Does the same lookup as resultDialog, but a non-null value is passed straight to
         * content, with dirty and 0x70 as its field, instead of opening a dialog.
         */
        @JvmStatic
        fun resultContent(source: G7.o_2, content: Y.b_2, composer: Q.m_2, changed: Int) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(948853403)
            var dirty = if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composerImpl.g(source) else composerImpl.i(source)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val result = (Md.e_2.b0(source, composerImpl).value as X4.a_2).a
                val value = result?.b
                if (value != null) {
                    content.invoke(value, composerImpl, dirty and 0x70)
                }
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = Aa.c_2(source, content, changed, 5)
            }
        }

        /**
         * Stores the raw IEEE 754 bits of val1 in the high half and those of val2 in the low half.
         * Only val2 is masked, because toLong sign-extends negative bit patterns. Example: 1.0f
         * and 2.0f give 0x3F80000040000000. The standalone read of h0.f_2.d does not feed into the
         * result.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong().and(0xFFFFFFFF)
            h0.f_2.d
            return v1.shl(32) or v2
        }

        /**
         * When collection is an e7.b_2, as returned by asIntList, the range z[A until B] is copied
         * directly. Any other collection is converted element by element through Number.toInt: a
         * Long is cut to its low 32 bits, a Double is rounded toward zero, and a null or
         * non-Number element makes the cast throw.
         */
        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            if (collection is e7.b_2) {
                return Arrays.copyOfRange(collection.z, collection.A, collection.B)
            }
            val elements = collection.toTypedArray()
            val result = IntArray(elements.size)
            for (index in elements.indices) {
                result[index] = (elements[index] as Number).toInt()
            }
            return result
        }

        /**
         * The modifier field is forced with 0x30, so the skip test depends only on item's field
         * and bit 0. When the body runs, finalModifier becomes base, and Aa.c_2 receives base in
         * place of the caller's modifier.
         */
        @JvmStatic
        fun itemContent(item: Na.b_2, modifier: c0.l_2?, composer: Q.m_2, changed: Int) {
            var finalModifier = modifier
            val composerImpl = composer as Q.r_2
            composerImpl.W(1153536551)
            if ((((if ((changed and 6) == 0) (if (composerImpl.i(item)) 4 else 2) or changed else changed) or 0x30) and 0x13) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                finalModifier = c0.i_2.z
                c_2.a(item.b.E, androidx.compose.foundation.layout.d_2.d(finalModifier, 1.0f), pc.u_2.V(p4.e_2.W()), Wa.b_2.a, composerImpl, 3072, 0)
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = Aa.c_2(item, finalModifier, changed, 21)
            }
        }

        /**
         * Y5.a_2.o receives h0.c_2.b and the packed value; the read of h0.c_2.e before it does not
         * feed into the result.
         */
        @JvmStatic
        fun unpackRect(value: Long): h0.d_2 {
            h0.c_2.e
            return Y5.a_2.o(h0.c_2.b, value)
        }

        /**
         * Shows the workouts icon and a text whose tint and wording depend on whether count is
         * positive. count > 0 uses Q8.f_2.c and the a.a_2.B2 string formatted with count; zero or
         * less uses color .n and the a.a_2.x2 string. count owns the first field (0xe) although it
         * is the third parameter, and modifier owns the second field (0x70).
         */
        @JvmStatic
        fun workoutsCompletedRow(modifier: c0.l_2, composer: Q.m_2, count: Int, changed: Int) {
            val composerImpl = composer as Q.r_2
            composerImpl.W(1569654210)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.e(count)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.g(modifier)) 32 else 16) else dirty) and 0x13) == 18 && composerImpl.B()) {
                composerImpl.P()
            } else {
                val vertical = c0.a_2.I
                composerImpl.V(693286680)
                val measurePolicy = A.l0_2.a(A.l_2.a, vertical, composerImpl)
                startLayoutNode(composerImpl, measurePolicy, modifier)
                val base = c0.i_2.z
                val iconModifier = androidx.compose.foundation.layout.d_2.i(base, 14f)
                val icon = getWorkoutsIcon()
                composerImpl.V(1587788336)
                val iconTint = if (count > 0) {
                    bd.l_2.K(Q8.f_2.c)
                } else {
                    bd.l_2.K(appColors(composerImpl).n)
                }
                composerImpl.t(false)
                r0_2.b(icon, null, iconModifier, iconTint, composerImpl, 432, 0)
                A.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.l(base, 4f))
                val text: String
                if (count > 0) {
                    composerImpl.V(1977077069)
                    text = pc.u_2.k(a.a_2.B2, arrayOf<Any>(count), composerImpl)
                    composerImpl.t(false)
                } else {
                    composerImpl.V(1977165109)
                    text = pc.u_2.j(a.a_2.x2, composerImpl)
                    composerImpl.t(false)
                }
                val style = appTypography(composerImpl).n
                val colors = appColors(composerImpl)
                v0_2.E(text, style, null, bd.l_2.K(colors.n), null, 0, 0, composerImpl, 0, 116)
                com.revenuecat.purchases.c_2.B(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.v()
            if (scope != null) {
                scope.d = Va.c_2(count, modifier, changed, 2)
            }
        }

        /**
         * Reads the high 32 bits as the first int and the low 32 as the second. Each is converted
         * to Float numerically, not by bit pattern, and the two are packed with packFloats, so the
         * halves keep their order. Example: (3L shl 32) or 5L gives packFloats(3.0f, 5.0f) =
         * 0x4040000040A00000. Ints larger than 2^24 in magnitude can lose precision in the
         * conversion.
         */
        @JvmStatic
        fun swapHalves(value: Long): Long {
            return packFloats(value.shr(32).toInt().toFloat(), value.and(0xFFFFFFFF).toInt().toFloat())
        }

        /**
         * Throws IllegalStateException naming the actual encoder class unless encoder is a Qc.r_2;
         * on success it returns nothing.
         */
        @JvmStatic
        fun requireJsonEncoder(encoder: Oc.d_2) {
            if ((encoder as? Qc.r_2) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " + encoder::class
                )
            }
        }

        @JvmStatic
        @Throws(com.google.android.gms.internal.play_billing.J_2::class)
        fun decodeUtf8FourBytes(b0: Byte, b1: Byte, b2: Byte, b3: Byte, out: CharArray, outIndex: Int) {
            // The middle test rejects overlong forms and values above U+10FFFF with one shift: b1
            // + 112 + (b0 shl 28) must fall in 0 until 2^30. Example: F0 90 gives 0 and is
            // accepted; F0 8F gives -1 and is rejected as overlong; F4 90 gives 2^30 and is
            // rejected; F4 8F gives 2^30 - 1 and is accepted.
            if (isNotContinuationByte(b1) || ((b1.toInt() + 112 + (b0.toInt() shl 28)) shr 30) != 0 || isNotContinuationByte(b2) || isNotContinuationByte(b3))
                throw com.google.android.gms.internal.play_billing.J_2.a()
            // The code point is split into a surrogate pair written to out[outIndex] and
            // out[outIndex + 1]. Example: F0 9F 98 80 gives 0x1F600, written as 0xD83D followed by
            // 0xDE00.
            val codePoint = ((b0.toInt() and 0x07) shl 18) or ((b1.toInt() and 0x3F) shl 12) or ((b2.toInt() and 0x3F) shl 6) or (b3.toInt() and 0x3F)
            out[outIndex] = ((codePoint ushr 10) + 0xD7C0).toChar() // MIN_HIGH_SURROGATE - (MIN_SUPPLEMENTARY_CODE_POINT ushr 10)
            out[outIndex + 1] = ((codePoint and 0x3FF) + 0xDC00).toChar() // MIN_LOW_SURROGATE
        }

        /**
         * Returns decoder cast to Qc.l_2, or throws IllegalStateException with the actual class in
         * the message.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Oc.c_2): Qc.l_2 {
            return decoder as? Qc.l_2
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " + decoder::class
                )
        }

        /**
         * Decodes a three-byte sequence into one char, doing the range tests as signed byte
         * comparisons. After E0, b1 must be at least A0, which excludes overlong forms. After ED,
         * b1 must be below A0, so the result is not a surrogate in D800 to DFFF. Example: E2 82 AC
         * gives 0x20AC.
         */
        @JvmStatic
        @Throws(com.google.android.gms.internal.play_billing.J_2::class)
        fun decodeUtf8ThreeBytes(b0: Byte, b1: Byte, b2: Byte, out: CharArray, outIndex: Int) {
            if (isNotContinuationByte(b1)
                || (b0 == 0xe0.toByte() && b1 < 0xa0.toByte())
                || (b0 == 0xed.toByte() && b1 >= 0xa0.toByte())
                || isNotContinuationByte(b2)
            ) {
                throw com.google.android.gms.internal.play_billing.J_2.a()
            }
            out[outIndex] = (((b0.toInt() and 0xF) shl 12) or ((b1.toInt() and 0x3F) shl 6) or (b2.toInt() and 0x3F)).toChar()
        }

        /**
         * An empty vararg returns Collections.emptyList(). Otherwise the result is an e7.b_2
         * spanning the array from 0 to its size, which toIntArray recognises and copies with
         * copyOfRange.
         */
        @JvmStatic
        fun asIntList(vararg values: Int): List<Int> {
            if (values.isEmpty()) {
                return Collections.emptyList()
            }
            return e7.b_2(0, values.size, values)
        }

        /**
         * A b0 below -62 (0xC2) is rejected, because C0 and C1 could only encode values under
         * 0x80. Example: C3 A9 gives (3 shl 6) or 0x29 = 0xE9.
         */
        @JvmStatic
        @Throws(com.google.android.gms.internal.play_billing.J_2::class)
        fun decodeUtf8TwoBytes(b0: Byte, b1: Byte, out: CharArray, outIndex: Int) {
            if (b0 < -62 || isNotContinuationByte(b1)) throw com.google.android.gms.internal.play_billing.J_2.a()
            out[outIndex] = (((b0.toInt() and 0x1F) shl 6) or (b1.toInt() and 0x3F)).toChar()
        }

        /**
         * Suspends until lifecycle reaches STARTED, returning at once if lifecycle.b() already
         * compares at or above it. Otherwise it adds an M4.b_2 observer that wraps the
         * continuation, and finally removes it whether the wait resumed, failed or was cancelled.
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: androidx.lifecycle.o_2) {
            if (lifecycle.b() >= androidx.lifecycle.n_2.STARTED) {
                return
            }
            var observer: androidx.lifecycle.u_2? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = M4.b_2(continuation)
                    // observer is assigned before lifecycle.a is called, so finally can remove it
                    // even if adding it or waiting throws.
                    observer = startObserver
                    lifecycle.a(startObserver)
                }
            } finally {
                val registered = observer
                if (registered != null) {
                    lifecycle.c(registered)
                }
            }
        }

        /**
         * A signed byte is non-negative exactly when its top bit is clear, which covers the values
         * 0x00 to 0x7F.
         */
        @JvmStatic
        fun isAscii(b: Byte): Boolean = b >= 0

        /**
         * Tells whether rect1 beats rect2 as the next focus target from source. rect1 must overlap
         * source's beam on the cross axis while rect2 does not. Then rect1 wins if rect2 does not
         * lie fully past source's leading edge, and for left and right moves it wins outright. For
         * up and down moves, rect1 wins when its gap is smaller than rect2's far-edge distance,
         * with that distance floored at 1. Example for 33: source.top 100, rect1.bottom 90 (gap
         * 10), rect2.bottom 60 and rect2.top 50 (far edge 50) give true.
         */
        @JvmStatic
        fun isBetterCandidate(
            direction: Int,
            source: Rect,
            rect1: Rect,
            rect2: Rect,
        ): Boolean {
            val rect1InSrcBeam = overlapsInDirection(direction, source, rect1)
            val rect2InSrcBeam = overlapsInDirection(direction, source, rect2)
            if (!rect2InSrcBeam && rect1InSrcBeam) {
                when (direction) {
                    17 -> if (source.left < rect2.right) return true
                    33 -> if (source.top < rect2.bottom) return true
                    66 -> if (source.right > rect2.left) return true
                    130 -> if (source.bottom > rect2.top) return true
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }

                if (direction == 17 || direction == 66) {
                    return true
                } else {
                    val distToRect1 = majorAxisDistance(direction, source, rect1)
                    val farEdgeDistToRect2 = when (direction) {
                        17 -> source.left - rect2.left
                        33 -> source.top - rect2.top
                        66 -> rect2.right - source.right
                        130 -> rect2.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    return distToRect1 < max(1, farEdgeDistToRect2)
                }
            }

            // If rect1 is outside the beam, or both rects are inside it, or both are outside,
            // rect1 is not judged better.
            return false
        }

        // true unless the byte has the form 10xxxxxx
        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean = b > -0x41

        /**
         * Tests overlap on the cross axis with inclusive edges, so touching rects count. For a
         * left or right move, source top 0, bottom 10 and rect top 10, bottom 20 give 10 >= 0 and
         * 10 <= 10, so the result is true.
         */
        @JvmStatic
        fun overlapsInDirection(direction: Int, source: Rect, rect: Rect): Boolean {
            return when (direction) {
                17, 66 -> rect.bottom >= source.top && rect.top <= source.bottom
                33, 130 -> rect.right >= source.left && rect.left <= source.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Narrows by plain truncation and hands pc.u_2.n the round-trip test, which is false
         * exactly when value lies outside the Int range. Example: 2147483648 truncates to
         * -2147483648, so the test fails. clampToInt saturates instead.
         */
        @JvmStatic
        fun toIntChecked(value: Long): Int {
            val result = value.toInt()
            pc.u_2.n(
                value,
                "Out of range: %s",
                result.toLong() == value
            )
            return result
        }

        /**
         * Bit 2 of defaults replaces value with 0. The P4.e_2 is then built with false, and
         * d(true) and then e() are called on it before it is returned.
         */
        @JvmStatic
        fun createStarted(source: a5.d_2, value: Int, defaults: Int): P4.e_2 {
            val resolvedValue = if ((defaults and 2) != 0) 0 else value
            val started = P4.e_2(source, false, resolvedValue)
            started.d(true)
            started.e()
            return started
        }

        /**
         * Releases focus from node, depth-first, and reports whether the node agreed. Ordinal 0
         * becomes Inactive. Ordinal 1 becomes Inactive only after its focused child agrees.
         * Ordinal 2 yields only when forced. Ordinal 3 is already free and returns true.
         * refreshFocusEvents decides whether Y5.a_2.M runs on each node that changes. Example: an
         * unforced call on a parent at ordinal 1 whose child is at ordinal 2 returns false, and
         * neither node changes.
         */
        @JvmStatic
        fun deactivateNode(node: n_2, forced: Boolean, refreshFocusEvents: Boolean): Boolean {
            when (node.M0().ordinal) {
                0 -> {
                    node.P0(g0.m_2.Inactive)
                    if (refreshFocusEvents) {
                        Y5.a_2.M(node)
                    }
                    return true
                }
                1 -> {
                    val focusedChild = bd.d_2.c0(node)
                    if (focusedChild != null && !deactivateNode(focusedChild, forced, refreshFocusEvents)) {
                        return false
                    }
                    node.P0(g0.m_2.Inactive)
                    if (refreshFocusEvents) {
                        Y5.a_2.M(node)
                    }
                    return true
                }
                2 -> {
                    if (forced) {
                        node.P0(g0.m_2.Inactive)
                        if (refreshFocusEvents) {
                            Y5.a_2.M(node)
                        }
                    }
                    return forced
                }
                3 -> return true
                else -> throw C0.d_2()
            }
        }

        /**
         * Never returns normally: it throws EOFException with a message naming the requested and
         * available byte counts for writing. throwDiscardReadEof below is the reading counterpart.
         */
        @JvmStatic
        fun throwDiscardWriteEof(bytesRequested: Int, bytesAvailable: Int) {
            throw EOFException(X_2.j("Unable to discard ", bytesRequested, " bytes: only ", bytesAvailable, " available for writing"))
        }

        /**
         * realChain may be null and is passed on unchanged. The call comes from the lb.e_2 built
         * over the saved tb.d_2 wrapper and request.i.
         */
        @JvmStatic
        fun createHttpCall(
            request: tb.c_2,
            client: kb.d_2,
            realChain: yb.b_2?,
            callerContext: Zb.j
        ): zb.b_2 {
            val savedResponse = tb.d_2(request, callerContext)
            return lb.e_2(client, realChain, savedResponse, request.i).e()
        }

        /**
         * Multiplies a 16-byte block by x in GF(2^128), with big-endian bit order. The whole block
         * shifts left by one bit, and if the top bit of input[0] was set, the last byte is XORed
         * with 0x87. Example: input[0] = 0x80 with all other bytes 0 gives zeros ending in 0x87,
         * and input[15] = 0x01 alone gives result[15] = 0x02.
         */
        @JvmStatic
        fun doubleBlock(input: ByteArray): ByteArray {
            // A block of any length other than 16 bytes fails require with
            // IllegalArgumentException.
            require(input.size == 16) { "value must be a block." }
            val result = ByteArray(16)
            // Each result[i] takes input[i] shifted left, and for i below 15 also the top bit of
            // input[i + 1]. For the final reduction, an arithmetic shr 7 of a negative byte gives
            // all ones, so masking with 0x87 yields 0x87 only when input[0]'s top bit is set,
            // without a branch.
            for (i in 0 until 16) {
                result[i] = ((input[i].toInt() shl 1) and 0xFE).toByte()
                if (i < 15) {
                    result[i] = (((input[i + 1].toInt() shr 7) and 0x01) or result[i].toInt()).toByte()
                }
            }
            // Conditional XOR with constant 0x87
            result[15] = (((input[0].toInt() shr 7) and 0x87) xor result[15].toInt()).toByte()
            return result
        }

        /**
         * Reading counterpart of throwDiscardWriteEof, with the same message shape ending in
         * "available for reading".
         */
        @JvmStatic
        fun throwDiscardReadEof(bytesRequested: Int, bytesAvailable: Int) {
            throw EOFException(X_2.j("Unable to discard ", bytesRequested, " bytes: only ", bytesAvailable, " available for reading"))
        }
    }
}
