/*
 * Declares an annotation type that has no elements.
 */
package app.annotation;

public @interface Marker {
}
