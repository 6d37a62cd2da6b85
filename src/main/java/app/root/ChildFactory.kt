/*
 * Builds the Koin parameter holder for one root child. RootComponent.child passes a ChildFactory
 * as the parameters lambda of get, and the variant picks which params object is built. Each params
 * bundle carries the child's ComponentContext plus callbacks that route back into the
 * RootComponent. For restore password the callback is the stack's pop; for every other bundle they
 * are RouteCallback instances keyed by a number.
 */
package app.root

import activity.calendar.ComponentDependencies
import app.personaldata.ChangeNameParams
import app.personaldata.InjectedParams as InfoParams
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.pop
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import login.LogInParams as LoginParams
import onboarding.InjectedParams as SignUpParams
import restorepassword.InjectedParams as RestorePasswordParams

// The bundles, by the component that takes them: 0 change name, 1 calendar, 2 personal data, 3 log
// in, 4 Welcome, else restore password.

class ChildFactory(
    val componentContext: ComponentContext,
    val rootComponent: RootComponent,
    val variant: Int,
) : () -> ParametersHolder {
    /**
     * Koin calls this when it resolves the component, and each call builds a new params object and
     * new callbacks.
     */
    override fun invoke(): ParametersHolder {
        return when (variant) {
            0 -> {
                // Every branch wraps exactly one params object in an Array<Any> and spreads it
                // into parametersOf, so the holder carries a single value at index 0.
                val arrayOfAny = arrayOf<Any>(
                    ChangeNameParams(
                        componentContext,
                        RouteCallback(rootComponent, 12)
                    )
                )
                parametersOf(*arrayOfAny)
            }

            1 -> {
                val arrayOfAny2 = arrayOf<Any>(
                    ComponentDependencies(
                        componentContext,
                        RouteCallback(rootComponent, 4)
                    )
                )
                parametersOf(*arrayOfAny2)
            }

            2 -> {
                val arrayOfAny3 = arrayOf<Any>(
                    InfoParams(
                        componentContext,
                        RouteCallback(rootComponent, 9),
                        RouteCallback(rootComponent, 10)
                    )
                )
                parametersOf(*arrayOfAny3)
            }

            3 -> {
                val arrayOfAny4 = arrayOf<Any>(
                    LoginParams(
                        componentContext,
                        RouteCallback(rootComponent, 5),
                        RouteCallback(rootComponent, 6),
                        RouteCallback(rootComponent, 7),
                        RouteCallback(rootComponent, 8)
                    )
                )
                parametersOf(*arrayOfAny4)
            }

            4 -> {
                val arrayOfAny5 = arrayOf<Any>(
                    SignUpParams(
                        componentContext,
                        RouteCallback(rootComponent, 13),
                        RouteCallback(rootComponent, 14),
                        RouteCallback(rootComponent, 15),
                        RouteCallback(rootComponent, 16)
                    )
                )
                parametersOf(*arrayOfAny5)
            }

            else -> {
                // Any variant other than 0 to 4 lands here, and RootComponent passes 5. The back
                // action is a bound reference to pop on the shared stateSource, so it pops
                // whatever child is on top when it runs.
                val arrayOfAny6 = arrayOf<Any>(
                    RestorePasswordParams(
                        componentContext,
                        rootComponent.stateSource::pop
                    )
                )
                parametersOf(*arrayOfAny6)
            }
        }
    }
}
