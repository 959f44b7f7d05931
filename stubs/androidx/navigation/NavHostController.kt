// Stands in for androidx.navigation.NavHostController. Instances are made as o2.B_2.
package androidx.navigation

import android.content.Context

open class NavHostController(context: Context) : NavController(context)
