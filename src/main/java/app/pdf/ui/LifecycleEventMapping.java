/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.pdf.ui;

public abstract class LifecycleEventMapping {
}
