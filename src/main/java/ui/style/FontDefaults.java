/*
 * Exposes MainDispatcher.context as defaultFont; reading Dispatchers.dispatcher first makes the
 * JVM initialize Dispatchers before that context is read.
 */
package ui.style;

import coroutines.Dispatchers;

import context.CoroutineContext;

import dispatch.MainDispatcher;

import scheduling.CoroutineDispatcher;

public abstract class FontDefaults {
    public static final CoroutineContext defaultFont;

    static {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.dispatcher;
        defaultFont = MainDispatcher.context;
    }
}
