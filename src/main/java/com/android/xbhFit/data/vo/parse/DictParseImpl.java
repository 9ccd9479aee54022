/*
 * Parser shared by the one-value measures: heart rate, temperature, blood sugar and weight extend
 * it without changes.
 */
package com.android.xbhFit.data.vo.parse;

import com.android.xbhFit.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns records holding one value per time into entries: each record's dict (seconds to value,
 * kept as JSON in its data blob) gives one entry per time, at that time in ms.
 */
public class DictParseImpl implements IParserModify<ParseEntity> {
    @Override
    public List<ParseEntity> parse(List<BaseDataEntity> list) {
        List<ParseEntity> entries = new ArrayList<>();
        for (BaseDataEntity entity : list) {
            // Records without a data blob are skipped, so decodeDict is never handed an empty
            // record.
            if (entity.getData() == null) continue;
            // TreeMap keeps its keys sorted, so each record's entries come out in time order,
            // while the order across records follows the input list.
            TreeMap<Long, Integer> dict = entity.decodeDict(BaseDataEntity.INT_DICT);
            for (Map.Entry<Long, Integer> sample : dict.entrySet()) {
                ParseEntity entry = new ParseEntity();
                // Converts seconds to milliseconds, for example key 1700000000 becomes
                // 1700000000000; start and end are equal because a sample is an instant.
                entry.setStartTime(sample.getKey() * 1000);
                entry.setEndTime(sample.getKey() * 1000);
                entry.setValue(sample.getValue());
                entries.add(entry);
            }
        }
        return entries;
    }
}
