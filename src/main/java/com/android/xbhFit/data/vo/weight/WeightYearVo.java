/*
 * Builds the year chart. The parser groups WeightParserImpl's entries by calendar month and plots
 * each month's mean as one of 12 bars indexed 1 to 12. It also sets the enclosing object's min,
 * max, average, change and highlight fields.
 */
package com.android.xbhFit.data.vo.weight;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.WeightParserImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 体重详解界面，年的数据VO
 */

public class WeightYearVo extends WeightBaseVo {

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {

        private WeightParserImpl parser = new WeightParserImpl();

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {

            List<ParseEntity> ret = new ArrayList<>();

            //一年的数据统一为12组
            Double[] allPointList = new Double[12];
           for(int i = 0; i < 12; i++) {
               allPointList[i] = 0D;
           }

           Integer[] countArr = new Integer[12];
           for(int i = 0; i < 12; i++) {
               countArr[i] = 0;
           }

            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH is zero-based, so January lands in slot 0; sums and counts are kept
            // separately so that each month's mean can be taken below.
            for (ParseEntity entity : parser.parse(list)) {
                calendar.setTimeInMillis(entity.getStartTime());
                allPointList[calendar.get(Calendar.MONTH)] += entity.getValue();
                countArr[calendar.get(Calendar.MONTH)]++;
            }

            //寻找最大值与最小值
            maxVal = VALUE_MIN;
            minVal = VALUE_MAX;

            //高亮起始位置，从1到N开始的高亮最后一个点
            highLightIndex = Math.round(12 / 2f);

            double firstVal = 0;
            double currentVal = 0;
            double lastVal = 0;
            double sum = 0;
            int months = 0;
            for(int i = 0; i < 12; i++) {
                Double currentTotalVal = allPointList[i];
                int count = countArr[i];

                if(count != 0 && currentTotalVal != 0) {
                    // A month's bar is its mean, e.g. readings of 70 and 72 give 71; months with
                    // no readings or a zero total stay at 0.
                    currentVal = currentTotalVal / count;
                    maxVal = Math.max(currentVal, maxVal);
                    minVal = Math.min(currentVal, minVal);
                    highLightIndex = i + 1;
                    lastVal = currentVal;
                    sum += currentVal;
                    months++;

                    if(firstVal == 0) {
                        firstVal = currentVal;
                    }
                }else {
                    currentVal = 0;
                }

                WeightBarCharData val = new WeightBarCharData();
                val.index = i + 1;
                val.value = currentVal;
                ret.add(val);
            }

            // Change runs from the earliest month with data to the latest, e.g. January at 72 and
            // June at 68 give -4.
            changeRange = lastVal - firstVal;

            averageVal = months == 0 ? 0 : sum / months;

            // With no input, the seeded 10 and 250 are cleared back to 0.
            if(list.isEmpty()) {
                maxVal = minVal = 0;
            }
            return ret;
        }
    }



}
