package reader.text;

/**
 * What a reader page shows: laid-out text (TextPage) or nothing of its own (TextPlaceholder).
 */
public abstract class Page {
}
