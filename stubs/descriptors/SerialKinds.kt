// Stand-in for kotlinx.serialization.descriptors.SerialKind under a made-up name.
package descriptors

enum class SerialKinds { CONTEXTUAL }
