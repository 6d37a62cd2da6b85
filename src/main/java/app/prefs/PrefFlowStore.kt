/*
 * Every flow sends the key's current value, then registers a store observer whose task pushes
 * later values through a ValueForwarder. It then suspends in awaitClose until the collector
 * cancels, which unregisters the listener. flowOn runs the read, the registration and the
 * unregistration on the given dispatcher. The Int and String flows inline this pattern, while the
 * nullable Int and Boolean flows delegate to the producer extensions in sibling files.
 */
package app.prefs

import android.content.SharedPreferences
import app.encryptedprefs.IntPrefReadTask
import app.encryptedprefs.PrefReadTask
import app.encryptedprefs.PrefsHolder
import app.encryptedprefs.StateUpdateTask
import app.core.AppComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Exposes preference values as flows that emit the current value and then every change
 * of the key, running on the given dispatcher.
 */
class PrefFlowStore(
    val store: PrefsHolder,
    val dispatcher: CoroutineDispatcher,
) : AppComponent(store, dispatcher) {

    fun intFlow(key: String): Flow<Int> {
        // The same default feeds the initial read and IntPrefReadTask.
        val defVal = 0

        return callbackFlow {
            send((store.target as SharedPreferences).getInt(key, defVal))

            val registration = store.observeKey(
                key,
                IntPrefReadTask(
                    ValueForwarder(this),
                    store,
                    key,
                    defVal,
                ),
            )

            // callbackFlow fails if its block returns without awaitClose. Suspending here also
            // keeps the listener registered until cancellation.
            awaitClose(ListenerUnregister(registration))
        }.flowOn(dispatcher)
    }

    fun stringFlow(key: String, defValue: String): Flow<String> =
        callbackFlow {
            // getString is typed nullable, so the elvis keeps the emitted value non-null.
            send((store.target as SharedPreferences).getString(key, defValue) ?: defValue)

            val registration = store.observeKey(
                key,
                StateUpdateTask(
                    ValueForwarder(this),
                    store,
                    key,
                    defValue,
                    0,
                ),
            )

            awaitClose(ListenerUnregister(registration))
        }.flowOn(dispatcher)

    fun nullableStringFlow(key: String): Flow<String?> =
        callbackFlow<String?> {
            send(store.getStringOrNull(key))

            val registration = store.observeKey(
                key,
                PrefReadTask(
                    ValueForwarder(this),
                    store,
                    key,
                    2,
                ),
            )

            awaitClose(ListenerUnregister(registration))
        }.flowOn(dispatcher)

    /**
     * Delegates to nullableIntPrefFlow, so a missing key emits null rather than 0.
     */
    fun nullableIntFlow(key: String): Flow<Int?> = callbackFlow { nullableIntPrefFlow(store, key) }.flowOn(dispatcher)

    /** A missing key emits false. */
    fun booleanFlow(key: String): Flow<Boolean> =
        callbackFlow { booleanPrefFlow(store, key) }.map { it ?: false }.flowOn(dispatcher)
}
