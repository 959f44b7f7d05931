// Stand-in for Room's TableInfo.ForeignKey under a made-up name: the real class, served by room-runtime.
package db.table

typealias ForeignKeySchema = androidx.room.util.TableInfo.ForeignKey
