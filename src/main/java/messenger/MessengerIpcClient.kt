/*
 * Plays one of three roles, picked by the constructor, through the shared state, number, auxiliary
 * and payload fields; calling a method meant for another role fails on a cast. The context role
 * queues IpcRequest objects in a RequestQueue and runs from one process-wide instance made by
 * getInstance. The owner role waits for an Int version: onResult checks it against the required
 * number, posts message 3 to the owner's handler either way, and fails the completion only when
 * the version is too low. The keyframes role uses o to interpolate between the keyframes around a
 * play time, and B to derive velocity from two o samples one millisecond apart.
 */
package messenger

import F7.z_2
import android.content.Context
import android.util.Log
import v.B_2
import v.o0_2
import v.s_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class MessengerIpcClient : o0_2 {
    // Request queue, owning request or velocity vector, depending on the constructor used
    @JvmField
    var state: Any? = null

    // First request id, required version or duration in milliseconds
    @JvmField
    var number: Int = 0

    // Executor, pending continuation or value vector
    @JvmField
    var auxiliary: Any? = null

    // Application context, completion source or keyframes
    @JvmField
    val payload: Any?

    constructor(context: Context, service: ScheduledExecutorService) {
        state = RequestQueue(this)
        number = 1
        auxiliary = service
        // Keeps the application context, so the shared instance does not hold on to the caller's
        // context.
        payload = context.applicationContext
    }

    constructor(owner: o2.b_2, required: Int, completion: f7.s_2, pending: s2.e_2) {
        state = owner
        number = required
        payload = completion
        auxiliary = pending
    }

    /**
     * State and auxiliary stay null here and are filled on the first call to o or B.
     */
    constructor(keyframes: LinkedHashMap<Int, Pair<s_2, v.z_2>>, durationMillis: Int) {
        payload = keyframes
        number = durationMillis
    }

    override fun B(playTimeNanos: Long, initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        val playTimeMillis = playTimeNanos / 1000000L
        // No start delay
        val clampedPlayTime = (playTimeMillis - 0).coerceIn(0L, x().toLong())
        // At time zero or earlier, the caller's initial velocity comes back unchanged.
        if (clampedPlayTime <= 0L) {
            return initialVelocity
        }
        val previous = o((clampedPlayTime - 1L) * 1000000L, initialValue, targetValue, initialVelocity)
        // The values are copied because o returns the same auxiliary object on every call, so the
        // second o call would overwrite them.
        val previousValues = FloatArray(previous.b()) { previous.a(it) }
        val current = o(clampedPlayTime * 1000000L, initialValue, targetValue, initialVelocity)
        if (auxiliary as s_2? == null) {
            auxiliary = initialValue.c()
            state = initialValue.c()
        }
        val velocityVector = state as s_2
        for (i in 0 until previous.b()) {
            // Dividing the change over one millisecond by a thousandth gives a rate per second: a
            // move from 2.0 to 2.5 gives 500.
            velocityVector.e(i, (current.a(i) - previousValues[i]) * 1000.0f)
        }
        return velocityVector
    }

    fun onError(e: Throwable) {
        (payload as f7.s_2).l(e)
    }

    fun onResult(result: Any?) {
        val version = result as Int
        val completion = payload as f7.s_2
        val owner = state as o2.b_2
        val required = number
        // For example, version 3 against required 5 posts the t2.a_2 message and then fails the
        // completion with s2.a_2 built from 3 and 5.
        if (version < required) {
            val target = owner.b
            val message = t2.a_2(owner.a)
            val handler = target.A
            handler.sendMessage(handler.obtainMessage(3, message))
            completion.l(s2.a_2(version, required))
        } else {
            val target = owner.b
            val message = s2.d_2(owner, owner.a, auxiliary as s2.e_2, completion)
            val handler = target.A
            handler.sendMessage(handler.obtainMessage(3, message))
        }
    }

    /**
     * Synchronized so that checking the queue, replacing it and offering the request happen as one
     * step across threads.
     */
    @Synchronized
    fun enqueue(request: IpcRequest): q6.p_2 {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing " + request.toString())
        }
        // If the current queue refuses the request, a fresh queue takes its place and gets the
        // request instead.
        if (!(state as RequestQueue).offer(request)) {
            val requestQueue = RequestQueue(this)
            state = requestQueue
            requestQueue.offer(request)
        }
        return request.completion.a
    }

    override fun o(playTimeNanos: Long, initialValue: s_2, targetValue: s_2, initialVelocity: s_2): s_2 {
        val playTimeMillis = playTimeNanos / 1000000L
        // No start delay
        val clampedPlayTime = (playTimeMillis - 0).coerceIn(0L, x().toLong()).toInt()
        @Suppress("UNCHECKED_CAST")
        val keyframes = payload as Map<Int, Pair<s_2, v.z_2>>
        // An exact keyframe hit returns the stored object itself, before the bounds checks, so a
        // keyframe at time zero wins over initialValue.
        if (keyframes.containsKey(clampedPlayTime)) {
            return keyframes.getValue(clampedPlayTime).first
        }
        var endTime = number
        if (clampedPlayTime >= endTime) {
            return targetValue
        }
        if (clampedPlayTime <= 0) {
            return initialValue
        }
        var easing: v.z_2 = B_2.d
        var startVector = initialValue
        var endVector = targetValue
        var startTime = 0
        // The loop keeps the latest keyframe before the play time as the start, along with its
        // easing, and the earliest one after it as the end, whatever order the map iterates in.
        for ((time, keyframe) in keyframes) {
            if (clampedPlayTime > time && time >= startTime) {
                startVector = keyframe.first
                easing = keyframe.second
                startTime = time
            } else if (clampedPlayTime < time && time <= endTime) {
                endVector = keyframe.first
                endTime = time
            }
        }
        // With keyframes at 100 and 300 and a play time of 200, the easing receives 100 / 200 =
        // 0.5.
        val fraction = easing.a((clampedPlayTime - startTime).toFloat() / (endTime - startTime))
        if (auxiliary as s_2? == null) {
            auxiliary = initialValue.c()
            state = initialValue.c()
        }
        val valueVector = auxiliary as s_2
        for (i in 0 until startVector.b()) {
            val start = startVector.a(i)
            val end = endVector.a(i)
            // Linear blend: a fraction of 0 gives the start value and 1 gives the end value.
            valueVector.e(i, end * fraction + (1 - fraction) * start)
        }
        return valueVector
    }

    /**
     * Zero, matching the zero delay subtracted in o and B.
     */
    override fun p(): Int {
        return 0
    }

    override fun x(): Int {
        return number
    }

    companion object {
        @JvmField
        var instance: MessengerIpcClient? = null

        /**
         * Synchronized so that concurrent first calls still create only one client.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MessengerIpcClient {
            var client = instance
            if (client == null) {
                client = MessengerIpcClient(
                    context,
                    Executors.unconfigurableScheduledExecutorService(
                        Executors.newScheduledThreadPool(1, z_2("MessengerIpcClient"))
                    )
                )
                instance = client
            }
            return client
        }
    }
}
