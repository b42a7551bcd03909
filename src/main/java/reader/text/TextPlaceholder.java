/*
 * A Page subtype that adds no fields or behaviour.
 */
package reader.text;

public final class TextPlaceholder extends Page {
}
