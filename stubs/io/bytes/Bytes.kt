// Stand-in for Okio's ByteString under another made-up name (io.bytes.Bytes): the real okio.ByteString
// (through io.bytes.ByteString); kind holds the bytes, utf8 their text once known.
package io.bytes

open class Bytes(@JvmField val kind: ByteArray) : ByteString(kind) {
    @JvmField
    var utf8: String? = null
}
