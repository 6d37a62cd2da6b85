// Stands for datatransport's Event (payload, priority, product data).
package events

class TransportEvent(val payload: Any?, val priority: Priority, val productData: Any?)
