/*
 * Charts one Sunday-based week as seven daily slots. For each day it runs a full day parse through
 * getCurentDayTotal, uses that day's max and min as the bar, and gathers the week's max, min and
 * mean of daily averages on this VO. HeartRateMonthVo reuses getCurentDayTotal and overrides
 * getDataAllCount.
 */
package com.android.xbhFit.data.vo.heart_rate;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.HeartRateParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

public class HeartRateWeekVo extends HeartRateBaseVo {
    public HeartRateWeekVo() {
        long currentTime = System.currentTimeMillis();
        this.setStartTime(CalendarUtil.getWeekStart(currentTime, Calendar.SUNDAY, 0) / 1000);
        // The end is the end of day index 6, the Saturday of the same Sunday-based week.
        this.setEndTime(CalendarUtil.getWeekEnd(currentTime, Calendar.SUNDAY, 6) / 1000);
    }
    /**
     * The result is read from the returned VO's fields; the parsed list is discarded.
     */
    public HeartRateDayVo getCurentDayTotal(long startTime, long endTime){
        HeartRateDayVo w = new HeartRateDayVo();
        w.setStartTime(startTime);
        w.setEndTime(endTime); //24小时中每分钟的心跳数据
        w.getParser().parse(new ArrayList<>());
        return w;
    }

    /**
     * The week always has 7 slots, whatever the time; subclasses override this.
     */
    public int getDataAllCount(long time) {
        return 7;
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }


    public class Parser implements IParserModify<ParseEntity> {
        {
            parser = new HeartRateParseImpl();
        }
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> entityList) {
            HeartRateWeekVo.this.reset();
            List<ParseEntity> result = new ArrayList<>();
            ParseEntity[] datas = new ParseEntity[getDataAllCount(HeartRateWeekVo.this.startTime)];
            // The default highlight is the middle slot: round(3.5) = 4, the fourth day.
            HeartRateWeekVo.this.highLightIndex = Math.round(datas.length / 2F);
            int sum = 0;
            int count = 0;
            for(int i = 0; i < datas.length; i++){
                if(datas[i] == null){
                    // Gives the second-based bounds of day i, counted from the week's Sunday.
                    long sTime = CalendarUtil.getWeekStart(HeartRateWeekVo.this.getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long eTime = CalendarUtil.getWeekEnd(HeartRateWeekVo.this.getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    HeartRateBaseVo w = getCurentDayTotal(sTime, eTime);
                    HeartRateCharData v = new HeartRateCharData(i+1, w.max, w.min);
                    datas[i] = v;
                    if(v.max > 0){
                        if(w.max > HeartRateWeekVo.this.max) HeartRateWeekVo.this.max = w.max;
                        if(w.min < HeartRateWeekVo.this.min) HeartRateWeekVo.this.min = w.min;
                        sum += w.avg;
                        count++;
                        // The highlight ends on the last day that had a reading.
                        HeartRateWeekVo.this.highLightIndex = i + 1;
                    }
                }else{
                    HeartRateWeekVo.this.highLightIndex = i + 1;
                }
            }
            // Integer mean of the daily averages, computed only when at least one day had data.
            if(count > 0) HeartRateWeekVo.this.avg = sum / count;
            result.addAll(Arrays.asList(datas));
            return result;
        }
    }
}
