// Stand-in for Room's EntityUpsertAdapter under its shrunk name: holds the insert and update halves
// of an upsert.
package Xb

class s_2(
    @JvmField val serializer: t6.AssetDownloadSerializer,
    @JvmField val binder: t.AssetDownloadBinder,
    @JvmField val flag: Boolean,
)
