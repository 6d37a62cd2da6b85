// Stands for datatransport's Event (payload, priority, product data).
package events

import com.google.android.datatransport.Priority

class TransportEvent(val payload: Any?, val priority: Priority, val productData: Any?)
