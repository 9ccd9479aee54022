/*
 * Flattens blood-pressure records into chart entries, one per timestamp, each carrying both
 * pressures so that a single entry draws one reading.
 */
package com.android.xbhFit.data.vo.parse;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.BloodPressureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Entries of blood-pressure records: per time (ms) the systolic value and, as value B, the diastolic. */
public class BloodPressureParseImpl implements IParserModify<ParseEntity> {
    @Override
    public List<ParseEntity> parse(List<BaseDataEntity> list) {
        List<ParseEntity> entries = new ArrayList<>();
        for (BaseDataEntity entity : list) {
            // A record with no data blob has nothing to decode, so it adds no entries.
            if (entity.getData() == null) continue;
            // The cast holds only for BloodPressureEntity records; any other record in the list
            // throws ClassCastException.
            for (Map.Entry<Long, List<Integer>> sample : ((BloodPressureEntity) entity).getDict().entrySet()) {
                ParseEntity entry = new ParseEntity();
                // Dict keys are in seconds and entries use milliseconds; start equals end because
                // each sample is an instant.
                entry.setStartTime(sample.getKey() * 1000);
                entry.setEndTime(sample.getKey() * 1000);
                // Index 0 is systolic and index 1 diastolic; a value list shorter than two throws
                // IndexOutOfBoundsException.
                entry.setValue(sample.getValue().get(0));
                entry.setValueB(sample.getValue().get(1));
                entries.add(entry);
            }
        }
        return entries;
    }
}
