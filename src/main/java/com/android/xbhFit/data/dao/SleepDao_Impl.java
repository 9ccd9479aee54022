/*
 * Implements SleepDao against the `sleep` table. The constructor prepares one insertion adapter
 * whose SQL and bind order fix the column positions, and insert runs that adapter inside a
 * transaction. getAll and observerRange run SELECT * statements and share __readAll, which turns
 * cursor rows into SleepEntity objects. observerRange hands its statement to the invalidation
 * tracker, which reruns it whenever `sleep` changes, so the statement lives as long as the
 * returned LiveData.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xbhFit.data.entity.SleepEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDao_Impl implements SleepDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SleepEntity> __insertionAdapterOfSleepEntity;

  public SleepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepEntity = new EntityInsertionAdapter<SleepEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id; any other id
        // makes OR REPLACE overwrite the row with that id. Example: a fresh entity with id 0 adds
        // a row, while one read back with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `sleep` (`data`,`uid`,`id`,`anchor`,`beginTime`,`endTime`,`source`,`upload`) VALUES (?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepEntity value) {
        // Placeholders are 1-based and follow the column list of createQuery, so reordering one
        // means reordering the other; nullable fields bind NULL explicitly.
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, value.getData());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getAnchor());
        stmt.bindLong(5, value.getBeginTime());
        stmt.bindLong(6, value.getEndTime());
        if (value.getSource() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getSource());
        }
        // upload is stored as 1 or 0, and __readAll turns it back with != 0.
        stmt.bindLong(8, value.isUpload() ? 1 : 0);
      }
    };
  }

  @Override
  public void insert(final SleepEntity entity) {
    // The transaction makes the insert all-or-nothing: if the adapter throws, endTransaction runs
    // without setTransactionSuccessful and rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SleepEntity> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sleep", 0);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled statement are released in finally even when reading fails, since
    // getAll uses them only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SleepEntity>> observerRange(final long begin, final long end) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sleep WHERE beginTime <= ? AND endTime >= ?", 2);
    // Argument 1 is end and argument 2 is begin because the SQL tests beginTime <= end first. A
    // row spanning 100..200 matches begin 150, end 300 (100 <= 300 and 200 >= 150), and a row
    // ending exactly at begin still matches.
    _statement.bindLong(1, end);
    _statement.bindLong(2, begin);
    return __db.getInvalidationTracker().createLiveData(new String[]{"sleep"}, false, new Callable<List<SleepEntity>>() {
      @Override
      public List<SleepEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused on every rerun of call, so it is released only when the callable
      // is finalized, not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  private static List<SleepEntity> __readAll(Cursor _cursor) {
    // Column indexes are looked up once by name, so the column order of SELECT * does not matter;
    // a missing column throws.
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
    final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
    final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final SleepEntity _item = new SleepEntity();
      // Only the nullable columns are checked with isNull; the NOT NULL ones are read directly.
      _item.setData(_cursor.isNull(_cursorIndexOfData) ? null : _cursor.getBlob(_cursorIndexOfData));
      _item.setUid(_cursor.isNull(_cursorIndexOfUid) ? null : _cursor.getString(_cursorIndexOfUid));
      _item.setId(_cursor.getLong(_cursorIndexOfId));
      _item.setAnchor(_cursor.getInt(_cursorIndexOfAnchor));
      _item.setBeginTime(_cursor.getLong(_cursorIndexOfBeginTime));
      _item.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
      _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getBlob(_cursorIndexOfSource));
      _item.setUpload(_cursor.getInt(_cursorIndexOfUpload) != 0);
      _result.add(_item);
    }
    return _result;
  }

  // Empty because no type converters are used; HealthDatabase_Impl collects this list into its
  // required-converter map.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
