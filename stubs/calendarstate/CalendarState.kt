// Stands for Kizitonwose Calendar's CalendarState (the reconstruction's name for x8.k).
package calendarstate

typealias CalendarState = com.kizitonwose.calendar.compose.CalendarState
