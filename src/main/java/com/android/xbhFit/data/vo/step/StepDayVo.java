/*
 * Builds the hourly step, calorie and distance chart for one day, plus the day's totals, and moves
 * movement records kept in preferences into the database. The constructor sets the range to today.
 * The week and month views reuse this class by overwriting the range with one day and calling
 * parse to get its totals. parse first runs the one-time migration through insert, then queries
 * the three DAOs for the range and fills 24 hourly slots. It writes totalStep, totalKcal,
 * totalDistance and highLightIndex into the inherited state, so callers read those fields only
 * after parse returns.
 */
package com.android.xbhFit.data.vo.step;

import com.android.xbhFit.data.dao.CalorieDao;
import com.android.xbhFit.data.dao.DistanceDao;
import com.android.xbhFit.data.dao.StepDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.CalorieEntity;
import com.android.xbhFit.data.entity.DistanceEntity;
import com.android.xbhFit.data.entity.Movment;
import com.android.xbhFit.data.entity.StepEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.StepParserImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import unnamed.CalendarUtil;
import unnamed.DebugLog;

/**
 * @描述： 步数详查日视图数据处理类
 */
public class StepDayVo extends StepBaseVo {


    /**
     * Defaults the range to the current day; callers that reuse this class for another day set
     * start and end after construction, as the week and month views do.
     */
    public StepDayVo() {
        long now = System.currentTimeMillis();
        setStartTime(CalendarUtil.getDayStart(now));
        setEndTime(CalendarUtil.getDayEnd(now));
    }


    /**
     * The returned chart list is dropped; this runs only for the totals.
     */
    public void calTotal(){
        // A fresh empty list is passed because parse ignores its argument and reads the database
        // directly.
        getParser().parse(new ArrayList<BaseDataEntity>());
    }

    /** Moves a kept or synced hour of movement into the step, calorie and distance tables. */
    public static void insert(Movment movment, StepDao stepDao, CalorieDao calorieDao, DistanceDao distanceDao) {
        // Each row spans one hour from the movement timestamp (timestamp plus 3600), and its dict
        // holds a single entry keyed by that same timestamp, which parse later maps to an hour
        // slot.
        StepEntity stepEntity = new StepEntity(movment.getTimeStamp(),movment.getTimeStamp()+3600);
        stepEntity.setValue(movment.getStepNum());
        TreeMap<Long,Integer> stepMap = new TreeMap<>();
        stepMap.put(movment.getTimeStamp(),movment.getStepNum());
        stepEntity.setDict(stepMap);
        stepDao.insert(stepEntity);

        CalorieEntity calorieEntity = new CalorieEntity(movment.getTimeStamp(),movment.getTimeStamp()+3600);
        calorieEntity.setValue(movment.getCalorie());
        TreeMap<Long,Integer> calorieMap = new TreeMap<>();
        calorieMap.put(movment.getTimeStamp(),movment.getCalorie());
        calorieEntity.setDict(calorieMap);
        calorieDao.insert(calorieEntity);

        DistanceEntity distanceEntity = new DistanceEntity(movment.getTimeStamp(),movment.getTimeStamp()+3600);
        // Distance is truncated to int for both the value and the dict entry, so 1234.9 becomes
        // 1234.
        distanceEntity.setValue((int) movment.getDistance());
        TreeMap<Long,Integer> distanceMap = new TreeMap<>();
        distanceMap.put(movment.getTimeStamp(),(int) movment.getDistance());
        distanceEntity.setDict(distanceMap);
        distanceDao.insert(distanceEntity);
    }

    @Override
    public IParserModify getParser() {
        // A new Parser is returned on every call; as an inner class it reads and writes this
        // object's range, totals and highlight index.
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {


        private StepParserImpl parser = new StepParserImpl();


        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {
            // When no database instance exists, an empty list is returned before the totals are
            // reset, so totalStep, totalKcal and totalDistance keep their earlier values.
            HealthDatabase db = HealthDatabase.getInstance();
            List<ParseEntity> sets = new ArrayList<>();
            if (db == null) return sets;


            StepDao stepDao = db.StepDao();
            CalorieDao calorieDao  =  db.CalorieDao();
            DistanceDao  distanceDao  = db.DistanceDao();

            // The default highlight is slot 12 (round of 24/2); it moves to the last hour with
            // positive steps that the step loop below visits.
            highLightIndex = Math.round(24 / 2f);//中间点高亮显示

            // One-time migration of movement records from preferences into the tables; it runs
            // before the range queries so the migrated hours appear in this result. The flag is
            // set only after every insert returns, so an exception leaves it unset.
            if (!XbhPreferencesHelper.isMovmentDataMoved()) {
                List<Movment> movmentDataList = XbhPreferencesHelper.getMovmentDataList();
                DebugLog.log("数据内容1","index-->" + movmentDataList.size());
                for (Movment movment:movmentDataList) {
                    insert(movment, stepDao, calorieDao, distanceDao);
                }
                XbhPreferencesHelper.setMovmentDataMoved(true);
            }

            List<StepEntity> stepEntities = stepDao.getAll(startTime,endTime);
            List<CalorieEntity> calorieEntities = calorieDao.getAll(startTime,endTime);
            List<DistanceEntity> distanceEntities = distanceDao.getAll(startTime,endTime);
            //数据内容0:00=0步,...
            for (int i = 1; i <= 24; i++) {
                StepChartData stepChartData = new StepChartData();
                stepChartData.index = i;
                stepChartData.indexKcal = i;
                stepChartData.indexDistance = i;
                sets.add(stepChartData);
            }
            // Totals are cleared here because the same object can be parsed more than once, for
            // instance through calTotal.
            totalStep = 0;
            totalKcal = 0;
            totalDistance = 0;
            // Per-hour step values are kept apart from the chart objects so the total is summed
            // from them after all entities are seen.
            float[] stepValue = new float[24];
            //设置步数
            for (int i = 0; i < stepEntities.size(); i++) {
                StepEntity currEntity = stepEntities.get(i);
                long beginTime = currEntity.getBeginTime();
                // Ranges are half open: an entity or dict key exactly at endTime is skipped.
                if (beginTime < startTime || beginTime >= endTime)
                    continue;
                TreeMap<Long, Integer> dict = currEntity.getDict();
                Set<Long> keys = dict.keySet();
                for (long aLong : keys) {
                    if (aLong < startTime || aLong >= endTime)
                        continue;
                    // Dict keys are multiplied by 1000 before getHourIndex, so they are stored in
                    // seconds while the hour lookup takes milliseconds.
                    int hour = CalendarUtil.getHourIndex(aLong * 1000l);
                    StepChartData chartData = (StepChartData) sets.get(hour);
                    int steps = dict.get(aLong);
                    if (steps <= 0)
                        continue;
                    // An hour keeps the largest value among the entries that fall in it, not their
                    // sum: entries of 300 and 500 steps in the same hour give 500. Both branches
                    // give the same result for positive steps, since max(0, steps) equals steps.
                    if (chartData.value == 0)
                        stepValue[hour] = chartData.value = steps;
                    else
                        stepValue[hour] = chartData.value = Math.max(chartData.value, steps);
                    highLightIndex = hour + 1;
                }
            }
            // totalStep is the sum of the 24 hourly maxima; for example, 500 in one hour and 1200
            // in the next give 1700.
            for (int i = 0; i < 24; i++)
                totalStep += stepValue[i];


            //setCalories
            float[] calorieValue = new float[24];
            // Calories use the same half-open filtering, hour mapping and per-hour maximum as
            // steps, but they do not move highLightIndex.
            for (int i = 0; i < calorieEntities.size(); i++) {
                CalorieEntity currEntity = calorieEntities.get(i);
                long beginTime = currEntity.getBeginTime();
                if (beginTime < startTime || beginTime >= endTime)
                    continue;
                TreeMap<Long, Integer> dict = currEntity.getDict();
                Set<Long> keys = dict.keySet();
                for (long aLong : keys) {
                    if (aLong < startTime || aLong >= endTime)
                        continue;
                    int hour = CalendarUtil.getHourIndex(aLong * 1000l);
                    StepChartData chartData = (StepChartData) sets.get(hour);
                    int calories = dict.get(aLong);
                    if (calories <= 0)
                        continue;
                    if (chartData.valueKcal == 0)
                        calorieValue[hour] = chartData.valueKcal = calories;
                    else
                        calorieValue[hour] = chartData.valueKcal = Math.max(chartData.valueKcal, calories);
                }
            }
            for (int i = 0; i < 24; i++)
                totalKcal += calorieValue[i];

            //distance
            float[] distanceValue = new float[24];
            // Distance is handled the same way; totalDistance sums the hourly maxima of the int
            // values stored by insert.
            for (int i = 0; i < distanceEntities.size(); i++) {
                DistanceEntity currEntity = distanceEntities.get(i);
                long beginTime = currEntity.getBeginTime();
                if (beginTime < startTime || beginTime >= endTime)
                    continue;
                TreeMap<Long, Integer> dict = currEntity.getDict();
                Set<Long> keys = dict.keySet();
                for (long aLong : keys) {
                    if (aLong < startTime || aLong >= endTime)
                        continue;
                    int hour = CalendarUtil.getHourIndex(aLong * 1000l);
                    StepChartData chartData = (StepChartData) sets.get(hour);
                    int distance = dict.get(aLong);
                    if (distance <= 0)
                        continue;
                    if (chartData.valueDistance == 0)
                        distanceValue[hour] = chartData.valueDistance = distance;
                    else
                        distanceValue[hour] = chartData.valueDistance = Math.max(chartData.valueDistance, distance);
                }
            }
            for (int i = 0; i < 24; i++)
                totalDistance += distanceValue[i];
            return sets;
        }
    }
}
