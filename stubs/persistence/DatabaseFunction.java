// Stands in for the data-transport runtime's store function (SQLiteEventStore.Function) under a made-up name: the persistence.RowHandler.
package persistence;

public interface DatabaseFunction extends RowHandler {}
