/*
 * Defines the manual Room schema steps, one per index, each an upgrade from one version to the
 * next. The constructor works out the start version from the index and passes it with the
 * following version to Migration, so Room can pick the instance it needs while upgrading an old
 * file. migrate then runs the SQL for that same index.
 */
package com.elritix.data.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabaseMigration extends Migration {

    public final int index;

    public AppDatabaseMigration(int index) {
        // The versions come from a static helper because the superclass call must run before
        // this.index is set: index 1 gives Migration(7, 8).
        super(startVersion(index), startVersion(index) + 1);
        this.index = index;
    }

    // Schema version each index migrates from; the target version is always the next one.
    private static int startVersion(int index) {
        switch (index) {
            case 1:
                return 7;
            case 2:
                return 8;
            case 3:
                return 9;
            case 4:
                return 2;
            default:
                return 6;
        }
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // Each index runs its own statements; the ALTERs add NOT NULL columns with default 0,
        // which gives every existing row a 0.
        switch (index) {
            case 0:
                database.execSQL("CREATE TABLE IF NOT EXISTS `PopupActEntity` (`id` INTEGER NOT NULL, `popPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `icon` TEXT NOT NULL, `cancelRectF` TEXT NOT NULL, `confirmRectF` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                break;
            case 1:
                database.execSQL("alter table library add column `favTime` INTEGER NOT NULL default 0");
                // The view is dropped before it is recreated, since CREATE VIEW without IF NOT
                // EXISTS fails while the name is taken.
                database.execSQL("DROP VIEW `extend_book`");
                database.execSQL("CREATE VIEW `extend_book` AS select * from library inner join book on library.bookId =book.bookId");
                break;
            case 2:
                database.execSQL("alter table library add column `isGive` INTEGER NOT NULL default 0");
                break;
            case 3:
                database.execSQL("alter table user add column `dedicated_premium` INTEGER NOT NULL default 0");
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_action_show_time` (`id` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                break;
            default:
                database.execSQL("alter table user_action_show_time add column `floatDialogClose` INTEGER NOT NULL default 0");
                break;
        }
    }
}
