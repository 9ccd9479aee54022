/*
 * Checks the figures of the heart-rate, step, temperature, blood-sugar and weight view objects
 * after they parse rows inserted into the Room database or kept in preferences. Each test writes
 * records with the helpers, then builds a VO over a time range with parsed(), which sets the range
 * before the entity list. The figures read afterwards come from the stored rows, because the list
 * passed in is empty. setUp fixes the default zone and makes Room's executor synchronous, so day
 * boundaries and inserts are settled before any assertion.
 */
package com.android.xbhFit.data.vo;

import static org.junit.Assert.assertEquals;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.HeartrateEntity;
import com.android.xbhFit.data.entity.StepEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.bloodsugar.BloodSugarDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateBaseVo.HeartRateCharData;
import com.android.xbhFit.data.vo.heart_rate.HeartRateDayVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateLiveData;
import com.android.xbhFit.data.vo.heart_rate.HeartRateMonthVo;
import com.android.xbhFit.data.vo.heart_rate.HeartRateWeekVo;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.step.StepBaseVo.StepChartData;
import com.android.xbhFit.data.vo.step.StepDayVo;
import com.android.xbhFit.data.vo.step.StepMonthVo;
import com.android.xbhFit.data.vo.temperature.TemperatureDayVo;
import com.android.xbhFit.data.vo.weight.WeightBaseVo.WeightBarCharData;
import com.android.xbhFit.data.vo.weight.WeightDayVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeMap;

import unnamed.CalendarUtil;

/** The VOs' figures from rows in the app's own database (HealthApplication started from the manifest). */
@RunWith(RobolectricTestRunner.class)
public class HealthVoTest {
    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // A fixed zone keeps june() and the day boundaries the same on any machine; tearDown puts
        // the old zone back.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Room's background work and LiveData posts run at once, on the calling thread.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
    }

    @After
    public void tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null);
        TimeZone.setDefault(zone);
    }

    /** June 2024 (30 days; the 9th is a Sunday), local time, in seconds. */
    private static long june(int day, int hour, int minute) {
        // clear() zeroes every field first, so seconds and milliseconds are 0 and the result is a
        // whole minute.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.JUNE, day, hour, minute);
        return c.getTimeInMillis() / 1000;
    }

    /**
     * Takes alternating time and value arguments. The TreeMap orders them by time, so the record
     * spans the first to the last reading, and a repeated time keeps only its last value.
     */
    private static void heartRate(long... timeValuePairs) {
        TreeMap<Long, Integer> dict = new TreeMap<>();
        for (int i = 0; i < timeValuePairs.length; i += 2) dict.put(timeValuePairs[i], (int) timeValuePairs[i + 1]);
        HeartrateEntity entity = new HeartrateEntity(dict.firstKey(), dict.lastKey());
        entity.setDict(dict);
        HealthDatabase.getInstance().HeartrateDao().insert(entity);
    }

    private static void steps(long time, int steps) {
        StepEntity entity = new StepEntity(time, time + 3600);
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(time, steps);
        entity.setDict(dict);
        HealthDatabase.getInstance().StepDao().insert(entity);
    }

    private static <V extends BaseVo> V parsed(V vo, long start, long end) {
        vo.setStartTime(start);
        vo.setEndTime(end);
        vo.setHealthEntities(new ArrayList<>());
        return vo;
    }

    /**
     * Noon of the given day lies well inside it, so CalendarUtil gives that day's bounds.
     */
    private static HeartRateDayVo heartRateDay(int day) {
        long ms = june(day, 12, 0) * 1000;
        return parsed(new HeartRateDayVo(), CalendarUtil.getDayStart(ms), CalendarUtil.getDayEnd(ms));
    }

    @Test
    public void dayVoHasAPointPerMinuteAndTheDaysFigures() {
        heartRate(june(10, 8, 0), 70, june(10, 8, 0) + 30, 75, june(10, 9, 30), 90, june(10, 20, 15), 60);
        heartRate(june(11, 0, 0), 120); // next day

        HeartRateDayVo vo = heartRateDay(10);

        List<ParseEntity> points = vo.getEntities();
        assertEquals(1440, points.size());
        HeartRateCharData eight = (HeartRateCharData) points.get(8 * 60);
        // The 8:00 minute is point 480 with index 481, as indexes count from 1. Its two readings,
        // 70 and 75, leave 75 as both max and min, so the later reading replaces the earlier one.
        assertEquals(Arrays.asList(481, 75f, 75f), Arrays.asList(eight.index, eight.max, eight.min));
        assertEquals(90f, ((HeartRateCharData) points.get(9 * 60 + 30)).max, 0);
        // The average still counts all four readings: (70 + 75 + 90 + 60) / 4 = 73.75, kept as 73.
        // The highlight is the index of the last reading, 20:15, which is minute 1215 plus 1. The
        // 11th's 120 is not the max, as it lies outside the day.
        assertEquals(Arrays.asList(90, 60, 73, 20 * 60 + 16), Arrays.asList(vo.max, vo.min, vo.avg, vo.highLightIndex));
        assertEquals(60f, vo.lastValue, 0);
    }

    @Test
    public void weekVoHasSevenDailyPointsAndTheLowestOfADayThatAlsoRaisedTheHighest() {
        heartRate(june(10, 8, 0), 70, june(10, 9, 0), 80);
        heartRate(june(11, 8, 0), 60, june(11, 9, 0), 100);

        // June 9 is a Sunday, so points 0 to 6 are Sunday to Saturday with indexes 1 to 7, and
        // Sunday, which has no readings, shows 0.
        HeartRateWeekVo vo = parsed(new HeartRateWeekVo(), june(9, 0, 0), june(16, 0, 0));

        List<ParseEntity> points = vo.getEntities();
        assertEquals(7, points.size());
        HeartRateCharData monday = (HeartRateCharData) points.get(1);
        HeartRateCharData tuesday = (HeartRateCharData) points.get(2);
        assertEquals(Arrays.asList(2, 80f, 70f, 3, 100f, 60f),
                Arrays.asList(monday.index, monday.max, monday.min, tuesday.index, tuesday.max, tuesday.min));
        assertEquals(0f, ((HeartRateCharData) points.get(0)).max, 0);
        // The average is (70 + 80 + 60 + 100) / 4 = 77.5, kept as 77, and the highlight is
        // Tuesday's index, 3.
        assertEquals(Arrays.asList(100, 60, 77, 3), Arrays.asList(vo.max, vo.min, vo.avg, vo.highLightIndex));
    }

    @Test
    public void monthVosHaveAPointPerDayOfTheMonthAndTheStepTotal() {
        steps(june(3, 8, 0), 1000);
        steps(june(3, 9, 0), 500);
        steps(june(30, 18, 0), 2000);
        steps(june(1, 0, 0) - 3600, 4000); // May

        // The end passed is a week in, yet the VO covers all 30 days of June; the May reading an
        // hour before June 1 stays out.
        StepMonthVo steps = parsed(new StepMonthVo(), june(1, 0, 0), june(8, 0, 0));

        assertEquals(30, steps.getEntities().size());
        assertEquals(1500f, ((StepChartData) steps.getEntities().get(2)).value, 0);
        assertEquals(2000f, ((StepChartData) steps.getEntities().get(29)).value, 0);
        // The 3rd's two hours add to 1500, at point 2. The total of 3500 is averaged over the two
        // days with steps, giving 1750 rather than a figure over 30 days, and the highlight is the
        // 30th, the last day with steps.
        assertEquals(Arrays.asList(3500, 1750, 30), Arrays.asList(steps.getTotalStep(), steps.getAvgStep(), steps.highLightIndex));
        assertEquals(30, parsed(new HeartRateMonthVo(), june(1, 0, 0), june(8, 0, 0)).getEntities().size());
    }

    @Test
    public void stepDayTotalsStayTheSameWhenTheSameDataIsParsedAgain() {
        steps(june(3, 8, 0), 1000);
        steps(june(3, 9, 0), 500);
        StepDayVo vo = parsed(new StepDayVo(), june(3, 0, 0), june(4, 0, 0));
        assertEquals(1500, vo.getTotalStep());

        // Parsing again with the same rows must give 1500 once more, not add the day to the
        // earlier total.
        vo.setHealthEntities(new ArrayList<>());
        vo.calTotal();

        assertEquals(1500, vo.getTotalStep());
    }

    @Test
    public void liveDataPostsTheDayAgainAfterAnInsertInItsRange() {
        HeartRateLiveData<HeartRateDayVo> live = new HeartRateLiveData<>(new HeartRateDayVo());
        List<Integer> maxima = new ArrayList<>();
        live.observeForever(vo -> maxima.add(vo.max));
        // After forceRefresh the live data follows inserts in its range. With the synchronous
        // executor, the new day is posted before the assertion runs, and the insert on the 12th
        // leaves the last posted max at 88.
        live.forceRefresh("u", june(10, 0, 0), june(11, 0, 0));

        heartRate(june(10, 8, 0), 88);
        heartRate(june(12, 8, 0), 99); // outside the range

        assertEquals(88, (int) maxima.get(maxima.size() - 1));
    }

    @Test
    public void legacyReadingsAreMovedIntoTheDatabaseOnceAndADayWithoutReadingsHasNoLastValue() {
        HealthEntity legacy = HealthEntity.fromXbh(new byte[]{0, 0, 0, 0, (byte) 150}, 3);
        legacy.setTime(june(10, 7, 0) * 1000);
        XbhPreferencesHelper.putHealthList(legacy);

        assertEquals(150, heartRateDay(10).max);
        assertEquals(150, heartRateDay(10).max);
        // Parsing the day twice leaves a single database row, so the move runs once while the
        // moved flag is set.
        assertEquals(1, HealthDatabase.getInstance().HeartrateDao().getAll().size());

        // the temperature and blood sugar day pages move the kept list when they parse first
        long start = heartRateDay(10).getStartTime(), end = heartRateDay(10).getEndTime();
        XbhPreferencesHelper.setHeartrateMoved(false);
        assertEquals(150, parsed(new TemperatureDayVo(), start, end).max);
        XbhPreferencesHelper.setHeartrateMoved(false);
        BloodSugarDayVo sugar = parsed(new BloodSugarDayVo(), start, end);
        assertEquals(150, sugar.lastValue, 0);
        // Reusing the VO for the following day, which has no readings, gives a lastValue of 0
        // instead of keeping 150.
        assertEquals(0, parsed(sugar, end, end + 86400).lastValue, 0);
    }

    @Test
    public void weightDayVoPlacesEachWeighingOfTheRecordAtItsMinute() {
        TreeMap<Long, Integer> dict = new TreeMap<>();
        dict.put(june(10, 7, 0), 70);
        dict.put(june(10, 21, 30), 68);
        WeightDayVo vo = new WeightDayVo();

        // The weight VO is handed a record directly, with no time range, and uses the readings
        // that the anonymous subclass's initializer encodes into it.
        vo.setHealthEntities(Collections.singletonList(new BaseDataEntity() {{ encodeDict(dict); }}));

        assertEquals(1440, vo.getEntities().size());
        assertEquals(70, ((WeightBarCharData) vo.getEntities().get(7 * 60)).value, 0);
        // Max 70 and min 68 give a mean of 69 and a change range of 70 - 68 = 2. The highlight is
        // the minute of the last weighing, 21:30, counted from 1, so 1291.
        assertEquals(Arrays.asList(70.0, 68.0, 69.0, 2.0), Arrays.asList(vo.maxVal, vo.minVal, vo.averageVal, vo.changeRange));
        assertEquals(21 * 60 + 31, vo.highLightIndex);
    }
}
