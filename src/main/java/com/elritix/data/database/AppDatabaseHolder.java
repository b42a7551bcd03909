package com.elritix.data.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.work.impl.c0_2;
import androidx.work.impl.d0_2;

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
        d0_2 migration29 = new d0_2(29);
        // These four AppDatabaseMigration steps take the schema from version 6 to version 10, one
        // version at a time.
        AppDatabaseMigration popupActMigration = new AppDatabaseMigration(0);
        AppDatabaseMigration favTimeMigration = new AppDatabaseMigration(1);
        AppDatabaseMigration isGiveMigration = new AppDatabaseMigration(2);
        AppDatabaseMigration userActionMigration = new AppDatabaseMigration(3);
        d0_2 migration4 = new d0_2(4);
        d0_2 migration5 = new d0_2(5);
        d0_2 migration6 = new d0_2(6);
        d0_2 migration7 = new d0_2(7, 0);
        d0_2 migration8 = new d0_2(8);
        d0_2 migration9 = new d0_2(9);
        d0_2 migration10 = new d0_2(10, (Object) null);
        d0_2 migration11 = new d0_2(11, (android.support.v4.media.session.a) null);
        d0_2 migration12 = new d0_2(12, (c0_2) null);
        d0_2 migration13 = new d0_2(13);
        d0_2 migration15 = new d0_2(15);
        d0_2 migration16 = new d0_2(16);
        d0_2 migration17 = new d0_2(17);
        d0_2 migration18 = new d0_2(18);
        d0_2 migration19 = new d0_2(19);
        d0_2 migration20 = new d0_2(20);
        d0_2 migration21 = new d0_2(21);
        d0_2 migration22 = new d0_2(22);
        d0_2 migration23 = new d0_2(23);
        d0_2 migration24 = new d0_2(24);
        d0_2 migration26 = new d0_2(26);


        String packageName = context.getPackageName();


        RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, packageName + ".db");
        // Every migration is added to the builder before the database is obtained from it, so the
        // built instance has the full set.
        builder.addMigrations(migration29);
        builder.addMigrations(popupActMigration);
        builder.addMigrations(favTimeMigration);
        builder.addMigrations(isGiveMigration);
        builder.addMigrations(userActionMigration);
        builder.addMigrations(migration4);
        builder.addMigrations(migration5);
        builder.addMigrations(migration6);
        builder.addMigrations(migration7);
        builder.addMigrations(migration8);
        builder.addMigrations(migration9);
        builder.addMigrations(migration10);
        builder.addMigrations(migration11);
        builder.addMigrations(migration12);
        builder.addMigrations(migration13);
        builder.addMigrations(migration15);
        builder.addMigrations(migration16);
        builder.addMigrations(migration17);
        builder.addMigrations(migration18);
        builder.addMigrations(migration19);
        builder.addMigrations(migration20);
        builder.addMigrations(migration21);
        builder.addMigrations(migration22);
        builder.addMigrations(migration23);
        builder.addMigrations(migration24);
        builder.addMigrations(migration26);
        builder.fallbackToDestructiveMigration();

        database = (AppDatabase) builder.build();
        appDatabase = database;
        db = database;
    }
}
