/*
 * Picks and draws the composable for the signup step held by a navigation child, passing the
 * step's value to the matching UI function. Each of the six step types gets its own branch. Each
 * branch calls V with its own integer key before the UI call and t(false) after it. Any other step
 * still makes that pair of calls and then throws the exception built by C0.d_2().
 */
package app.ui.cards

import Q.Composer
import Q.ComposerImpl
import app.media.Placeholder
import app.navigation.ComponentChild
import app.ui.content.Render
import app.ui.empty.EmptyContent
import app.ui.error.ErrorCard
import app.ui.steps.StepDialog
import app.ui.toggle.ToggleRow
import signup.ContentStep
import signup.DialogStep
import signup.EmptyStep
import signup.ErrorStep
import signup.LoadingStep
import signup.SignupStep
import signup.ToggleStep

/** Renders the composable that matches the step held by a navigation child. */
object StateContentRenderer : (ComponentChild, Composer, Int) -> Unit {
    override fun invoke(child: ComponentChild, composer: Composer, flags: Int) {
        // Throws ClassCastException if the child's instance is not a SignupStep, and the
        // ComposerImpl cast below fails the same way for any other Composer.
        val step = child.instance as SignupStep
        val composer2 = composer as ComposerImpl
        when (step) {
            is LoadingStep -> {
                composer2.V(-516690467)
                Placeholder(step.value, null, composer2, 0)
                composer2.t(false)
            }
            is ErrorStep -> {
                composer2.V(-516565723)
                // Only the error card takes an extra argument: the same DefaultPadding that
                // TitledSection falls back to.
                ErrorCard(step.value, DefaultPadding, null, composer2, 48)
                composer2.t(false)
            }
            is DialogStep -> {
                composer2.V(-516328294)
                StepDialog(step.value, null, composer2, 0)
                composer2.t(false)
            }
            is ToggleStep -> {
                composer2.V(-516198187)
                ToggleRow(step.value, null, composer2, 0)
                composer2.t(false)
            }
            is ContentStep -> {
                composer2.V(-516072482)
                Render(step.value, null, composer2, 0)
                composer2.t(false)
            }
            is EmptyStep -> {
                composer2.V(-515951334)
                EmptyContent(step.value, null, composer2, 0)
                composer2.t(false)
            }
            else -> {
                composer2.V(-570858233)
                composer2.t(false)
                throw C0.d_2()
            }
        }
    }
}
