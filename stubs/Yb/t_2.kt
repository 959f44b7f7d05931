// Stand-in for kotlinx-serialization-json's JsonNames annotation under its shrunk name (Yb.t_2).
package Yb

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias t_2 = kotlinx.serialization.json.JsonNames
