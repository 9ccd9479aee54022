/*
 * Exercises the Room database through its DAOs. Every measurement kind is inserted and read back
 * by time range with its dict; sleep, sport, location and profile rows make a round trip; and a
 * LiveData range query must re-emit after an insert. setUp swaps in an executor that runs
 * everything at once and tearDown restores the default, so each test runs synchronously on the
 * calling thread.
 */
package com.android.xbhFit.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.BloodPressureEntity;
import com.android.xbhFit.data.entity.BloodSugarEntity;
import com.android.xbhFit.data.entity.CalorieEntity;
import com.android.xbhFit.data.entity.DistanceEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.entity.LocationEntity;
import com.android.xbhFit.data.entity.NewUserInfo;
import com.android.xbhFit.data.entity.SleepEntity;
import com.android.xbhFit.data.entity.SleepPart;
import com.android.xbhFit.data.entity.SpozEntity;
import com.android.xbhFit.data.entity.SportRecord;
import com.android.xbhFit.data.entity.StepEntity;
import com.android.xbhFit.data.entity.TemperatureEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/** Through the app's own database (HealthApplication started from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class HealthDatabaseTest {
    /**
     * The base time that every span and dict key is offset from.
     */
    private static final long T = 1_700_000_000L;

    private HealthDatabase db;

    @Before
    public void setUp() {
        // Room's background work runs at once, on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Claiming to be the main thread lets LiveData's setValue and observeForever run from
            // the test thread.
            @Override public boolean isMainThread() { return true; }
        });
        db = HealthDatabase.getInstance();
    }

    @After
    public void tearDown() {
        // A null delegate puts back ArchTaskExecutor's default executor, so later tests don't
        // inherit the synchronous one.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * Two samples, the value at T and value + 1 at T + 30, so a round trip must keep both keys and
     * both values; for heart rate these are 72 and 73.
     */
    private static TreeMap<Long, Integer> values(int value) {
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(T, value);
        dict.put(T + 30, value + 1);
        return dict;
    }

    /**
     * Gives the entity the span T..T+60 that the range queries below aim at.
     */
    private static <E extends BaseDataEntity> E span(E entity) {
        entity.setBeginTime(T);
        entity.setEndTime(T + 60);
        return entity;
    }

    /** The row comes back from an overlapping range with its dict, and not from a later range. */
    private static <E extends BaseDataEntity> void roundTrip(E entity, Consumer<E> insert,
            BiFunction<Long, Long, List<E>> range, Function<E, Object> dict) {
        insert.accept(entity);
        // T-10..T+10 overlaps only the start of the row's T..T+60 span, and the row must still be
        // found exactly once.
        List<E> found = range.apply(T - 10, T + 10);
        assertEquals(entity.getClass().getSimpleName(), 1, found.size());
        // Comparing the dicts rather than the entities checks that the stored map keeps every key
        // and value.
        assertEquals(dict.apply(entity), dict.apply(found.get(0)));
        // T+61..T+120 starts after the span ends, so the query must match on overlap and not
        // simply return every row.
        assertTrue(range.apply(T + 61, T + 120).isEmpty());
    }

    @Test
    public void eachMeasurementComesBackFromItsRangeWithItsDict() {
        StepEntity step = span(new StepEntity());
        step.setDict(values(500));
        roundTrip(step, db.StepDao()::insert, db.StepDao()::getAll, StepEntity::getDict);
        CalorieEntity calorie = span(new CalorieEntity());
        calorie.setDict(values(20));
        roundTrip(calorie, db.CalorieDao()::insert, db.CalorieDao()::getAll, CalorieEntity::getDict);
        DistanceEntity distance = span(new DistanceEntity());
        distance.setDict(values(300));
        roundTrip(distance, db.DistanceDao()::insert, db.DistanceDao()::getAll, DistanceEntity::getDict);
        HeartrateEntity heartrate = span(new HeartrateEntity());
        heartrate.setDict(values(72));
        // Heart rate, blood sugar, temperature and blood pressure are read through getRange and
        // the other kinds through getAll; both must honour the range.
        roundTrip(heartrate, db.HeartrateDao()::insert, db.HeartrateDao()::getRange, HeartrateEntity::getDict);
        SpozEntity spoz = span(new SpozEntity());
        spoz.setDict(values(97));
        roundTrip(spoz, db.SpozDao()::insert, db.SpozDao()::getAll, SpozEntity::getDict);
        BloodSugarEntity sugar = span(new BloodSugarEntity());
        sugar.setDict(values(6));
        roundTrip(sugar, db.BloodSugarDao()::insert, db.BloodSugarDao()::getRange, BloodSugarEntity::getDict);
        TemperatureEntity temperature = span(new TemperatureEntity());
        temperature.setDict(values(36));
        roundTrip(temperature, db.TemperatureDao()::insert, db.TemperatureDao()::getRange, TemperatureEntity::getDict);
        BloodPressureEntity pressure = span(new BloodPressureEntity());
        TreeMap<Long, List<Integer>> pairs = new TreeMap<>();
        pairs.put(T, Arrays.asList(120, 80));
        pressure.setDict(pairs);
        roundTrip(pressure, db.BloodPressureDao()::insert, db.BloodPressureDao()::getRange, BloodPressureEntity::getDict);

        SleepEntity sleep = span(new SleepEntity());
        // Sleep keeps a list of parts; only the timestamp, type and minutes are compared on the
        // way back.
        sleep.setDict(Collections.singletonList(new SleepPart(T, 2, 45, false)));
        db.SleepDao().insert(sleep);
        // The first row of getAll is this one only while the table held no sleep rows before the
        // insert.
        SleepPart part = db.SleepDao().getAll().get(0).getDict().get(0);
        assertEquals(Arrays.asList(T, 2, 45), Arrays.asList(part.getTimestamp(), part.getType(), part.getMinutes()));

        SportRecord record = new SportRecord();
        record.setRecordId("r1");
        record.setSteps("1200");
        db.SportRecordDao().insert(record);
        assertEquals("1200", db.SportRecordDao().getAll().get(0).getSteps());
        LocationEntity track = new LocationEntity();
        track.setUid("u");
        track.setStartTime(T);
        track.setGpsData(new byte[]{1, 2});
        db.LocationDao().insert(track);
        // Arrays.equals compares contents, because the stored bytes come back as a different
        // array.
        assertTrue(Arrays.equals(new byte[]{1, 2}, db.LocationDao().findByStartTime("u", T).getGpsData()));
    }

    @Test
    public void observedRangeEmitsAgainAfterAnInsert() {
        // The LiveData comes from HealthDataDbHelper's heart rate DAO while the insert goes
        // through HealthDatabase's, so the second emission requires both to reach the same table.
        LiveData<List<HeartrateEntity>> live = HealthDataDbHelper.getInstance().getHeartrateDao().observerRange(T, T + 60);
        List<Integer> sizes = new ArrayList<>();
        // observeForever needs no lifecycle owner, and with the synchronous executor the initial
        // query emits before this line returns.
        live.observeForever(list -> sizes.add(list.size()));
        HeartrateEntity heartrate = span(new HeartrateEntity());
        heartrate.setDict(values(72));
        db.HeartrateDao().insert(heartrate);
        // 0 is the empty range when it is first observed; 1 is the re-query after the insert
        // invalidates the table.
        assertEquals(Arrays.asList(0, 1), sizes);
    }

    @Test
    public void profileIsFoundByIdAndUpdated() {
        NewUserInfo user = new NewUserInfo();
        user.setId(7);
        user.setNickname("Ann");
        user.setGender(1);
        HealthDataDbHelper.getInstance().getNewUserInfoDao().insertUser(user);
        user.setHeight(165);
        // The update goes through HealthDatabase's DAO after an insert through the helper's, and
        // the height set in between must be stored.
        db.NewUserInfoDao().updateUsers(user);

        NewUserInfo found = db.NewUserInfoDao().findNewUserInfoId(7);
        assertEquals(Arrays.asList("Ann", 1, 165), Arrays.asList(found.getNickname(), found.getGender(), found.getHeight()));
        // A missing id gives null rather than an empty profile.
        assertNull(db.NewUserInfoDao().findNewUserInfoId(8));
    }
}
