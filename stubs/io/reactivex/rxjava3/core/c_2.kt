// Stands in for RxJava's CompletableObserver under its shrunk name (c_2): the real interface.
package io.reactivex.rxjava3.core

interface c_2 : CompletableObserver
