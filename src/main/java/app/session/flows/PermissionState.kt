package app.session.flows

import app.health.steps.HealthRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether all Health Connect permissions are granted, as [checker] last reported (ValueUpdateCoroutine refreshes it). */
internal class PermissionState(val granted: MutableStateFlow<Boolean>, val checker: HealthRepository)
