// Stand-in for Room's TableInfo.Column under a made-up name: the real class, served by room-runtime.
package db.table

typealias ColumnSchema = androidx.room.util.TableInfo.Column
