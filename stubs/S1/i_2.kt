// Stand-in for androidx.datastore.core.StorageConnection under its shrunk name (S1.i_2): the open connection to a
// store's file.
package S1

interface i_2 : java.io.Closeable
