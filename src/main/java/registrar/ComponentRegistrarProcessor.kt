package registrar

/** Marks a class that rewrites the components a registrar lists before they are registered. */
interface ComponentRegistrarProcessor
