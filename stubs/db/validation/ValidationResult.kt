// Stand-in for Room's RoomOpenDelegate.ValidationResult under a made-up name: the real class.
package db.validation

typealias ValidationResult = androidx.room.RoomOpenDelegate.ValidationResult
