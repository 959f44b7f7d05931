// Stand-in for an AppCompat interface under its shrunk name (c_2) that calendar.CalendarItemStyle
// implements; the first commit calls none of its members.
package androidx.appcompat.app

interface c_2
