package database;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.elritix.data.search.database.AppDataBase;

import app.util.ModelMappersKt;

/**
 * Opens the search history database (search_book_history, search_keyword_history) once per
 * provider, in the style of UserActionDatabaseProvider.
 */
public final class DatabaseProvider {
    public final AppDataBase database;

    public DatabaseProvider(Context context) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        String packageName = context.getPackageName();
        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDataBase.class, packageName + ".search.db");
        builder.fallbackToDestructiveMigration();
        this.database = (AppDataBase) builder.build();
    }
}
