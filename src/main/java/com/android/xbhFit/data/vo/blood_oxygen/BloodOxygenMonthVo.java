/*
 * Builds the blood oxygen month view: one bar per calendar day, each from a per-day summary, plus
 * the month's maximum, minimum, average and highlighted day. Times are kept in seconds. Parsing
 * rebuilds everything from startTime and ignores its argument.
 */
package com.android.xbhFit.data.vo.blood_oxygen;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.BloodOxygenParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.ui.health.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.CalendarUtil;

public class BloodOxygenMonthVo extends BloodOxygenWeekVo {



    public BloodOxygenMonthVo() {
        // The range runs from day offset 0 to the current month's last day offset, converted from
        // milliseconds to seconds.
        long currentTime=System.currentTimeMillis();
        //开始时间
        setStartTime(CalendarUtil.getMonthStart(currentTime,Calendar.SUNDAY,0)/1000);
        //结束时间
        setEndTime(CalendarUtil.getMonthEnd(currentTime,Calendar.SUNDAY,getDataAllCount(currentTime)-1)/1000);
    }

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    /***
     * 指定时间所在月份的天数
     * @param time 毫秒
     * @return
     */
    @Override
    public int getDataAllCount(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 that getDaysInMonth takes.
        int month = c.get(Calendar.MONTH) + 1;
        int currentYear = c.get(Calendar.YEAR);
        return CalendarUtil.getDaysInMonth(currentYear,month);
    }

    /***
     * 年月中的日期
     * @param timeSecond
     * @return
     */
    @Override
    public int getDayOfPosition(long timeSecond) {
        return RelativeTimeUtil.getRelativeDayOfMonth(timeSecond);
    }


    public  class  Parser implements IParserModify<ParseEntity>{

        private BloodOxygenParseImpl parser=new BloodOxygenParseImpl();

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> motionEntities) {
            BloodOxygenMonthVo.this.reset();
            List<ParseEntity> parseEntities=new ArrayList<>();
             int dataAllCount=getDataAllCount(startTime*1000);
            ParseEntity [] datas = new ParseEntity[dataAllCount];
            //选择的索引
             highLightIndex=Math.round(datas.length/2f);

            //有效的天数
            int validningDay=0;
            //每日平均值的总和
            int avgSum=0;
             for(int i=0;i<datas.length;i++ ){
                 if(datas[i]==null){
                     // These are day i's bounds in seconds, offset from the month start;
                     // getCurentDayTotal summarises that range into max, min and avg.
                     long start= CalendarUtil.getMonthStart(getStartTime()*1000,Calendar.SUNDAY,i)/1000;
                     long end=CalendarUtil.getMonthEnd(getStartTime()*1000,Calendar.SUNDAY,i)/1000;
                     BloodOxygenBaseVo dayVo = getCurentDayTotal(start,end);
                     //当天的柱状数据
                     BloodOxygenBarCharData parseEntity= new BloodOxygenBarCharData(i+1,dayVo.max,dayVo.min);
                     datas[i]=parseEntity;

                     // A day counts only when its max is above 0, so days without readings add
                     // nothing to min or the average, and the highlight ends on the last day that
                     // has data.
                     if(parseEntity.max>0){
                         if(dayVo.max>max){
                             max=dayVo.max;
                         }
                         if(dayVo.min<min){
                             min=dayVo.min;
                         }
                         //当天的平均值
                         avgSum=avgSum+dayVo.avg;
                         //有效的天数
                         validningDay=validningDay+1;
                           highLightIndex=i+1;
                     }
                 }else  highLightIndex=i+1;
             }
            // This averages the daily averages with integer division: 96 and 97 give 193/2 = 96.
            if( validningDay>0){
                //平均值的总和除以有效的天数
                avg=avgSum/validningDay;
        }
            // The bars keep day order, one per day of the month, with empty days included.
            parseEntities.addAll(Arrays.asList(datas));
            return parseEntities;
    }
    }
}
