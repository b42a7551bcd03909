package com.elritix.data.database;

import android.content.Context;

import androidx.room.a0_2;
import androidx.work.impl.c0_2;
import androidx.work.impl.d0_2;

import app.util.ModelMappersKt;

public final class AppDatabaseHolder {

    public final AppDatabase database;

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


        a0_2 builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, packageName + ".db");
        // Every migration is added to the builder before the database is obtained from it, so the
        // built instance has the full set.
        builder.a(migration29);
        builder.a(popupActMigration);
        builder.a(favTimeMigration);
        builder.a(isGiveMigration);
        builder.a(userActionMigration);
        builder.a(migration4);
        builder.a(migration5);
        builder.a(migration6);
        builder.a(migration7);
        builder.a(migration8);
        builder.a(migration9);
        builder.a(migration10);
        builder.a(migration11);
        builder.a(migration12);
        builder.a(migration13);
        builder.a(migration15);
        builder.a(migration16);
        builder.a(migration17);
        builder.a(migration18);
        builder.a(migration19);
        builder.a(migration20);
        builder.a(migration21);
        builder.a(migration22);
        builder.a(migration23);
        builder.a(migration24);
        builder.a(migration26);
        builder.c();

        database = (AppDatabase) builder.b();
    }
}
