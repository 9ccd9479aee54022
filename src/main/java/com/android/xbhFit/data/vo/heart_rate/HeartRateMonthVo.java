/*
 * Charts a calendar month with one slot per day, reusing the week logic with a different slot
 * count and month-based day bounds. Each day is summarized by a full day parse through the
 * inherited getCurentDayTotal, and its max and min become the slot's bar. The VO keeps the month's
 * overall max and min, the mean of the daily averages, and the last day with data as the
 * highlight.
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

public class HeartRateMonthVo extends HeartRateWeekVo {
    public HeartRateMonthVo() {
        long currentTime = System.currentTimeMillis();
        // Calendar helpers work in milliseconds. Dividing by 1000 stores seconds, and the parser
        // multiplies by 1000 again when it calls them.
        this.setStartTime(CalendarUtil.getMonthStart(currentTime, Calendar.SUNDAY, 0) / 1000);
        // The end is the end of day index daysInMonth - 1, the month's last day.
        this.setEndTime(CalendarUtil.getMonthEnd(currentTime, Calendar.SUNDAY, getDataAllCount(currentTime) - 1) / 1000);
    }

    @Override
    public int getDataAllCount(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added and the helper gets months 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        return CalendarUtil.getDaysInMonth(year, month);
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {
        private HeartRateParseImpl parser = new HeartRateParseImpl();
        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> entityList) {
            HeartRateMonthVo.this.reset();
            List<ParseEntity> result = new ArrayList<>();
            ParseEntity[] datas = new ParseEntity[getDataAllCount(HeartRateMonthVo.this.startTime * 1000)];
            // The default highlight is the middle day: round(15.5) = 16 for a 31-day month, and 15
            // for a 30-day month.
            HeartRateMonthVo.this.highLightIndex = Math.round(datas.length / 2F);
            int sum = 0;
            int count = 0;
            for(int i = 0; i < datas.length; i++){
                if(datas[i] == null){
                    // Gives the second-based bounds of day i of the month.
                    long sTime = CalendarUtil.getMonthStart(HeartRateMonthVo.this.getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long eTime = CalendarUtil.getMonthEnd(HeartRateMonthVo.this.getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    // Each day runs its own day parse and range query, so a month parse makes one
                    // query per day.
                    HeartRateBaseVo w = getCurentDayTotal(sTime, eTime);
                    HeartRateCharData v = new HeartRateCharData(i+1, w.max, w.min);
                    datas[i] = v;
                    // A positive max is taken to mean the day had at least one reading. Days
                    // without one still take a slot but stay out of the totals.
                    if(v.max > 0){ //表示获取到了一个心跳数据
                        if(w.max > HeartRateMonthVo.this.max) HeartRateMonthVo.this.max = w.max;
                        if(w.min < HeartRateMonthVo.this.min) HeartRateMonthVo.this.min = w.min;
                        sum += w.avg;
                        count++;
                        HeartRateMonthVo.this.highLightIndex = i + 1;
                    }
                }else{
                    HeartRateMonthVo.this.highLightIndex = i + 1;
                }
            }
            // This is the unweighted integer mean of the daily averages: days averaging 70 and 75
            // give 72.
            if(count > 0) HeartRateMonthVo.this.avg = sum / count;
            result.addAll(Arrays.asList(datas));
            return result;
        }
    }
}
