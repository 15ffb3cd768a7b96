/*
 * Holds one process-wide Room database for pending tasks and hands out its PendingTaskDao.
 * getInstance builds the database on the first call and returns the same object afterwards.
 * buildDatabase registers the schema steps that Room runs when it opens a file with an older
 * version.
 */
package com.alrelio.cloud.task;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class TaskDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "room_demo";
    /**
     * volatile so that a thread reading a non-null value outside the lock also sees the fully
     * built database.
     */
    private static volatile TaskDatabase sInstance;

    public static TaskDatabase getInstance(Context context) {
        // Only the Context from the first call is used to build; later calls return the same
        // instance whatever Context they pass.
        if (sInstance == null) {
            synchronized (TaskDatabase.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building twice.
                if (sInstance == null) {
                    sInstance = buildDatabase(context);
                }
            }
        }
        return sInstance;
    }

    private static TaskDatabase buildDatabase(Context context) {
        RoomDatabase.Builder<TaskDatabase> builder = Room.databaseBuilder(context, TaskDatabase.class, DATABASE_NAME);
        // allow queries on the main thread
        builder.allowMainThreadQueries();
        RoomDatabase.Callback callback = new RoomDatabase.Callback() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                super.onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                super.onOpen(db);
            }
        };
        builder.addCallback(callback);
        // The first step drops PendingTask together with every stored task and creates it empty,
        // as version 3 has it. The later steps only add columns, so existing rows keep their data.
        builder.addMigrations(new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE PendingTask;");
                // This table has no taskType, payFlag or free column; the steps 3→4, 4→5 and 5→6
                // add them.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PendingTask` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT, `videoPath` TEXT, `name` TEXT, `desc` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `evidenceId` INTEGER NOT NULL, `cosPath` TEXT, `uploadId` TEXT, `uploadUrl` TEXT, `bucket` TEXT, `uploadProcessId` INTEGER NOT NULL)");
            }
        }, new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Existing rows get a NULL payFlag, so hasPaid returns false for them until a paid
                // task is saved with updateTask.
                database.execSQL("alter table PendingTask add column payFlag TEXT");
            }
        }, new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Existing rows get a NULL taskType and read back with null, not the constructor's
                // default.
                database.execSQL("alter table PendingTask add column taskType TEXT");
            }
        }, new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // SQLite refuses to add a NOT NULL column without a default. The default also
                // gives old rows free = 0, which the int field can hold.
                database.execSQL("alter table PendingTask add column free INT NOT NULL DEFAULT 0");
            }
        });
        // build does not open the file; the migrations run when the database is first opened.
        TaskDatabase database = builder.build();
        return database;
    }

    // DAO methods
    public abstract PendingTaskDao taskDao();
}
