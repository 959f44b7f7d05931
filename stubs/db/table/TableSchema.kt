// Stand-in for Room's TableInfo under a made-up name: the real class, served by room-runtime.
package db.table

typealias TableSchema = androidx.room.util.TableInfo
