package com.alrelio.cloud.task;

import a.a.a.a.f.e_2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;

import b.v.g_2;

import java.util.ArrayList;

public abstract class TaskDatabase extends g_2 {

    public static final String DATABASE_NAME = "room_demo";
    private static TaskDatabase sInstance;

    /**
     * The instance is built once on first request. Later calls return it and ignore their context
     * argument.
     */
    public static TaskDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TaskDatabase.class) {
                if (sInstance == null) {
                    sInstance = buildDatabase(context);
                }
            }
        }
        return sInstance;
    }

    private static TaskDatabase buildDatabase(Context context) {
        g_2.a_2 builder = e_2.y(context, TaskDatabase.class, DATABASE_NAME);
        // allow queries on the main thread
        builder.h = true;
        g_2.b_2 callback = new g_2.b_2() {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                super.onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                super.onOpen(db);
            }
        };
        if (builder.d == null) {
            builder.d = new ArrayList<>();
        }
        builder.d.add(callback);
        // The first step drops PendingTask together with every stored task. The later steps only
        // add columns, so existing rows keep their data.
        builder.a(new b.v.n.a_2(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE PendingTask;");
            }
        }, new b.v.n.a_2(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Existing rows get NULL here, so hasPaid() reports false for them.
                database.execSQL("alter table PendingTask add column payFlag TEXT");
            }
        }, new b.v.n.a_2(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Existing rows get a NULL taskType, not "SJLP".
                database.execSQL("alter table PendingTask add column taskType TEXT");
            }
        }, new b.v.n.a_2(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // NOT NULL DEFAULT 0 gives old rows a value that the int field and getInt can
                // hold.
                database.execSQL("alter table PendingTask add column free INT NOT NULL DEFAULT 0");
            }
        });
        TaskDatabase database = (TaskDatabase) builder.b();
        return database;
    }

    // DAO methods
    public abstract PendingTaskDao taskDao();
}
