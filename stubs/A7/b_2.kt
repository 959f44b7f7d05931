// Stands in for Firebase components' Provider (shrunk A7.b_2): the javax Provider.
package A7

interface b_2<T> : javax.inject.Provider<T>
