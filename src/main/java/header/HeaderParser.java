package header;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one value (such as the orientation) from an image header in the stream, borrowing buffers
 * from the pool.
 */
public interface HeaderParser
{
  int parse(InputStream stream, ArrayPool pool) throws IOException;
}
