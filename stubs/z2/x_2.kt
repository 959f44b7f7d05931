// Stand-in for Room's RoomDatabase under its shrunk name: the real class, served by room-runtime.
package z2

import androidx.room.RoomDatabase

abstract class x_2 : RoomDatabase()
