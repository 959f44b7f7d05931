package app.actions

/** An action picked from a list, handed on unchanged to the list's callback. */
interface Action
