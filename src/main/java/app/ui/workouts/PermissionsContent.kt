/*
 * Renders the permissions screen for one animated Permissions target. A loader shows while Health
 * Connect status is being checked or activity recognition is still unknown. A denied activity
 * recognition prompt takes precedence. Otherwise the Health Connect status picks an install
 * prompt, the subscription row, an unavailable notice or a health permission prompt. Each button's
 * click action is remembered in the composition and rebuilt only when an object it captures
 * changes, so recompositions pass the same lambda instance.
 */
package app.ui.workouts

import activity.state.ActivityComponent
import activity.state.ActivityState
import activity.state.HealthConnectAvailable
import activity.state.HealthConnectChecking
import activity.state.HealthConnectNotInstalled
import activity.state.HealthConnectUnavailable
import activity.state.HealthPermissionsDenied
import activity.state.Permissions
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.actions.ComponentAction
import app.components.ContentColumn
import app.health.ui.ActionHandler
import app.layout.DefaultScope
import app.media.UiHelpers
import app.permissions.PermissionLauncher
import app.picker.ActionLambda
import app.reflect.AppHelpers
import app.res.TabTints
import app.util2.ComposeUtils

/**
 * Keeps the mutable state only as read-only State. The full component state is read from it during
 * composition, while the Permissions target supplies only the permission fields.
 */
class PermissionsContent(
 val store: PermissionLauncher,
 val stateHolder: ActivityComponent,
 val context: Context,
 stateValue: MutableState<ActivityState>,
) : (Any?, Any?, Any?, Any?) -> Any? {
 val stateValue: State<ActivityState> = stateValue

 override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
  p1 as AnimatedContentScope
  val permissions = p2 as Permissions
  val composer = p3 as Composer
  (p4 as Number).toInt()

  val healthStatus = permissions.healthConnectStatus
  val activityRecognitionGranted = permissions.activityRecognitionGranted

  // While the status is not known yet, show a loader
  if (healthStatus is HealthConnectChecking || activityRecognitionGranted == null) {
   // Every branch opens a replaceable group with its own key, so moving between branches replaces
   // the previous branch's slots instead of reusing them.
   composer.startReplaceableGroup(484447693)
   ContentColumn(
    Modifier.fillMaxSize(),
    composer,
    6,
   )
   composer.endReplaceableGroup()
  } else {
   // Activity recognition is prompted for before any Health Connect status is acted on.
   if (!activityRecognitionGranted) {
    // Activity recognition permission
    composer.startReplaceableGroup(484701428)
    val title = AppHelpers.getLocalizedString(TabTints.activityRecognitionTitle, composer)
    val message = AppHelpers.getLocalizedString(TabTints.activityRecognitionMessage, composer)
    val buttonText = AppHelpers.getLocalizedString(TabTints.activityRecognitionButton, composer)
    val modifier = Modifier.fillMaxSize()
    composer.startReplaceableGroup(154193987)
    // The cached action captures both the launcher and the component, so a change in either forces
    // a new one. Composer.Empty marks the first composition, when nothing is cached yet.
    val invalid = composer.changed(store) or composer.changedInstance(stateHolder)
    var action = composer.rememberedValue()
    if (invalid || action === Composer.Empty) {
     action = ActionLambda(store, 16, stateHolder)
     composer.updateRememberedValue(action)
    }
    val onClick = action as () -> Unit
    composer.endReplaceableGroup()
    ComposeUtils.ClickableLabelRow(
     "\ud83c\udfc3",
     onClick,
     modifier,
     title,
     message,
     buttonText,
     composer,
     390,
     0,
    )
    composer.endReplaceableGroup()
   } else if (healthStatus is HealthConnectNotInstalled) {
    composer.startReplaceableGroup(485635985)
    val appName = AppHelpers.getLocalizedString(TabTints.healthConnectAppName, composer)
    val title = AppHelpers.getLocalizedString(TabTints.installHealthConnectTitle, composer)
    // The localized app name is inserted as the single argument of the install message format.
    val homeMessage = AppHelpers.getLocalizedFormat(
     TabTints.installHealthConnectMessage,
     arrayOf<Any?>(appName),
     composer,
    )
    val buttonText = AppHelpers.getLocalizedString(TabTints.installHealthConnectButton, composer)
    val modifier = Modifier.fillMaxSize()
    composer.startReplaceableGroup(154227079)
    // This action captures only the context, so only a new context rebuilds it; the unavailable
    // branch differs only in the type number given to the handler.
    val invalid = composer.changedInstance(context)
    var action = composer.rememberedValue()
    if (invalid || action === Composer.Empty) {
     action = ActionHandler(context, 1)
     composer.updateRememberedValue(action)
    }
    val onClick = action as () -> Unit
    composer.endReplaceableGroup()
    ComposeUtils.ClickableLabelRow(
     "\ud83d\udc93",
     onClick,
     modifier,
     title,
     homeMessage,
     buttonText,
     composer,
     390,
     0,
    )
    composer.endReplaceableGroup()
   } else if (healthStatus is HealthConnectAvailable) {
    composer.startReplaceableGroup(486565613)
    // Reading the state value inside composition means this content recomposes whenever the
    // component's state changes.
    val state = stateValue.value
    UiHelpers.SubscriptionRow(
     DefaultScope.instance,
     stateHolder,
     state,
     null,
     composer,
     0,
    )
    composer.endReplaceableGroup()
   } else if (healthStatus is HealthConnectUnavailable) {
    composer.startReplaceableGroup(486720055)
    val title = AppHelpers.getLocalizedString(TabTints.healthConnectUnavailableTitle, composer)
    val compatibilityMessage = AppHelpers.getLocalizedString(TabTints.healthConnectUnavailableMessage, composer)
    val buttonText = AppHelpers.getLocalizedString(TabTints.healthConnectUnavailableButton, composer)
    val modifier = Modifier.fillMaxSize()
    composer.startReplaceableGroup(154259259)
    val invalid = composer.changedInstance(context)
    var action = composer.rememberedValue()
    if (invalid || action === Composer.Empty) {
     action = ActionHandler(context, 2)
     composer.updateRememberedValue(action)
    }
    val onClick = action as () -> Unit
    composer.endReplaceableGroup()
    ComposeUtils.ClickableLabelRow(
     "\ud83d\udc93",
     onClick,
     modifier,
     title,
     compatibilityMessage,
     buttonText,
     composer,
     390,
     0,
    )
    composer.endReplaceableGroup()
   } else if (healthStatus is HealthPermissionsDenied) {
    // Health permission
    composer.startReplaceableGroup(487351215)
    composer.startReplaceableGroup(154271466)
    val invalid = composer.changedInstance(stateHolder)
    var action = composer.rememberedValue()
    if (invalid || action === Composer.Empty) {
     // Only the component is captured here, so only its change rebuilds the action.
     action = ComponentAction(15, stateHolder)
     composer.updateRememberedValue(action)
    }
    val onClick = action as () -> Unit
    composer.endReplaceableGroup()
    // Unlike the other prompts, no title, message or button text is passed.
    ComposeUtils.ClickableLabelRow(
     "\ud83d\ude13",
     onClick,
     Modifier.fillMaxSize(),
     null,
     null,
     null,
     composer,
     390,
     56,
    )
    composer.endReplaceableGroup()
   } else {
    // Any other status renders nothing.
    composer.startReplaceableGroup(487671662)
    composer.endReplaceableGroup()
   }
  }
  return Unit
 }
}
