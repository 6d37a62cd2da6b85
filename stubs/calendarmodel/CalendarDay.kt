// Stands for Kizitonwose Calendar's CalendarDay (the reconstruction's name for y8.a_2): date and position.
package calendarmodel

typealias CalendarDay = com.kizitonwose.calendar.core.CalendarDay
