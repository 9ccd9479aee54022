/*
 * Maps StepEntity objects to and from rows of the step table through Room. Every write uses one
 * insertion adapter created in the constructor; it binds nine fields, starting with value, into an
 * INSERT OR REPLACE statement, and insert runs it inside a transaction. Every read runs a SELECT,
 * looks up column indexes once and fills a new StepEntity per row; only data, uid and source can
 * come back null. getAll(start, end) and observerRange both select rows whose span overlaps
 * [start, end]. The first returns immediately; the second returns a LiveData that Room refreshes
 * whenever the step table changes.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.android.xbhFit.data.entity.StepEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

public final class StepDao_Impl implements StepDao {
  /**
   * Shared by all methods; every query and the insert transaction use this database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused for every insert instead of being rebuilt per call.
   */
  private final EntityInsertionAdapter<StepEntity> __insertionAdapterOfStepEntity;

  public StepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Supplies only the SQL and the binding; EntityInsertionAdapter compiles, executes and
    // releases the statement.
    this.__insertionAdapterOfStepEntity = new EntityInsertionAdapter<StepEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `step` (`value`,`data`,`uid`,`id`,`anchor`,`beginTime`,`endTime`,`source`,`upload`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepEntity value) {
        stmt.bindLong(1, value.getValue());
        // Only data, uid and source are null-checked; each of them is bound as SQL NULL when
        // absent.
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
        // An id of 0 bound here becomes NULL through nullif in the SQL.
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getAnchor());
        stmt.bindLong(6, value.getBeginTime());
        stmt.bindLong(7, value.getEndTime());
        if (value.getSource() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getSource());
        }
        // Stored as an integer: 1 for true, 0 for false.
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(9, (long) _tmp);
      }
    };
  }

  @Override
  public void insert(final StepEntity data) {
    // Room's check that this blocking call is not made from inside a suspending transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing. If it throws, endTransaction runs without
    // the success flag and rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepEntity.insert(data);
      // Must follow the insert and precede endTransaction; skipping it discards the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<StepEntity> getAll() {
    // Unfiltered and unordered: every step row comes back, in SQLite's order.
    final String _sql = "SELECT * FROM step";
    // Pooled query with zero arguments; it is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by column name, before iterating. An absent column throws
      // immediately.
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      // Presized from the row count; an empty table gives an empty list.
      final List<StepEntity> _result = new ArrayList<StepEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepEntity _item;
        _item = new StepEntity();
        final int _tmpValue;
        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final byte[] _tmpData;
        // A NULL data column leaves the entity's data null; otherwise the blob is read.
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
        // Treats every non-zero integer as true, matching the 1/0 written by bind.
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, even when mapping fails: the cursor is closed and the statement is returned
      // to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<StepEntity>> observerRange(final long start, final long end) {
    // Selects rows whose span overlaps the query window. With start 1000 and end 2000, a row from
    // 1800 to 2600 matches (1800 <= 2000, 2600 >= 1000), but one from 2100 to 2300 does not (2100
    // > 2000).
    final String _sql = "SELECT * FROM step WHERE beginTime <= ? AND endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder compares beginTime, so it takes end; start goes to the second. The
    // order matters.
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // Room re-runs the Callable when the step table is invalidated while the LiveData has
    // observers. false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"step"}, false, new Callable<List<StepEntity>>() {
      @Override
      public List<StepEntity> call() throws Exception {
        // Reuses the statement bound above on every run, so the window never changes for this
        // LiveData.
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
          // A fresh list is built per run, so observers get a new object for each change.
          final List<StepEntity> _result = new ArrayList<StepEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StepEntity _item;
            _item = new StepEntity();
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
          // The statement is kept open because later re-runs still need it; only the cursor is
          // closed.
          _cursor.close();
        }
      }
  
      @Override
      public void finalize() {
        // Returns the pooled statement once the Callable is garbage collected, after which no
        // re-run can happen.
        _statement.release();
      }
    });
  }

  @Override
  public List<StepEntity> getAll(final long start, final long end) {
    // Same window test and argument order as observerRange, executed once on the caller's thread.
    final String _sql = "SELECT * FROM step WHERE beginTime <= ? AND endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, end);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // The guard runs after binding and before querying, as in getAll().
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
      final List<StepEntity> _result = new ArrayList<StepEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StepEntity _item;
        _item = new StepEntity();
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
      // Released immediately because this statement is used for one query only.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: every column maps directly to a primitive, a String or a byte array, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
