/*
 * Abstract base for the weight chart views. Each subclass's parser turns raw records into
 * WeightBarCharData bars and, as a side effect, fills minVal, maxVal, averageVal, highLightIndex
 * and changeRange here.
 */
package com.android.xbhFit.data.vo.weight;

import com.android.xbhFit.data.vo.BaseParseVo;
import com.android.xbhFit.data.vo.parse.ParseEntity;

/**
 * 体重单独页面中的图表数据VO基类
 */

public abstract class WeightBaseVo extends BaseParseVo {

    /**
     * 最小值，最大值
     */
    public double minVal;

    public double maxVal;

    /**
     * Mean of the positive points or bars, set by each parser; 0 when there are none.
     */
    public double averageVal;

    /**
     * 默认的最大值与最小值
     */
    protected final double VALUE_MIN = 10;

    protected final double VALUE_MAX = 250;

    /**
     * 图表需要右边高亮部分的数据
     */
    public int highLightIndex;

    /**
     * 体重变化值
     */
    public double changeRange;


    public static class WeightBarCharData extends ParseEntity {

        public int index;

        public double value;
    }

}
