package app.book.db;

import androidx.room.Room;

import binding.ContextBinding;

import com.elritix.data.comment.database.AppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the provider a store was given (the comment store's context binding).
 */
public final class ProviderHolder {
    public Object provider;

    /**
     * The comment store's own database (the comment_like table), built from the bound context on
     * first use, so a store whose likes are never read opens no database.
     */
    public final Lazy<AppDatabase> holder = LazyKt.lazy(() -> Room.databaseBuilder(
            ((ContextBinding) provider).context, AppDatabase.class, "comment.db").build());
}
