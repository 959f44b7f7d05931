// Stand-in for Okio's ByteString under a made-up name (io.bytes.Bytes): kind holds the bytes, utf8
// their text once known.
package io.bytes

open class Bytes(@JvmField val kind: ByteArray) {
    @JvmField
    var utf8: String? = null
}
