package com.elritix.data.comment.database;

import androidx.room.RoomDatabase;

import app.holder.TypedHolder;

/**
 * Room database that exposes only the comment DAO; AppDatabase_Impl supplies it.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract TypedHolder commentDao();

    /** The comment DAO under the name the like lookup calls. */
    public final TypedHolder commentLikeDao() {
        return commentDao();
    }
}
