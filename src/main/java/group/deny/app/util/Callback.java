/*
 * Marker type for the parser's link listener; LinkSpan casts it to LinkCallback.
 */
package group.deny.app.util;

public interface Callback {
}
