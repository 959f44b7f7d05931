// Stands in for Room's RoomDatabase.MigrationContainer under its shrunk (merged) name Ua.o_2.
package Ua

class o_2(val kind: Int) : androidx.room.RoomDatabase.MigrationContainer()
