// Stands in for the data-transport runtime's event priority (Priority) under a made-up name.
package model;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
