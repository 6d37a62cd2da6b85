/*
 * Lazily builds the constructor arguments for one of ten child screens from three untyped slots,
 * with kind choosing both the screen and what each slot holds. Each branch casts target, context
 * and extra to the types it expects. It then wires callbacks that act on the owner, such as
 * navigation handlers, pop or numbered actions, and returns the parameters either inside a list
 * passed to Ed.a_2 with 2 or through b.a_2.P. Kind 2 is the exception: it edits a map held in a
 * Z_2 and returns Unit. Callers must pair each kind with the right slot types, since a mismatch
 * throws ClassCastException on invoke.
 */
package workout

import Q.Z_2
import actions.NavigatorAction
import auth.AuthNavigator
import com.arkivanov.decompose.router.stack.pop
import common.BoundAction
import common.FlagParams
import emailscreen.EmailScreenParams
import entry.EntryComponent
import entry.EntryParams
import exerciselist.ExerciseListParams
import mainflow.FlagConfig
import mainflow.MainAction
import mainflow.MainNavigator
import model.EntryData
import model.SectionData
import referral.ReferralParams
import results.ResultModel
import resultsscreen.ResultsScreenParams
import section.SectionComponent
import section.SectionParams
import app.model.UserDetails
import userdetailsscreen.UserDetailsParams
import workoutdata.WorkoutData

// Builds the injection parameters for one child screen; [kind] selects which one.
class ChildSupplier(
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int,
) : () -> Any {

    /**
     * Takes the context first and stores it in the context slot, so the argument order differs
     * from the primary constructor.
     */
    constructor(componentContext: O4.d_2, target: Any?, extra: Any?, kind: Int) :
        this(target, componentContext, extra, kind)

    /**
     * Fixes kind 7, with the navigator as target and the workout data as extra, matching the casts
     * in that branch.
     */
    constructor(componentContext: O4.d_2, workoutData: WorkoutData, owner: MainNavigator) :
        this(owner, componentContext, workoutData, 7)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Kinds 0 to 8 have their own branch; every other value, including negatives, falls
        // through to the email branch.
        return when (kind) {
            0 -> {
                val owner = target as WorkoutFlowComponent
                val componentContext = context as O4.d_2
                val workoutData = extra as WorkoutData
                // NavigateHandler kind 0 pushes ExerciseDetails onto the owner's stack, while kind
                // 1 replaces the whole stack with a WorkoutUrlHolder for an id and url.
                val openExerciseDetails = NavigateHandler(owner, 0)
                val openWorkout = NavigateHandler(owner, 1)
                // Replaces the owner's whole stack with Results for the reported model.
                val openResults = ResultsHandler(owner, 0)
                Ed.a_2(
                    2,
                    arrayListOf<Any?>(
                        ExerciseListParams(
                            componentContext,
                            workoutData,
                            owner.exerciseListAction,
                            openExerciseDetails,
                            openWorkout,
                            openResults,
                            owner.exerciseListCallback,
                        )
                    )
                )
            }
            // Uses b.a_2.P instead of the list form, combining the model with the owner's
            // resultsAction.
            1 -> {
                val owner = target as WorkoutFlowComponent
                val componentContext = context as O4.d_2
                val resultsModel = extra as ResultModel
                b.a_2.P(ResultsScreenParams(componentContext, resultsModel, owner.resultsAction))
            }
            2 -> {
                val item = target as T4.a_2
                val configuration = context
                val items = extra as Z_2<Any?>
                val direction = item.b
                // Ordinals 0 and 2 keep the item, 1 and 3 remove it.
                val keep = when (direction.ordinal) {
                    0 -> true
                    1 -> false
                    2 -> true
                    3 -> false
                    else -> throw NoWhenBranchMatchedException()
                }
                // A new map is assigned rather than mutated in place; removing a configuration
                // that is absent leaves the contents unchanged.
                if (!keep) {
                    items.value = (items.value as Map<Any?, Any?>) - configuration
                } else {
                    val current = items.value as Map<Any?, Any?>
                    // For ordinals 0 and 2 the entry is overwritten, for example ordinal 2 stores
                    // T4.a_2(item.a, direction, item.c, null), so the fourth argument is always
                    // reset to null.
                    items.value = current + (configuration to T4.a_2(item.a, direction, item.c, null))
                }
                // Kind 2 builds no parameters; it only updates the map.
                Unit
            }
            3 -> {
                val componentContext = context as O4.d_2
                val owner = target as SectionComponent
                val entryData = extra as EntryData
                b.a_2.P(EntryParams(componentContext, owner.entryCallback, entryData))
            }
            4 -> {
                val componentContext = context as O4.d_2
                val refCode = target as String
                val owner = extra as EntryComponent
                Ed.a_2(
                    2,
                    arrayListOf<Any?>(
                        ReferralParams(componentContext, refCode, owner.onAction, owner::hideBottomSheet)
                    )
                )
            }
            5 -> {
                val userDetails = target as UserDetails
                val componentContext = context as O4.d_2
                val owner = extra as MainNavigator
                Ed.a_2(
                    2,
                    arrayListOf<Any?>(
                        UserDetailsParams(userDetails, componentContext, NavigatorAction(owner, 3))
                    )
                )
            }
            6 -> {
                val componentContext = context as O4.d_2
                val config = target as FlagConfig
                val owner = extra as MainNavigator
                // The flag screen receives the config's flag, the navigator's pop and a
                // NavigatorAction numbered 11 on the same navigator.
                val action = NavigatorAction(owner, 11)
                Ed.a_2(
                    2,
                    arrayListOf<Any?>(
                        FlagParams(componentContext, config.flag, owner.navigation::pop, action)
                    )
                )
            }
            7 -> {
                val componentContext = context as O4.d_2
                val workoutData = extra as WorkoutData
                val owner = target as MainNavigator
                val navigation = owner.navigation
                // The same pop reference is passed as two separate callbacks, so either one pops
                // the main navigation stack.
                Ed.a_2(
                    2,
                    arrayListOf<Any?>(
                        WorkoutFlowParams(
                            componentContext,
                            workoutData,
                            navigation::pop,
                            navigation::pop,
                            owner.listener,
                        )
                    )
                )
            }
            8 -> {
                val owner = target as MainNavigator
                val componentContext = context as O4.d_2
                val sectionData = extra as SectionData
                // The section screen gets four callbacks on one navigator: MainAction 0 and 1, and
                // NavigatorAction 1 and 2.
                Ed.a_2(
                    2,
                    arrayListOf<Any?>(
                        SectionParams(
                            componentContext,
                            sectionData,
                            owner.listener,
                            MainAction(owner, 0),
                            MainAction(owner, 1),
                            NavigatorAction(owner, 1),
                            NavigatorAction(owner, 2),
                        )
                    )
                )
            }
            else -> {
                val componentContext = context as O4.d_2
                val email = target as String
                val owner = extra as AuthNavigator
                // The email is passed both as screen data and bound into a BoundAction numbered 17
                // on the auth navigator.
                val action = BoundAction(owner, 17, email)
                b.a_2.P(EmailScreenParams(componentContext, email, action))
            }
        }
    }
}
