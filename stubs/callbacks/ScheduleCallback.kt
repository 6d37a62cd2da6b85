// Stands for datatransport's TransportScheduleCallback; R8 merged the callbacks into one class
// picked by kind (every kind used here ignores the outcome).
package callbacks

import com.google.android.datatransport.TransportScheduleCallback

class ScheduleCallback(val kind: Int) : TransportScheduleCallback {
    override fun onSchedule(error: Exception?) = Unit
}
