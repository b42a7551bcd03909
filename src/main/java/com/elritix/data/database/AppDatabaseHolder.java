package com.elritix.data.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.util.ModelMappersKt;

public final class AppDatabaseHolder {

    public final AppDatabase database;
    // The same database, under the names the repositories read it by.
    public final AppDatabase appDatabase;
    public final AppDatabase db;

    /**
     * Builds the single database this holder exposes; context must not be null. The file name is
     * the package name plus ".db", so an app in package com.example.app gets com.example.app.db.
     */
    public AppDatabaseHolder(Context context) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        // These four AppDatabaseMigration steps take the schema from version 6 to version 10, one
        // version at a time.
        AppDatabaseMigration popupActMigration = new AppDatabaseMigration(0);
        AppDatabaseMigration favTimeMigration = new AppDatabaseMigration(1);
        AppDatabaseMigration isGiveMigration = new AppDatabaseMigration(2);
        AppDatabaseMigration userActionMigration = new AppDatabaseMigration(3);
        // The fifth step of the same class adds floatDialogClose to user_action_show_time.
        AppDatabaseMigration floatDialogCloseMigration = new AppDatabaseMigration(4);


        String packageName = context.getPackageName();


        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, packageName + ".db");
        // Every migration is added to the builder before the database is obtained from it, so the
        // built instance has the full set.
        builder.addMigrations(popupActMigration);
        builder.addMigrations(favTimeMigration);
        builder.addMigrations(isGiveMigration);
        builder.addMigrations(userActionMigration);
        builder.addMigrations(floatDialogCloseMigration);
        // The schema steps past AppDatabaseMigration's five are not in the sources, so an older
        // database without a full path to the current version is rebuilt empty.
        builder.fallbackToDestructiveMigration();

        database = (AppDatabase) builder.build();
        appDatabase = database;
        db = database;
    }

    // The database's background executor, where the download workers queue their SyncTask.
    public final java.util.concurrent.Executor getExecutor() {
        return database.getQueryExecutor();
    }
}
