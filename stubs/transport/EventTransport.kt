// Stands for datatransport's Transport as the billing logger uses it.
package transport

import callbacks.ScheduleCallback
import events.TransportEvent

interface EventTransport {
    fun schedule(event: TransportEvent, callback: ScheduleCallback)
}
