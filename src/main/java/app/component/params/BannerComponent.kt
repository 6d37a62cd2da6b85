package app.component.params

import com.arkivanov.decompose.ComponentContext

/** The Health Connect onboarding banner's component, built by DependencyDefinition(11). */
class BannerComponent(val params: InjectedParams) : ComponentContext by params.componentContext
