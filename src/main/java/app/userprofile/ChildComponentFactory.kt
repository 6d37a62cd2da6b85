package app.userprofile

import agepicker.AgePickerComponent
import com.arkivanov.decompose.ComponentContext
import heightpicker.HeightPickerComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Builds the sheet child for each config. Components are resolved through Koin via the root
 * component. The when expression must be exhaustive over BottomSheetConfig, so a new config
 * subtype needs a branch here.
 */
internal class ChildComponentFactory(private val rootComponent: RootComponent) :
    (BottomSheetConfig, ComponentContext) -> BottomSheetChild {
    override fun invoke(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): BottomSheetChild =
        when (config) {
            is AgePickerConfig -> {
                // Each picker gets its own child context, its config and the root, all wrapped in
                // one Koin parameter.
                val component = rootComponent.get<AgePickerComponent> {
                    parametersOf(
                        BottomSheetChildFactory(
                            componentContext = componentContext,
                            config = config,
                            rootComponent = rootComponent,
                        )
                    )
                }
                BottomSheetChild.AgePickerChild(component)
            }

            is GenderPickerConfig -> {
                BottomSheetChild.GenderPickerChild(
                    component = rootComponent.get {
                        parametersOf(
                            BottomSheetChildFactory(
                                componentContext = componentContext,
                                config = config,
                                rootComponent = rootComponent,
                            )
                        )
                    }
                )
            }

            is HeightPickerConfig -> {
                val component = rootComponent.get<HeightPickerComponent> {
                    parametersOf(
                        BottomSheetChildFactory(
                            componentContext = componentContext,
                            config = config,
                            rootComponent = rootComponent,
                        )
                    )
                }
                BottomSheetChild.HeightPickerChild(component)
            }

            is WeightPickerConfig -> {
                BottomSheetChild.WeightPickerChild(
                    component = rootComponent.get {
                        parametersOf(
                            BottomSheetChildFactory(
                                componentContext = componentContext,
                                config = config,
                                rootComponent = rootComponent,
                            )
                        )
                    })
            }
        }
}
