/*
 * Builds the SQLite open helper around a RoomOpenHelper delegate. The delegate creates the tables
 * on first open, drops them on a destructive migration, and records the database and starts change
 * tracking on each open. Each hook then forwards to every registered callback. clearAllTables
 * empties the table off the main thread, and taskDao hands out a single DAO built on first use.
 */
package com.alrelio.cloud.task;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The implementation Room.databaseBuilder looks up for TaskDatabase: version 6, one PendingTask
 * table. RoomOpenHelper keeps the identity hash in room_master_table and runs the migrations.
 */
public final class TaskDatabase_Impl extends TaskDatabase {
    /**
     * Volatile, so the DAO built inside the lock in taskDao is fully visible to threads that read
     * it without locking.
     */
    private volatile PendingTaskDao _pendingTaskDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // evidenceId, uploadProcessId and free are NOT NULL integers, and every other
                // column except _id may be null. Any column change needs a new version number and
                // a matching identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingTask` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT, `taskType` TEXT, `videoPath` TEXT, `name` TEXT, `desc` TEXT, `address` TEXT, `latitude` REAL, `longitude` REAL, `evidenceId` INTEGER NOT NULL, `cosPath` TEXT, `uploadId` TEXT, `uploadUrl` TEXT, `bucket` TEXT, `uploadProcessId` INTEGER NOT NULL, `payFlag` TEXT, `free` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id makes INSERT OR REPLACE overwrite the single hash row instead
                // of adding rows; the hash must equal the one passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b9e20e6ea3ffda2859f1288ed390c05e')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PendingTask`");
                // After the drop, each registered callback is told about the destructive
                // migration.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables, so callbacks see the new tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored before the invalidation tracker is initialised on
                // it. Callbacks run last, once tracking is ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Always reports the schema as valid, so no table check runs when the database
                // opens.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b9e20e6ea3ffda2859f1288ed390c05e", "b9e20e6ea3ffda2859f1288ed390c05e");
        // The file name and context come from the builder's configuration, and the callback is the
        // Room delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers of PendingTask are notified after writes to that table.
        return new InvalidationTracker(this, "PendingTask");
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PendingTask`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally rolls the delete back unless it was marked successful.
            super.endTransaction();
            // Forces the write-ahead log into the main file; the cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PendingTaskDao taskDao() {
        // Fast path without locking once the DAO exists.
        if (_pendingTaskDao != null) {
            return _pendingTaskDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two racing threads still build only one DAO.
            if (_pendingTaskDao == null) {
                _pendingTaskDao = new PendingTaskDao_Impl(this);
            }
            return _pendingTaskDao;
        }
    }
}
