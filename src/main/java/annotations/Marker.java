/*
 * Empty annotation type with no members, kept at default class retention.
 */
package annotations;

public @interface Marker {
}
