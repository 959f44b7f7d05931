// Stands in for the data-transport runtime's SQLite store function (SQLiteEventStore.Function) under a made-up name: one step applied to a database or a cursor, as store.StoreFunction.
package persistence;

import store.StoreFunction;

public interface RowHandler extends StoreFunction<Object, Object> {
}
