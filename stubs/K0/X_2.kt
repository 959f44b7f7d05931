// Stands in for Room's InvalidationTracker under its shrunk name (K0.X_2): the real class.
package K0

typealias X_2 = androidx.room.InvalidationTracker
