// Stand-in for Room's TableInfo.Index under a made-up name: the real class, served by room-runtime.
package db.table

typealias IndexSchema = androidx.room.util.TableInfo.Index
