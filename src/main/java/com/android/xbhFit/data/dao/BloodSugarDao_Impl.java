/*
 * Persists and reads BloodSugarEntity rows in the SQLite table bloodSugar via Room. The
 * constructor wraps the shared database in one insertion adapter, and insert runs it inside a
 * transaction as an INSERT OR REPLACE. getAll, getRange and observerRange each run a SELECT,
 * resolve column indices by name, and build one new entity per row. getRange returns a one-time
 * snapshot of rows overlapping a time window. observerRange wraps the same query in LiveData that
 * requeries on every change to the table while observed.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.android.xbhFit.data.entity.BloodSugarEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodSugarDao_Impl implements BloodSugarDao {
  // Database handle shared by the insertion adapter, the queries and the invalidation tracker.
  private final RoomDatabase db;

  // A single adapter serves every insert. Its SQL text and its bind step must agree on column
  // order.
  private final EntityInsertionAdapter<BloodSugarEntity> __insertionAdapterOfBloodSugarEntity;

  public BloodSugarDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBloodSugarEntity = new EntityInsertionAdapter<BloodSugarEntity>(__db) {
      @Override
      public String createQuery() {
        // A conflict on a unique or primary key deletes the old row and writes this one. nullif
        // maps an id of 0 to NULL, so a not-yet-assigned id of 0 is never stored as 0.
        return "INSERT OR REPLACE INTO `bloodSugar` (`type`,`data`,`uid`,`id`,`anchor`,`beginTime`,`endTime`,`source`,`upload`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugarEntity value) {
        // Placeholder indices run from 1 to 9 in the same order as the column list in the INSERT
        // text.
        stmt.bindLong(1, value.getType());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.getData());
        }
        // A null uid is bound as SQL NULL, and the readers restore it as null. The byte-array
        // fields data and source follow the same rule.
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
        // The boolean upload flag becomes the integer 1 or 0, the form the readers convert back.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(9, _tmp);
      }
    };
  }

  @Override
  public void insert(final BloodSugarEntity dateEntity) {
    // Blocking calls like this one are rejected by Room when made inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction in the finally block rolls back. A failed
    // insert therefore leaves the table unchanged.
    db.beginTransaction();
    try {
      __insertionAdapterOfBloodSugarEntity.insert(dateEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public java.util.List<BloodSugarEntity> getAll() {
    // A pooled query with no arguments. It must go back to the pool in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM bloodSugar", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _sql, false, null);
    try {
      // Column positions are looked up once. A missing column throws here before any row is read.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      // Capacity comes from the row count. With no rows, the caller gets an empty list rather than
      // null.
      final java.util.List<BloodSugarEntity> _result = new java.util.ArrayList<BloodSugarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarEntity _item;
        _item = new BloodSugarEntity();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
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
        // Nonzero means uploaded. A stored 0 reads as false, and 1 or any other value reads as
        // true.
        _tmpUpload = _tmp != 0;
        _item.setUpload(_tmpUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }

  @Override
  public java.util.List<BloodSugarEntity> getRange(final long begin, final long last) {
    // An overlap test with inclusive ends. For begin 1000 and last 2000, a row spanning 1500 to
    // 2500 is returned because 1500 <= 2000 and 2500 >= 1000, while one spanning 2001 to 2100 is
    // not because 2001 > 2000.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM bloodSugar WHERE beginTime <= ? AND endTime >= ?", 2);
    // last is bound to the beginTime comparison and begin to the endTime comparison. Swapping the
    // two arguments would turn the overlap test into a test for rows spanning the window.
    _sql.bindLong(1, last);
    _sql.bindLong(2, begin);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _sql, false, null);
    try {
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
      // Uses the same per-row mapping as getAll. A change to the entity's columns must be repeated
      // in each reader.
      final java.util.List<BloodSugarEntity> _result = new java.util.ArrayList<BloodSugarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarEntity _item;
        _item = new BloodSugarEntity();
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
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
      _sql.release();
    }
  }

  @Override
  public LiveData<List<BloodSugarEntity>> observerRange(final long begin, final long last) {
    // Held for as long as the LiveData lives. Each refresh reruns it with the begin and last bound
    // here.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM bloodSugar WHERE beginTime <= ? AND endTime >= ?", 2);
    _sql.bindLong(1, last);
    _sql.bindLong(2, begin);
    // Room invalidates this LiveData on any write to bloodSugar and recomputes it through call()
    // while it has active observers. The false argument means the query does not run inside a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"bloodSugar"}, false, new Callable<List<BloodSugarEntity>>() {
      @Override
      public void finalize() {
        // The pooled query is returned only when the callable is finalized, because each refresh
        // reuses it.
        _sql.release();
      }

      @Override
      public List<BloodSugarEntity> call() throws Exception {
        // Invoked on every refresh. Only the cursor is closed afterwards, and the query stays
        // bound for later runs.
        final Cursor _cursor = DBUtil.query(db, _sql, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnchor = CursorUtil.getColumnIndexOrThrow(_cursor, "anchor");
          final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "beginTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final List<BloodSugarEntity> _result = new ArrayList<BloodSugarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodSugarEntity _item;
            _item = new BloodSugarEntity();
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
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
    });
  }

  // No converters are listed because every column is a primitive, String or byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
