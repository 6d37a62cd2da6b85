/*
 * Implements one three-argument function type whose body is chosen per instance by caseIndex: ten
 * numbered cases plus a fallback that draw dialogs, a workout card, styled text, an overlay or a
 * spacer from the captured value. Each call casts p2 to the composer and reads p3 as Int flag
 * bits. Most cases test masks in those bits before drawing and may return Unit early after
 * composer.P(). Dialog callbacks are read from composer.K() and rebuilt only under a shared
 * condition. Only case 1 returns something other than Unit.
 */
package app.ui.components

import A.x0_2
import Pc.K
import Q.Z_2
import Q.l_2
import Q.m_2
import Q.r_2
import activity.state.ActivityComponent
import activity.ActivityDialog
import android.content.Context
import android.content.res.Configuration
import c0.i_2
import com.google.android.gms.internal.play_billing.y_2
import signup.DetailsComponent
import signup.SignUpActions
import details.SignUpDialog
import dialogs.Dialogs
import exports.ExportDialogs
import app.media.UiHelpers
import items.PickerItem
import login.LogInComponent
import login.LogInDialog
import overlay.OverlayData
import app.reflect.u_2
import picker.PickerViewModel
import profile.ConfirmDialogConfig
import profile.DeleteAccountDialogConfig
import profile.ExportDialogConfig
import app.profile.dialog.ExportViewModel
import profile.ProfileDialogConfig
import resources.R
import app.root.CommonErrorChild
import app.root.RootComponentImpl
import app.ui.compose3.ComposeScreensKt
import app.theme.AppColors
import app.theme.AppTypography
import theme.LocalCustomDimensions
import app.theme.LocalThemeColors
import app.support.AbstractDecoder
import app.workouts.responses.CircleResponse
import app.workouts.responses.WorkoutResponse
import y0.Q_2

/**
 * Composable slot lambda. The caseIndex selects the body; captured holds the
 * value the body was created with.
 */
class ComposeSlotLambda(
    val caseIndex: Int,
    val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Casts are made per case. p1 becomes the item type that case expects and is ignored by cases
     * 2, 3, 4, 6 and 9. p3 is ignored by cases 1, 2 and 6. A wrong type in p1, p2, p3 or captured
     * throws ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any caseIndex outside 0 to 9, negative values included, falls through to the final
        // branch, which draws the log-in message dialog.
        when (caseIndex) {
            0 -> {
                val child = p1 as CommonErrorChild
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                // Skip recomposition when the child is unchanged
                var dirty = changed
                // Bits 2 and 4 (mask 6) are filled in only when the caller left both clear. Bit 8
                // then chooses composer.g or composer.i on the child; a true result adds 4 and a
                // false one adds 2. Example: changed = 16 with g returning false gives dirty = 18.
                if ((changed and 6) == 0) {
                    dirty = changed or (if (if ((changed and 8) == 0) composer.g(child) else composer.i(child)) 4 else 2)
                }
                // The early return needs bits 16 and 2 set and bit 1 clear (mask 0x13), plus
                // composer.B() true. Continuing the example, 18 passes; had g returned true, dirty
                // = 20, and 20 and 0x13 = 16, so the dialog is drawn.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                    return Unit
                }
                // Title and message come straight from the child's generalException; this body
                // resolves no string resources for them.
                val exception = child.generalException
                val title = exception.title
                val message = exception.message
                val root = captured as RootComponentImpl
                // Remembered callback, recreated when the captured instance changes
                composer.V(-1073913463)
                // The value read from composer.K() is replaced by a fresh reference to
                // root.onDismissDialog and handed to composer.h0 when composer.i(root) is true or
                // the read value is the very object l_2.a. Otherwise the read value is used as is.
                val rootChanged = composer.i(root)
                var onDismissDialog = composer.K()
                if (rootChanged || onDismissDialog === l_2.a) {
                    onDismissDialog = root::onDismissDialog
                    composer.h0(onDismissDialog)
                }
                composer.t(false)
                composer.V(-1073909399)
                // A second slot is filled the same way. Both callback arguments of MessageDialog
                // end up bound to root.onDismissDialog, so either button leads to the same method.
                val rootChanged2 = composer.i(root)
                var onDismissDialog2 = composer.K()
                if (rootChanged2 || onDismissDialog2 === l_2.a) {
                    onDismissDialog2 = root::onDismissDialog
                    composer.h0(onDismissDialog2)
                }
                composer.t(false)
                // The button label is the literal "Okay" rather than a string resource, unlike the
                // other message dialogs in this class.
                Dialogs.MessageDialog(title, message, "Okay", onDismissDialog as () -> Unit, onDismissDialog2 as () -> Unit, null, null, composer, 384, 96)
                return Unit
            }
            1 -> {
                val args = arrayOfNulls<Any>(1)
                val itemData = p1 as PickerItem
                val composer = p2 as r_2
                composer.V(1157102321)
                val tokens = (captured as PickerViewModel).tokens
                // The label format receives exactly one argument: the item's value passed through
                // tokens.a together with K.a.
                args[0] = tokens.a(K.a, itemData.value)
                val label = u_2.k(itemData.label, args, composer)
                composer.t(false)
                // This is the only case that returns a value, the resolved label. It never reads
                // p3, so it has no early return.
                return label
            }
            2 -> {
                // p2 is cast to m_2 here rather than r_2. p1 and p3 are ignored, and no early
                // return is possible.
                val composer = p2 as m_2
                val modifier = androidx.compose.foundation.layout.b_2.a.b(i_2.z)
                // captured must be a Z_2 whose value is OverlayData. The value is read on every
                // call, so the overlay shows whatever the holder contains at that moment.
                UiHelpers.Overlay((captured as Z_2<*>).value as OverlayData, modifier, composer, 0)
                return Unit
            }
            3 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                // Mask 0x11 checks bits 16 and 1. With changed = 16 and composer.B() true the card
                // is skipped; with 17 or 0 it is drawn.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                    return Unit
                }
                val modifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.d_2.d(i_2.z, 1.0f), 1.0f)
                // captured must be a WorkoutResponse; it is handed to WorkoutCard whole.
                ComposeScreensKt.WorkoutCard(captured as WorkoutResponse, modifier, composer, 48)
                return Unit
            }
            4 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                    return Unit
                }
                val modifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.m(i_2.z, 0.0f, 32f, 0.0f, 18f, 5), 20f, 0.0f, 2
                )
                // Only the circle's title is shown. It is styled with bodyMedium from the
                // typography read between a V and t(false) pair.
                val title = (captured as CircleResponse).title
                composer.V(1182041751)
                val typography = composer.m(LocalCustomDimensions.typography) as AppTypography
                composer.t(false)
                AbstractDecoder.StyledText(title, typography.bodyMedium, modifier, 0L, null, 0, 0, composer, 384, 120)
                return Unit
            }
            5 -> {
                val child = p1 as SignUpDialog
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (if ((changed and 8) == 0) composer.g(child) else composer.i(child)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                    return Unit
                }
                // Title, text and both button labels are resolved from string resources on each
                // run of this body.
                val title = u_2.j(R.string.title_sign_up, composer)
                val text = u_2.j(R.string.text_sign_up, composer)
                val owner = captured as DetailsComponent
                composer.V(-1102483691)
                val ownerChanged = composer.i(owner)
                var onDismissDialog = composer.K()
                if (ownerChanged || onDismissDialog === l_2.a) {
                    onDismissDialog = owner::onDismissDialog
                    composer.h0(onDismissDialog)
                }
                composer.t(false)
                val okay = u_2.j(R.string.okay, composer)
                val cancel = u_2.j(R.string.cancel, composer)
                composer.V(-1102476746)
                val ownerChanged2 = composer.i(owner)
                var onSignUpActions = composer.K()
                if (ownerChanged2 || onSignUpActions === l_2.a) {
                    // Built from owner and the constant 3, and stored under the same condition as
                    // the dismiss callback above, so a new owner instance yields a new
                    // SignUpActions.
                    onSignUpActions = SignUpActions(owner, 3)
                    composer.h0(onSignUpActions)
                }
                composer.t(false)
                // Unlike cases 0 and the fallback, the two callbacks differ here: one goes to
                // owner.onDismissDialog, the other to the SignUpActions instance. A cancel label
                // is also supplied.
                Dialogs.MessageDialog(title, text, okay, onDismissDialog as () -> Unit, onSignUpActions as () -> Unit, null, cancel, composer, 0, 32)
                return Unit
            }
            6 -> {
                val composer = p2 as r_2
                val modifier = androidx.compose.foundation.layout.a_2.m(i_2.z, 0.0f, 8f, 0.0f, 0.0f, 13)
                // A null captured string draws an empty caption rather than failing. The text
                // colour comes from secondaryText of the theme colours.
                val text = (captured as String?) ?: ""
                composer.V(1182041751)
                val typography = composer.m(LocalCustomDimensions.typography) as AppTypography
                composer.t(false)
                val caption = typography.caption
                composer.V(470003896)
                val colors = composer.m(LocalThemeColors.colors) as AppColors
                composer.t(false)
                AbstractDecoder.StyledText(text, caption, modifier, bd.l_2.K(colors.secondaryText), null, 0, 0, composer, 384, 112)
                return Unit
            }
            7 -> {
                val child = p1 as ActivityDialog
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (if ((changed and 8) == 0) composer.g(child) else composer.i(child)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                    return Unit
                }
                // ActivityDialog is compared as a single value. Any other p1 that survived the
                // cast throws NoWhenBranchMatchedException, after the skip check has run.
                if (child != ActivityDialog) {
                    throw NoWhenBranchMatchedException()
                }
                val title = u_2.j(R.string.title_fit, composer)
                val text = u_2.j(R.string.text_fit, composer)
                val state = captured as ActivityComponent
                composer.V(109001071)
                val stateChanged = composer.i(state)
                var onDismissDialog = composer.K()
                if (stateChanged || onDismissDialog === l_2.a) {
                    onDismissDialog = state::onDismissDialog
                    composer.h0(onDismissDialog)
                }
                composer.t(false)
                // This body passes a single dismiss callback, built under the same rebuild
                // condition as in the other dialogs.
                ComposeScreensKt.EmojiDialog("\ud83c\udfc3", title, text, onDismissDialog as () -> Unit, null, composer, 6)
                return Unit
            }
            8 -> {
                val config = p1 as ProfileDialogConfig
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (if ((changed and 8) == 0) composer.g(config) else composer.i(config)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                    return Unit
                }
                // captured must be an ExportViewModel for all three configs. config is compared by
                // equality in the order Export, Confirm, DeleteAccount.
                val viewModel = captured as ExportViewModel
                if (config == ExportDialogConfig) {
                    composer.V(-120872883)
                    // The Context is read here because the browser callback below captures it
                    // together with the view model.
                    val context = composer.m(Q_2.b) as Context
                    composer.V(-1805010809)
                    val dismissChanged = composer.i(viewModel)
                    var onDismissRequest = composer.K()
                    if (dismissChanged || onDismissRequest === l_2.a) {
                        onDismissRequest = viewModel::onDismissRequest
                        composer.h0(onDismissRequest)
                    }
                    composer.t(false)
                    composer.V(-1805008926)
                    // The callback is rebuilt when either the view model or the context reports a
                    // change, since the lambda captures both. The non-short-circuit or keeps both
                    // composer.i calls running every time.
                    val browserChanged = composer.i(viewModel) or composer.i(context)
                    var onOpenBrowser = composer.K()
                    if (browserChanged || onOpenBrowser === l_2.a) {
                        onOpenBrowser = {
                            viewModel.openBrowser(context)
                        }
                        composer.h0(onOpenBrowser)
                    }
                    composer.t(false)
                    ExportDialogs.ExportDialog(onDismissRequest as () -> Unit, onOpenBrowser as () -> Unit, null, composer, 0)
                    // This closes the V opened at the start of the branch. Each of the three
                    // branches opens one outer V and closes it after its dialog, so the pairs stay
                    // nested.
                    composer.t(false)
                } else if (config == ConfirmDialogConfig) {
                    composer.V(-120524071)
                    composer.V(-1805000921)
                    val dismissChanged = composer.i(viewModel)
                    var onDismissRequest = composer.K()
                    if (dismissChanged || onDismissRequest === l_2.a) {
                        onDismissRequest = viewModel::onDismissRequest
                        composer.h0(onDismissRequest)
                    }
                    composer.t(false)
                    composer.V(-1804999038)
                    val confirmChanged = composer.i(viewModel)
                    var onConfirm = composer.K()
                    if (confirmChanged || onConfirm === l_2.a) {
                        onConfirm = {
                            viewModel.confirm()
                        }
                        composer.h0(onConfirm)
                    }
                    composer.t(false)
                    y_2.e(onDismissRequest as () -> Unit, onConfirm as () -> Unit, null, composer, 0)
                    composer.t(false)
                } else {
                    // A config matching none of the three values opens and closes an empty V/t
                    // pair, then throws NoWhenBranchMatchedException.
                    if (config != DeleteAccountDialogConfig) {
                        composer.V(-1805016003)
                        composer.t(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composer.V(-120209452)
                    composer.V(-1804990899)
                    val deleteChanged = composer.i(viewModel)
                    var onDismissDeleteAccount = composer.K()
                    if (deleteChanged || onDismissDeleteAccount === l_2.a) {
                        onDismissDeleteAccount = viewModel::onDismissDeleteAccount
                        composer.h0(onDismissDeleteAccount)
                    }
                    composer.t(false)
                    // The delete dialog receives only onDismissDeleteAccount as its callback. Its
                    // title and text are resolved from string resources inline.
                    UiHelpers.SimpleDialog(
                        u_2.j(R.string.delete_title, composer),
                        u_2.j(R.string.delete_text, composer),
                        onDismissDeleteAccount as () -> Unit,
                        null,
                        composer,
                        0
                    )
                    composer.t(false)
                }
                return Unit
            }
            9 -> {
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                    return Unit
                }
                val configuration = captured as Configuration
                // The width is taken from screenWidthDp of the captured Configuration; the height
                // starts from screenHeightDp.
                val modifierWidth = androidx.compose.foundation.layout.d_2.l(i_2.z, configuration.screenWidthDp.toFloat())
                val screenHeightDp = configuration.screenHeightDp.toFloat()
                composer.V(1596175702)
                val viewMap = x0_2.u
                val insets = A.c_2.e(composer)
                composer.t(false)
                // Worked example: with screenHeightDp = 800 and density.x0 returning 48 for the
                // inset, the spacer height is 752.
                val density = composer.m(y0.f0_2.e) as T0.b_2
                // Screen height minus the bottom inset
                val modifierHeight = androidx.compose.foundation.layout.d_2.e(modifierWidth, screenHeightDp - density.x0(insets.e.d(density)))
                composer.V(470003896)
                val colors = composer.m(LocalThemeColors.colors) as AppColors
                composer.t(false)
                // The spacer is drawn with colors.background from the theme, applied through a_2.b
                // with i0.G_2.a.
                AbstractDecoder.Spacer(
                    androidx.compose.foundation.a_2.b(modifierHeight, bd.l_2.K(colors.background), i0.G_2.a),
                    composer,
                    0
                )
                return Unit
            }
            else -> {
                val child = p1 as LogInDialog
                val composer = p2 as r_2
                val changed = (p3 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (if ((changed and 8) == 0) composer.g(child) else composer.i(child)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                    return Unit
                }
                val title = u_2.j(R.string.title_bottom, composer)
                val text = u_2.j(R.string.text_bottom, composer)
                // captured must be a LogInComponent, and the body resolves its own title and text
                // resources.
                val owner = captured as LogInComponent
                composer.V(950423062)
                val ownerChanged = composer.i(owner)
                var onDismiss = composer.K()
                if (ownerChanged || onDismiss === l_2.a) {
                    onDismiss = owner::onDismissBottomSheet
                    composer.h0(onDismiss)
                }
                composer.t(false)
                val okay = u_2.j(R.string.okay_bottom, composer)
                composer.V(950427990)
                val ownerChanged2 = composer.i(owner)
                var onDismiss2 = composer.K()
                if (ownerChanged2 || onDismiss2 === l_2.a) {
                    // Both callbacks end up bound to owner.onDismissBottomSheet, so confirming and
                    // dismissing the dialog behave the same.
                    onDismiss2 = owner::onDismissBottomSheet
                    composer.h0(onDismiss2)
                }
                composer.t(false)
                // No cancel label is passed, so the dialog receives only the single okay_bottom
                // button text.
                Dialogs.MessageDialog(title, text, okay, onDismiss as () -> Unit, onDismiss2 as () -> Unit, null, null, composer, 0, 96)
                return Unit
            }
        }
    }
}
