/*
 * Builds the one-day weight chart by spreading parsed readings over 1440 per-minute slots and
 * emitting one WeightBarCharData per slot, so minutes without a reading give zero bars. While
 * parsing it also sets the enclosing WeightDayVo's min, max, average, change and highlight fields.
 */
package com.android.xbhFit.data.vo.weight;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.WeightParserImpl;
import com.android.xbhFit.ui.health.util.RelativeTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 体重详解界面，天的数据VO
 */

public class WeightDayVo extends WeightBaseVo {

    @Override
    public IParserModify getParser() {
        return new Parser();
    }

    public class Parser implements IParserModify<ParseEntity> {

        private WeightParserImpl parser = new WeightParserImpl();

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> list) {

            List<ParseEntity> valList = new ArrayList<>();


            if(list == null) {
                return valList;
            }

            List<ParseEntity> dateList = new ArrayList<>();

            // Only the first raw record is handed to WeightParserImpl; whatever entries it yields
            // become the day's points.
            if(!list.isEmpty()) {
                BaseDataEntity data = list.get(0);
                List<BaseDataEntity> temList = new ArrayList<>();
                temList.add(data);
                dateList = parser.parse(temList);
            }



            //存储数据
            Double[] allPointList = new Double[60 * 24];

            for(int i = 0; i < 60 * 24; i++) {
                allPointList[i] = 0D;
            }

            double sum = 0;

            int count = 0;
            //高亮最后一个点位置+1（从0到N）
            highLightIndex =-1;
            maxVal = minVal = 0;

            //寻找最大值与最小值
            for(int i = 0; i < dateList.size(); i++) {
                double currentVal = dateList.get(i).getValue();
                // The relative time of the entry's start time is used directly as its slot in
                // allPointList.
                int index = RelativeTimeUtil.getRelativeTimeOfDay(dateList.get(i).getStartTime(), 1);

                // Non-positive values are skipped, so they neither move the extremes nor count
                // toward the average.
                if(currentVal > 0) {
                    // The highlight is one past the latest slot with data, e.g. a reading in slot
                    // 479 gives 480.
                    highLightIndex = Math.max(highLightIndex, index + 1);
                    maxVal = Math.max(currentVal, maxVal);
                    // A minVal of 0 means unset, so the first positive reading seeds it instead of
                    // min(0, x) pinning it at 0.
                    minVal = minVal == 0 ? currentVal : Math.min(minVal, currentVal);

                    allPointList[index] = currentVal;
                    sum += currentVal;
                    count++;
                }
            }

            if(highLightIndex == -1) {
                // With no positive reading the highlight falls back to mid-day, 1440 / 2 = 720.
                highLightIndex = Math.round(1440f / 2);
            }

            //遍历一天的数据
            for (int i = 0; i < 60 * 24; i++) {
                Double val = allPointList[i];

                WeightBarCharData data = new WeightBarCharData();
                data.index = i;
                data.value = val;

                valList.add(data);
            }

            if(!list.isEmpty()) {
                // Change is the first parsed value minus the last, e.g. 70.5 then 69.0 gives 1.5.
                changeRange = dateList.get(0).getValue() - dateList.get(dateList.size() - 1).getValue();
                averageVal = count == 0 ? 0 : sum / count;
            } else {
                maxVal = minVal = averageVal = 0;
            }
            return valList;

        }
    }



}
