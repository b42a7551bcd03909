/*
 * Opens the app's Room database for user actions, stored in a file named after the package plus a
 * fixed suffix. The builder gets one migration and falls back to a destructive rebuild. A schema
 * change with no matching migration therefore wipes the stored data instead of failing.
 */
package userdb;

import android.content.Context;

import androidx.room.RoomDatabase;

import com.elritix.data.database.AppDatabaseMigration;
import com.elritix.data.useraction.database.AppDatabase;

import app.util.ModelMappersKt;

public final class UserActionDatabaseProvider {
    public final AppDatabase database;

    public UserActionDatabaseProvider(Context context) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        AppDatabaseMigration appDatabaseMigration = new AppDatabaseMigration(4);
        String packageName = context.getPackageName();
        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, packageName + ".user.action.db");
        builder.addMigrations(appDatabaseMigration);
        builder.fallbackToDestructiveMigration();
        this.database = (AppDatabase) builder.build();
    }
}
