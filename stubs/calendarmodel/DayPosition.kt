// Stands for Kizitonwose Calendar's DayPosition (the reconstruction's name for y8.c_2): InDate, MonthDate, OutDate.
package calendarmodel

typealias DayPosition = com.kizitonwose.calendar.core.DayPosition
