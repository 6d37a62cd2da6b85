// Stands for datatransport's Priority.
package events

typealias Priority = com.google.android.datatransport.Priority
