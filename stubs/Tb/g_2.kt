// Stand-in for kotlinx.serialization's SerialName annotation under its shrunk name: the real annotation.
package Tb

typealias g_2 = kotlinx.serialization.SerialName
