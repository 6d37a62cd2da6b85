/*
 * Turns each bottom-sheet config into its matching child for the slot in RootComponent. Every
 * branch asks Koin, through rootComponent, for a picker component. It passes parameters built by
 * invoking a BottomSheetChildFactory with the child context, the config, rootComponent as
 * navigator and a distinct type value. The result is then wrapped in the child class for that
 * config.
 */
package app.userprofile

import app.picker.PickerComponent
import com.arkivanov.decompose.ComponentContext
import app.health.ui.HeightPickerComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder

/**
 * Implemented as a function type so an instance can be passed straight to childSlot as its
 * childFactory.
 */
internal class ChildComponentFactory(private val rootComponent: RootComponent) :
    (BottomSheetConfig, ComponentContext) -> BottomSheetChild {
    /**
     * The when has no else branch, so a new config subtype needs its own branch here or the code
     * will not compile.
     */
    override fun invoke(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): BottomSheetChild =
        when (config) {
            is AgePickerConfig -> {
                val component = rootComponent.get<PickerComponent> {
                    BottomSheetChildFactory(
                            childContext = componentContext,
                            config = config,
                            navigator = rootComponent,
                            type = 0,
                        )() as ParametersHolder
                }
                AgePickerChild(component)
            }

            is GenderPickerConfig -> {
                // The component type requested from get is inferred from the GenderPickerChild
                // constructor parameter.
                GenderPickerChild(
                    component = rootComponent.get {
                        BottomSheetChildFactory(
                                childContext = componentContext,
                                config = config,
                                navigator = rootComponent,
                                type = 1,
                            )() as ParametersHolder
                    }
                )
            }

            is HeightPickerConfig -> {
                val component = rootComponent.get<HeightPickerComponent> {
                    BottomSheetChildFactory(
                            childContext = componentContext,
                            config = config,
                            navigator = rootComponent,
                            type = 2,
                        )() as ParametersHolder
                }
                HeightPickerChild(component)
            }

            is WeightPickerConfig -> {
                WeightPickerChild(
                    component = rootComponent.get {
                        BottomSheetChildFactory(
                                childContext = componentContext,
                                config = config,
                                navigator = rootComponent,
                                type = 3,
                            )() as ParametersHolder
                    })
            }
        }
}
