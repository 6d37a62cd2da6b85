/*
 * Runs one of three actions when invoked, chosen by kind, with the four untyped slots read
 * differently for each: kind 0 reads a string preference from a PrefsHolder and passes it to the
 * callback in first, kind 1 hands second, third and fourth to an ObserverRegistry, and any other
 * kind retargets a StateHolder. Every slot is cast without checks, so a kind paired with the wrong
 * arguments throws ClassCastException.
 */
package app.encryptedprefs

import android.content.SharedPreferences
import observers.ObserverOwner
import observers.ObserverRegistry
import state.StateSource
import transition.StateCollectionJob
import transition.StateHolder
import transition.StateTransform

class StateUpdateTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {

        when (kind) {
            0 -> {
                (second as PrefsHolder).apply {
                    val preferences = target as SharedPreferences
                    val key = third as String
                    val defaultValue = fourth as String
                    val stored = preferences.getString(key, defaultValue)
                    val storeResult = stored ?: defaultValue
                    (first as (Any?) -> Any?).invoke(storeResult)
                }
            }

            1 -> {
                (first as ObserverRegistry).observe(
                    second as () -> Any?,
                    third as ObserverOwner,
                    fourth as StateSource
                )
            }

            else -> {
                val thisAsHolder = (second as StateHolder)

                // Only a changed initial or target value restarts: a new job is built from the
                // transform and config, and the holder is flagged running, unfinished and
                // restarted; an identical pair leaves the current job alone.
                if (first != thisAsHolder.initialValue ||
                    third != thisAsHolder.targetValue
                ) {
                    val o1 = first.also { thisAsHolder.initialValue = it }
                    val o2 = third.also { thisAsHolder.targetValue = it }

                    thisAsHolder.job = StateCollectionJob(
                        fourth.run { this as StateTransform },
                        thisAsHolder.config,
                        o1,
                        o2,
                        null
                    )

                    thisAsHolder.parent.running.value = true
                    thisAsHolder.finished = false
                    thisAsHolder.restarted = true
                }

            }
        }
        return Unit
    }


}
