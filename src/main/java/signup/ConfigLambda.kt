/*
 * Packs four captured values and a case number into one no-argument function; invoke casts the
 * values to the types that case expects and either returns a parameter holder for injecting a
 * screen or runs a UI action and returns Unit. Cases 0, 2 and the fallback build SignUpParams,
 * ExerciseParams and InjectedParams, while cases 1 and 3 act on a bottom sheet and on camera
 * access. Callers must put each value in the slot its case reads, since every slot is cast
 * unchecked and a mismatch throws ClassCastException.
 */
package signup

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import auth.SignUpParams
import com.arkivanov.decompose.ComponentContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import di.paramsOf
import exerciselist.CameraRationale
import exerciselist.ExerciseListCallback
import exercise_list.ExerciseListComponent
import exercise_list.ExerciseListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import app.resetpassword.InjectedParams
import restorepassword.RestorePasswordComponent
import workout.Exercise
import workout.ExerciseParams
import workout.WorkoutCallback
import workout.WorkoutFlowComponent

// One class for several captured lambdas; caseId selects which one runs.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Suppress("UNCHECKED_CAST")
class ConfigLambda(

    val first: Any?,

    val second: Any?,

    val third: Any?,

    val fourth: Any?,

    val caseId: Int

) : () -> Any {

    override fun invoke(): Any {

        // Any caseId outside 0 to 3 takes the last branch, so caseId 7 also builds
        // restore-password parameters.
        return when (caseId) {

            0 -> {

                val componentContext = first as ComponentContext
                val email = second as String
                val code = third as String
                val component = fourth as SignUpComponent

                // parametersOf wraps the params in Koin's ParametersHolder; the screen gets an
                // OnboardingCallback built on the same component plus that component's onSignUp
                // handler.
                parametersOf(

                    SignUpParams(
                        componentContext,
                        email,
                        code,
                        OnboardingCallback(component, 2),
                        component.onSignUp
                    )

                )

            }

            1 -> {

                val onSelect = first as () -> Unit
                val coroutineScope = second as CoroutineScope
                val itemSelected = third as MutableState<Boolean>
                val sheetState = fourth as SheetState

                // Selection runs first, then the flag is set, then hiding is launched in the scope
                // because SheetState.hide suspends; invoke returns before the sheet has finished
                // hiding.
                onSelect()

                itemSelected.value = true

                coroutineScope.launch {

                    sheetState.hide()

                }

                // Unit is returned explicitly because the function's result type is Any.
                Unit

            }

            2 -> {

                val componentContext = first as ComponentContext
                val circuit = second as String
                val exercise = third as Exercise
                val component = fourth as WorkoutFlowComponent

                // Same shape as case 0: the exercise params carry a WorkoutCallback over the
                // workout flow component.
                parametersOf(

                    ExerciseParams(
                        componentContext,
                        circuit,
                        exercise,
                        WorkoutCallback(4, component)
                    )

                )

            }

            3 -> {

                val component = first as ExerciseListComponent
                val context = second as Context
                val cameraPermissionState = third as PermissionState
                val state = fourth as State<ExerciseListState?>

                // state.value must already be set here or the !! throws NullPointerException; a
                // null subscription counts as inactive in the check below.
                val workout = state.value!!.workout
                val subscription = state.value?.subscription

                // Premium workouts need an active subscription before the camera is used.
                if (workout.isPremium &&
                    !workout.isUnlocked &&
                    (subscription == null || !subscription.isActive)) {

                    // Checked before permissions, so a premium, still-locked workout without an
                    // active subscription goes to onPremiumRequired even when camera permission is
                    // granted.
                    component.callbacks.onPremiumRequired(context)

                } else if (cameraPermissionState.status.isGranted) {

                    component.openCamera()

                } else if (cameraPermissionState.status.shouldShowRationale) {

                    // When a rationale should be shown, a CameraRationale dialog is pushed through
                    // the component's dialog navigator instead of asking again.
                    val config = CameraRationale
                    val dialogNavigation = component.dialogNavigation
                    dialogNavigation.navigator.navigate(
                        ExerciseListCallback(3),
                        ConfigProvider(7, config)
                    )

                } else {

                    // Neither granted nor needing a rationale, so the system permission prompt is
                    // launched from here.
                    cameraPermissionState.launchPermissionRequest()

                }

                Unit

            }

            else -> {

                val componentContext = first as ComponentContext
                val email = second as String
                val code = third as String
                val component = fourth as RestorePasswordComponent

                // Unlike the other builders, this one goes through paramsOf and passes the
                // component's onBack handler rather than a callback object.
                paramsOf(

                    InjectedParams(
                        componentContext,
                        email,
                        code,
                        component.onBack
                    )

                )

            }

        }

    }

}
