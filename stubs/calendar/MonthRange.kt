// Stands for Kizitonwose Calendar's VisibleItemState (internal to the library): the first visible
// item's index and scroll offset.
package calendar

class MonthRange(val firstVisibleItemIndex: Int, val firstVisibleItemScrollOffset: Int)
