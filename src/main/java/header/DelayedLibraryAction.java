package header;

import java.io.IOException;

/**
 * Runs one header parser over a source the implementor holds and gives the parsed value.
 */
public interface DelayedLibraryAction
{
  int apply(HeaderParser parser) throws IOException;
}
