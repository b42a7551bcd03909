package fontprovider;

import android.database.Cursor;
import android.net.Uri;

/**
 * A query against a font provider, closed when the caller is done with it.
 */
public interface ProviderQuery {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
