/*
 * Implements SportRecordDao against the `SportRecord` table: insert binds a record through one
 * insertion adapter inside a transaction, and getAll reads every row back. __bindText and __text
 * carry the nullable text columns in each direction, binding or returning null for a missing
 * value.
 */
package com.android.xbhFit.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xbhFit.data.entity.SportRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportRecordDao_Impl implements SportRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SportRecord> __insertionAdapterOfSportRecord;

  public SportRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportRecord = new EntityInsertionAdapter<SportRecord>(__db) {
      @Override
      public String createQuery() {
        // recordId is the table's primary key, so OR REPLACE makes a second insert with the same
        // recordId overwrite the first row instead of adding one. Unlike the measurement tables,
        // the database assigns no id here.
        return "INSERT OR REPLACE INTO `SportRecord` (`recordId`,`type`,`startTime`,`endTime`,`duration`,`steps`,`calories`,`distance`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SportRecord value) {
        // Placeholder numbers follow the column list of createQuery; every field except type is
        // text and passes through __bindText.
        __bindText(stmt, 1, value.getRecordId());
        stmt.bindLong(2, value.getType());
        __bindText(stmt, 3, value.getStartTime());
        __bindText(stmt, 4, value.getEndTime());
        __bindText(stmt, 5, value.getDuration());
        __bindText(stmt, 6, value.getSteps());
        __bindText(stmt, 7, value.getCalories());
        __bindText(stmt, 8, value.getDistance());
      }
    };
  }

  @Override
  public void insert(final SportRecord record) {
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end in finally: an insert that fails is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SportRecord> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SportRecord", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SportRecord> _result = new ArrayList<SportRecord>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SportRecord _item = new SportRecord();
        // __text looks each column up by name for every row, so the column order of SELECT * does
        // not matter; a missing column throws.
        _item.setRecordId(__text(_cursor, "recordId"));
        _item.setType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
        _item.setStartTime(__text(_cursor, "startTime"));
        _item.setEndTime(__text(_cursor, "endTime"));
        _item.setDuration(__text(_cursor, "duration"));
        _item.setSteps(__text(_cursor, "steps"));
        _item.setCalories(__text(_cursor, "calories"));
        _item.setDistance(__text(_cursor, "distance"));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static void __bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Returns null when the column holds SQL NULL, and otherwise the stored text.
  private static String __text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
