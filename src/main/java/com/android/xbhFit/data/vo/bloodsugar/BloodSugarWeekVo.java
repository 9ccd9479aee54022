/*
 * Builds a week of blood-sugar chart data with seven points, one per day. Each point's max and min
 * come from a day object parsed over that day's range by getCurentDayTotal. Days that have
 * readings feed the week's max, min, average and highlighted point. The month class extends this
 * and swaps in its own day count and parser.
 */
package com.android.xbhFit.data.vo.bloodsugar;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.BloodSugarParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

public class BloodSugarWeekVo extends BloodSugarBaseVo {
    public BloodSugarWeekVo() {
        long curTimeMillis = System.currentTimeMillis();
        setStartTime(CalendarUtil.getWeekStart(curTimeMillis, Calendar.SUNDAY, 0) / 1000);
        setEndTime(CalendarUtil.getWeekEnd(curTimeMillis, Calendar.SUNDAY, 6) / 1000);
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    /**
     * The day object's constructor sets today's range, which is replaced here before parsing, and
     * parse reads the database for the new range.
     */
    public BloodSugarDayVo getCurentDayTotal(long startTime, long endTime) {
        BloodSugarDayVo vo = new BloodSugarDayVo();
        vo.setStartTime(startTime);
        vo.setEndTime(endTime);
        vo.getParser().parse(new ArrayList<>());
        return vo;
    }
    /**
     * 周就是七天不用计算
     */
    public int getDataAllCount(long timeMillis){
        // The argument is ignored; the month class overrides this with the month's length.
        return 7;
    }

    public class Parser implements IParserModify<ParseEntity> {
        public Parser() {
            // Each new Parser replaces the enclosing object's parser field.
            BloodSugarWeekVo.this.parser = new BloodSugarParseImpl();
        }

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {
            reset();
            List<ParseEntity> entries = new ArrayList<>();
            int dataAllCount=getDataAllCount(startTime);
            ParseEntity[] src = new ParseEntity[dataAllCount];
            //计算当前周的平均Y轴要选中的点
            highLightIndex = Math.round(src.length / 2f);
            int avgSum = 0, avgNum = 0;
            for (int i = 0; i < src.length; i++) {
                ParseEntity parseEntity = src[i];
                if (parseEntity == null) {
                    // i is the day offset from the week start; the local startTime and endTime
                    // shadow the object's fields.
                    long startTime = CalendarUtil.getWeekStart(BloodSugarWeekVo.this.getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    long endTime = CalendarUtil.getWeekEnd(BloodSugarWeekVo.this.getStartTime() * 1000, Calendar.SUNDAY, i) / 1000;
                    BloodSugarBaseVo dayVo = getCurentDayTotal(startTime, endTime);
                    BloodSugarCharData charData = new BloodSugarCharData(i + 1, dayVo.max, dayVo.min);
                    src[i] = charData;
                    // Days whose max is 0 are treated as empty and skipped in the totals.
                    if (charData.max > 0) {
                        if (dayVo.max > max) {
                            max = dayVo.max;
                        }
                        if (dayVo.min < min) {
                            min = dayVo.min;
                        }
                        avgSum += dayVo.avg;
                        avgNum++;
                        highLightIndex = i + 1;
                    }
                } else {
                    highLightIndex = i + 1;
                }
            }
            if (avgNum > 0) {
                // avg is the integer mean of daily averages over days with readings, left
                // unchanged when there are none.
                avg = avgSum / avgNum;
            }
            entries.addAll(Arrays.asList(src));
            return entries;
        }
    }
}
