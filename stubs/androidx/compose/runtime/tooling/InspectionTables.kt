// Stand-in for androidx.compose.runtime.tooling's InspectionTablesKt: the set of compositions an
// inspector reads, null where none is kept.
@file:JvmName("InspectionTablesKt")
package androidx.compose.runtime.tooling

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalInspectionTables: ProvidableCompositionLocal<MutableSet<CompositionData>?> =
    staticCompositionLocalOf { null }
