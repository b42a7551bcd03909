package readertheme;

import group.deny.reader.config.ReaderTheme;

/** A reader theme whose background is a texture image rather than a plain colour. */
public interface TextureTheme extends ReaderTheme {
}
