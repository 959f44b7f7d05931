package request

/** The container a component factory is handed when it makes its instance. */
interface RequestTask
