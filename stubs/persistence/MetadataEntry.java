// Stands in for the data-transport runtime's metadata row of a stored event (SQLiteEventStore.Metadata) under a made-up name.
package persistence;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
