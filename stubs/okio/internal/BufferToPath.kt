// Stands in for okio's internal Buffer.toPath (not callable from outside okio): parses the buffer's
// text as a path, as okio's own String.toPath does through the same function.
package okio.internal

import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath

fun Buffer.toPath(normalize: Boolean): Path = readUtf8().toPath(normalize)
