/*
 * Stores calorie rows in Room and reads them back through the supplied database. Each write goes
 * through one insertion adapter, which binds the entity's nine fields into an INSERT OR REPLACE
 * statement inside a transaction. Each read runs a SELECT and copies every cursor row into a new
 * CalorieEntity, using the same column-to-setter mapping in all three read paths. The plain range
 * read and the observable range read share one overlap condition. The observable form re-runs its
 * query whenever the calorie table changes. The blocking methods each check Room's
 * suspending-transaction guard before touching the database.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.android.xbhFit.data.entity.CalorieEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalorieDao_Impl implements CalorieDao {
  // Database handle shared by the insertion adapter, every query and the invalidation tracker that
  // drives observation.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it prepares the text from
  // createQuery and calls bind once per entity.
  private final EntityInsertionAdapter<CalorieEntity> __insertionAdapterOfCalorieEntity;

  public CalorieDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Only the adapter is set up here; no SQL runs until a method is called.
    this.__insertionAdapterOfCalorieEntity = new EntityInsertionAdapter<CalorieEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any existing row that conflicts on a unique or primary key and
        // writes this one in its place. nullif(?, 0) turns an id of 0 into NULL, so an entity that
        // still has id 0 is not stored with a literal 0. Any other id, such as 7, is written as
        // given and replaces a conflicting row.
        return "INSERT OR REPLACE INTO `calorie` (`value`,`data`,`uid`,`id`,`anchor`,`beginTime`,`endTime`,`source`,`upload`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CalorieEntity value) {
        // Placeholders 1 to 9 follow the column order in createQuery; changing one side without
        // the other would put values in the wrong columns.
        stmt.bindLong(1, value.getValue());
        // The data, uid and source fields may be null, so each is bound as SQL NULL when absent
        // rather than passed to a typed bind call.
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getData());
        }
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getAnchor());
        stmt.bindLong(6, value.getBeginTime());
        stmt.bindLong(7, value.getEndTime());
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getSource());
        }
        final int _tmp;
        // SQLite has no boolean type, so upload is stored as 1 for true and 0 for false; the
        // readers below map any nonzero value back to true.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  @Override
  public void insert(final CalorieEntity calorieEntity) {
    // Room's guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write all-or-nothing. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the insert
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalorieEntity.insert(calorieEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CalorieEntity> getAll(final long start, final long end) {
    // Selects every row whose span overlaps [start, end], not only rows lying wholly inside it.
    // With start 100 and end 200, a row 150..250 matches (150 <= 200 and 250 >= 100). A row
    // 200..300 also matches, because both bounds are inclusive. A row 50..90 is left out, because
    // 90 < 100.
    final String _sql = "SELECT * FROM calorie WHERE beginTime <= ? AND endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is compared with beginTime, so it takes end; the second takes start.
    // Swapping them would keep only rows that cover the whole window.
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor unbuffered, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query rather than once per row; a missing column
      // throws before any row is read.
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      // The list is presized from the row count. When nothing matches, the loop never runs and an
      // empty list is returned, never null.
      final List<CalorieEntity> _result = new ArrayList<CalorieEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalorieEntity _item;
        _item = new CalorieEntity();
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final byte[] _tmpData;
        // isNull is checked first so that a NULL column becomes a null field, not an empty array
        // or string.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAnchor;
        _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
        _item.setAnchor(_tmpAnchor);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _item.setBeginTime(_tmpBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final byte[] _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getBlob(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final boolean _tmpUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        // Any nonzero stored value counts as true, which matches the 1/0 written by bind.
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block runs on both a normal return and an exception, so the cursor is always
      // closed and the pooled statement returned; the statement must not be touched after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalorieEntity> getAll() {
    // Uses the same row mapping as the range read but with no filter, so every row in the table is
    // built into the returned list in one pass.
    final String _sql = "SELECT * FROM calorie";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      final List<CalorieEntity> _result = new ArrayList<CalorieEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalorieEntity _item;
        _item = new CalorieEntity();
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final byte[] _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAnchor;
        _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
        _item.setAnchor(_tmpAnchor);
        final long _tmpBeginTime;
        _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
        _item.setBeginTime(_tmpBeginTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final byte[] _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getBlob(_cursorIndexOfSource);
        }
        _item.setSource(_tmpSource);
        final boolean _tmpUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUpload);
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CalorieEntity>> observerRange(final long start, final long end) {
    // Uses the same overlap condition and argument order as getAll(start, end).
    final String _sql = "SELECT * FROM calorie WHERE beginTime <= ? AND endTime >= ?";
    // The statement is bound once here and kept for the life of the returned LiveData, so every
    // refresh queries this same window; a different window needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // The tracker runs the callable while the LiveData is active and again after any change to the
    // calorie table. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"calorie"}, false, new Callable<List<CalorieEntity>>() {
      @Override
      public List<CalorieEntity> call() throws Exception {
        // Runs on every refresh. The cursor is closed each time, but the statement stays bound for
        // the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final List<CalorieEntity> _result = new ArrayList<CalorieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalorieEntity _item;
            _item = new CalorieEntity();
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item.setValue(_tmpValue);
            final byte[] _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getBlob(_cursorIndexOfData);
            }
            _item.setData(_tmpData);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAnchor;
            _tmpAnchor = _cursor.getInt(_cursorIndexOfAnchor);
            _item.setAnchor(_tmpAnchor);
            final long _tmpBeginTime;
            _tmpBeginTime = _cursor.getLong(_cursorIndexOfBeginTime);
            _item.setBeginTime(_tmpBeginTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item.setEndTime(_tmpEndTime);
            final byte[] _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getBlob(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final boolean _tmpUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpload);
            _tmpUpload = _tmp != 0;
            _item.setUpload(_tmpUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Refreshes reuse the shared statement, so it is returned to the pool only when this
        // callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns an empty list because no column of this table needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
