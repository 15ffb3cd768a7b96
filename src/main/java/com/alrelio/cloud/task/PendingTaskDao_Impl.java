/*
 * Implements PendingTaskDao on a RoomDatabase by mapping PendingTask fields to and from the
 * PendingTask table columns. The constructor builds four reusable statements: insert-or-replace,
 * delete by _id, update by _id and delete by evidenceId. Each write method runs its statement
 * inside a transaction on the shared __db, while the two row queries read a cursor field by field
 * into new PendingTask objects. Every method first asserts it is not inside a suspending
 * transaction. Every cursor and acquired statement is released in a finally block, so a failed
 * read or write does not leak them.
 */
package com.alrelio.cloud.task;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingTaskDao_Impl implements PendingTaskDao {
  // The database that every statement and transaction here runs on; each adapter below is built
  // against it.
  private final RoomDatabase __db;

  // Writes one row per entity and replaces any row that has the same _id.
  private final EntityInsertionAdapter<PendingTask> __insertionAdapterOfPendingTask;

  // Deletes rows by _id alone; no other field of the entity is compared.
  private final EntityDeletionOrUpdateAdapter<PendingTask> __deletionAdapterOfPendingTask;

  // Overwrites every column of the row whose _id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<PendingTask> __updateAdapterOfPendingTask;

  // Prepared once and reused. It must be acquired before binding and released after use, as
  // deleteTaskByEvidenceId does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTaskByEvidenceId;

  public PendingTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingTask = new EntityInsertionAdapter<PendingTask>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new _id, while any other id
        // is kept and OR REPLACE overwrites an existing row with that _id. Example: a new task
        // with id 0 gets the next row id, while a task read back with id 5 replaces row 5 in full.
        return "INSERT OR REPLACE INTO `PendingTask` (`_id`,`taskId`,`taskType`,`videoPath`,`name`,`desc`,`address`,`latitude`,`longitude`,`evidenceId`,`cosPath`,`uploadId`,`uploadUrl`,`bucket`,`uploadProcessId`,`payFlag`,`free`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingTask value) {
        // Bind indexes follow the column list in the query above, so adding or reordering a column
        // means changing both together. Nullable object fields bind as SQL NULL, while the
        // primitive fields id, evidenceId, uploadProcessId and free always bind as numbers.
        stmt.bindLong(1, value.id);
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
        if (value.taskType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.taskType);
        }
        if (value.videoPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.videoPath);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.desc);
        }
        if (value.address == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.address);
        }
        // Boxed Doubles let a missing coordinate stay NULL in the table instead of 0.0.
        if (value.latitude == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.longitude);
        }
        stmt.bindLong(10, value.evidenceId);
        if (value.cosPath == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.cosPath);
        }
        if (value.uploadId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uploadId);
        }
        if (value.uploadUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.uploadUrl);
        }
        if (value.bucket == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bucket);
        }
        stmt.bindLong(15, value.uploadProcessId);
        if (value.payFlag == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.payFlag);
        }
        stmt.bindLong(17, value.free);
      }
    };
    this.__deletionAdapterOfPendingTask = new EntityDeletionOrUpdateAdapter<PendingTask>(__db) {
      @Override
      public String createQuery() {
        // Only _id is bound, so a task whose id was never set (0) deletes nothing.
        return "DELETE FROM `PendingTask` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingTask value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfPendingTask = new EntityDeletionOrUpdateAdapter<PendingTask>(__db) {
      @Override
      public String createQuery() {
        // _id is both set (index 1) and matched in WHERE (index 18), and both take value.id, so
        // this statement never changes a row's key. OR ABORT makes a constraint failure abort this
        // statement instead of replacing rows.
        return "UPDATE OR ABORT `PendingTask` SET `_id` = ?,`taskId` = ?,`taskType` = ?,`videoPath` = ?,`name` = ?,`desc` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`evidenceId` = ?,`cosPath` = ?,`uploadId` = ?,`uploadUrl` = ?,`bucket` = ?,`uploadProcessId` = ?,`payFlag` = ?,`free` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingTask value) {
        stmt.bindLong(1, value.id);
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
        if (value.taskType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.taskType);
        }
        if (value.videoPath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.videoPath);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        if (value.desc == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.desc);
        }
        if (value.address == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.address);
        }
        if (value.latitude == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.longitude);
        }
        stmt.bindLong(10, value.evidenceId);
        if (value.cosPath == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.cosPath);
        }
        if (value.uploadId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.uploadId);
        }
        if (value.uploadUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.uploadUrl);
        }
        if (value.bucket == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.bucket);
        }
        stmt.bindLong(15, value.uploadProcessId);
        if (value.payFlag == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.payFlag);
        }
        stmt.bindLong(17, value.free);
        // WHERE key: when no row has this id, nothing is updated and updateTask returns 0.
        stmt.bindLong(18, value.id);
      }
    };
    this.__preparedStmtOfDeleteTaskByEvidenceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this evidenceId, not just the newest one that
        // queryTaskByEvidenceId returns.
        final String _query = "DELETE FROM PendingTask WHERE evidenceId = ?";
        return _query;
      }
    };
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM PendingTask";
    // RoomSQLiteQuery objects are pooled, so this acquire is matched by the release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table; if the cursor still comes back empty, the
      // result stays 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllTasks(List<PendingTask> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each task by its _id inside one transaction. Success is marked only after all
      // deletes return, so a failure part way rolls every delete back.
      __deletionAdapterOfPendingTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTask(PendingTask... PendingTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same steps as deleteAllTasks for a varargs array. Tasks whose id matches no row are passed
      // over without error.
      __deletionAdapterOfPendingTask.handleMultiple(PendingTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteTaskByEvidenceId(long evidenceId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and handed back in finally even
    // if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTaskByEvidenceId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, evidenceId);
    __db.beginTransaction();
    try {
      // Number of rows removed; 0 when no task has this evidenceId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTaskByEvidenceId.release(_stmt);
    }
  }

  @Override
  public long insertTask(PendingTask task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite assigned or kept. The id is not written back into task, so
      // a caller that later updates or deletes this task must first set task.id from the result.
      long _result = __insertionAdapterOfPendingTask.insertAndReturnId(task);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PendingTask> queryAllTask() {
    // Descending _id puts rows inserted with id 0 newest first, since SQLite gives them increasing
    // ids.
    final String _sql = "SELECT * FROM PendingTask order by _id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so the mapping does not depend on the
      // column order of SELECT *. A missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfEvidenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "evidenceId");
      final int _cursorIndexOfCosPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cosPath");
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfUploadProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProcessId");
      final int _cursorIndexOfPayFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "payFlag");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<PendingTask> _result = new ArrayList<PendingTask>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingTask _item;
        // The constructor presets taskType, but the lines below overwrite it with the stored
        // value. That value is null for rows that existed before the taskType column was added.
        _item = new PendingTask();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.taskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.taskType = _cursor.getString(_cursorIndexOfTaskType);
        _item.videoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        // The isNull check keeps a stored NULL as a null Double, since getDouble alone would
        // return 0.0.
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _item.latitude = null;
        } else {
          _item.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _item.longitude = null;
        } else {
          _item.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item.evidenceId = _cursor.getLong(_cursorIndexOfEvidenceId);
        _item.cosPath = _cursor.getString(_cursorIndexOfCosPath);
        _item.uploadId = _cursor.getString(_cursorIndexOfUploadId);
        _item.uploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        _item.bucket = _cursor.getString(_cursorIndexOfBucket);
        _item.uploadProcessId = _cursor.getInt(_cursorIndexOfUploadProcessId);
        _item.payFlag = _cursor.getString(_cursorIndexOfPayFlag);
        _item.free = _cursor.getInt(_cursorIndexOfFree);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PendingTask queryTaskByEvidenceId(long evidenceId) {
    // When several rows share the evidenceId, descending _id order plus moveToFirst returns only
    // the newest one.
    final String _sql = "SELECT * FROM PendingTask WHERE evidenceId = ? order by _id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, evidenceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "taskType");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoPath");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfEvidenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "evidenceId");
      final int _cursorIndexOfCosPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cosPath");
      final int _cursorIndexOfUploadId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadId");
      final int _cursorIndexOfUploadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrl");
      final int _cursorIndexOfBucket = CursorUtil.getColumnIndexOrThrow(_cursor, "bucket");
      final int _cursorIndexOfUploadProcessId = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadProcessId");
      final int _cursorIndexOfPayFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "payFlag");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final PendingTask _result;
      if(_cursor.moveToFirst()) {
        _result = new PendingTask();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.taskId = _cursor.getString(_cursorIndexOfTaskId);
        _result.taskType = _cursor.getString(_cursorIndexOfTaskType);
        _result.videoPath = _cursor.getString(_cursorIndexOfVideoPath);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.desc = _cursor.getString(_cursorIndexOfDesc);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _result.latitude = null;
        } else {
          _result.latitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _result.longitude = null;
        } else {
          _result.longitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _result.evidenceId = _cursor.getLong(_cursorIndexOfEvidenceId);
        _result.cosPath = _cursor.getString(_cursorIndexOfCosPath);
        _result.uploadId = _cursor.getString(_cursorIndexOfUploadId);
        _result.uploadUrl = _cursor.getString(_cursorIndexOfUploadUrl);
        _result.bucket = _cursor.getString(_cursorIndexOfBucket);
        _result.uploadProcessId = _cursor.getInt(_cursorIndexOfUploadProcessId);
        _result.payFlag = _cursor.getString(_cursorIndexOfPayFlag);
        _result.free = _cursor.getInt(_cursorIndexOfFree);
      } else {
        // No row with this evidenceId, so callers get null rather than an empty task.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateTask(PendingTask PendingTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows changed, 0 when no row has this id; the transaction
      // commits in both cases.
      _total += __updateAdapterOfPendingTask.handle(PendingTask);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
