package userdb;

import android.content.Context;

import androidx.room.a0_2;

import com.elritix.data.database.AppDatabaseMigration;
import com.elritix.data.useraction.database.AppDatabase;

import app.util.ModelMappersKt;

public final class UserActionDatabaseProvider {
    public final AppDatabase database;

    public UserActionDatabaseProvider(Context context) {
        ModelMappersKt.requireParameterNotNull(context, "context");
        AppDatabaseMigration appDatabaseMigration = new AppDatabaseMigration(4);
        String packageName = context.getPackageName();
        a0_2 builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, packageName + ".user.action.db");
        builder.a(appDatabaseMigration);
        builder.c();
        this.database = (AppDatabase) builder.b();
    }
}
