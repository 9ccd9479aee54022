/*
 * Builds week charts, and through WeightMonthVo month charts, from the weight records stored in
 * XbhPreferencesHelper rather than from the list passed to parse. The parser reads the window
 * start from shared preferences, asks getDataAllCount for the bar count, and gives each bar the
 * highest stored reading in its time slice via computeMax and computeList. Along the way it sets
 * the enclosing object's minVal, maxVal, averageVal and highLightIndex.
 */
package com.android.xbhFit.data.vo.weight;

import com.android.xbhFit.HealthApplication;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.preferences.XbhPreferencesKey;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.WeightParserImpl;
import com.android.xbhFit.ui.health.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CalendarUtil;
import unnamed.DebugLog;

/**
 * 体重详解界面，周的数据VO
 */

public class WeightWeekVo extends WeightBaseVo {

    public WeightWeekVo() {}

    /**
     * Keeps stored records whose time lies strictly between the bounds, so a record exactly on a
     * slice boundary falls into neither neighbouring slice.
     */
    public List<HealthEntity> computeList(long startTime, long endTime) {
        List<HealthEntity> temp = XbhPreferencesHelper.getDataWeightList();
        List<HealthEntity> list = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            HealthEntity entity = temp.get(i);
            long time = entity.getTime();
            if (time > startTime && time < endTime) {
                list.add(entity);
            }
        }
        return list;

    }

    public float computeMax(long startTime, long endTime) {
        List<HealthEntity> list = computeList(startTime, endTime);
        float max = 0f;
        for (int i = 0; i < list.size(); i++) {
            HealthEntity entity = list.get(i);
            // Byte 4 of the payload is read unsigned through & 0xff, giving 0 to 255; a stored
            // byte of -106 becomes 150.
            float val = entity.getData()[4] & 0xff;
            if (val > max) {
                max = val;
            }
        }
        return max;
    }


    /**
     * 柱状图一共多少个柱形，如果是月的话就是天数
     * @param startTime 周，月的开始时间
     * @return 数目
     */
    public int getDataAllCount(long startTime) {
        return 7;
    }

    public int getDayOfPosition(long ms) {
        return RelativeTimeUtil.getRelativeDayOfWeek(ms);
    };

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {

        private double valueSum = 0d;
        private int valueCount = 0;


        private WeightParserImpl parser = new WeightParserImpl();

        @Override
        public  List<ParseEntity> parse(List<BaseDataEntity> list) {

            // Both window ends come from shared preferences with CalendarUtil defaults; only
            // startTime drives the bars, while endTime is only logged.
            long startTime = XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext())
                    .getLong(XbhPreferencesKey.REFRESH_START_TIME_WEIGHT, CalendarUtil.getDefaultStartTime());
            long endTime = XbhPreferencesHelper.getSharedPreferences(HealthApplication.getAppContext()).
                    getLong(XbhPreferencesKey.REFRESH_END_TIME_WEIGHT, CalendarUtil.getDefaultEndTime());

            DebugLog.log("体重数据", "周月--->startTime:" + CalendarUtil.formatTime(startTime) + "---->endTime:" + CalendarUtil.formatTime(endTime));

            List<ParseEntity> ret = new ArrayList<>();

            // A null list returns no bars and leaves the summary fields untouched; an empty list
            // still yields a full row built from stored records.
            if (list == null) {
                return ret;
            }

            int dataAllCount = getDataAllCount(startTime);

            ParseEntity[] arr = new ParseEntity[dataAllCount];
            maxVal = minVal = 0;
            // The sums live on the Parser, so they are reset here to keep a reused Parser from
            // carrying totals across calls.
            valueSum = valueCount = 0;

            //分别运算每一天的数据
            for (int i = 0; i < dataAllCount; i++) {
                String startTimeStr = CalendarUtil.formatTime(CalendarUtil.getTimeAt(startTime, i));
                String endTimeStr = CalendarUtil.formatTime(CalendarUtil.getTimeAt(startTime, i+1));
                float max = computeMax(CalendarUtil.getTimeAt(startTime, i), CalendarUtil.getTimeAt(startTime, i+1));
                DebugLog.log("体重数据", "index:" + (i+1)+ "--->startTime:" + startTimeStr + "--->endTime:" + endTimeStr + "--->最大值:" + max);
                if (max > 0) {
                    valueSum += max;
                    valueCount++;
                    maxVal = Math.max(maxVal, max);
                    // A minVal of 0 means unset, so the first non-empty bar seeds it.
                    minVal = minVal == 0 ? max : Math.min(minVal, max);
                }

                WeightBarCharData data = new WeightBarCharData();
                data.index = i + 1;
                data.value = max;
                arr[i] = data;

            }

            //高亮起始位置，从1到N开始的高亮最后一个点
            highLightIndex = Math.round(dataAllCount / 2f);

            for (int i = 0; i < dataAllCount; i++) {
                if(arr[i] == null) {
                    WeightBarCharData data = new WeightBarCharData();
                    data.index = i + 1;
                    data.value = 0;
                    arr[i] = data;
                } else if (((WeightBarCharData) arr[i]).value > 0) {
                    highLightIndex = i + 1;
                }
            }

            averageVal = 0;
            // The average covers only bars with data, e.g. bars of 70 and 72 give 71.
            if(valueSum != 0 && valueCount != 0) {
                averageVal = valueSum / valueCount;
            }
            ret.addAll(Arrays.asList(arr));
            return ret;
        }

    }
}
