// Stands in for the image cache's entry metadata (made-up name app.metadata.SnapshotMetadata); nothing reads its members.
package app.metadata

class SnapshotMetadata
