/*
 * Computes one day's sleep summary from the sleep table. The parser first moves legacy records
 * kept in preferences into the database once. It then reads every stored sleep row and keeps those
 * whose begin time falls in the day window shifted four hours earlier. Each kept part becomes a
 * chart entry in milliseconds, and the parser refills the inherited awake, light and deep minute
 * totals and the real sleep start and end, so callers read those fields after a parse. toEntity
 * decodes one legacy byte record into a single-part sleep row.
 */
package com.android.xbhFit.data.vo.sleep;

import com.android.xbhFit.data.dao.SleepDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.SleepEntity;
import com.android.xbhFit.data.entity.SleepPart;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;
import com.android.xbhFit.data.vo.parse.SleepParseImpl;

import java.util.ArrayList;
import java.util.List;

import unnamed.BytesUtil;
import unnamed.CalendarUtil;
import unnamed.DeviceInfoFormatter;
import unnamed.IntConverter;

/**
 * day: 统计归属到这一天的睡眠数据
 */
public class SleepDayVo extends SleepBaseVo {

    /**
     * 当天真实睡眠开始时间， 相对1970年时间戳
     */
    public long sleepStartTime;

    /**
     * 当天真实睡眠结束时间， 相对1970年时间戳
     */
    public long sleepEndTime;


    /**
     * Defaults the range to the day containing the current time; sleepStartTime and sleepEndTime
     * stay 0 until a parse finds a part.
     */
    public SleepDayVo() {
        sleepStartTime = 0;
        sleepEndTime = 0;
        // 设置默认时间：当天的开始与结束
        long time = System.currentTimeMillis();
        setStartTime(CalendarUtil.getDayStart(time));
        setEndTime(CalendarUtil.getDayEnd(time));

    }


    @Override
    public IParserModify getParser() {
        return new Parser();
    }


    /**
     * 使用空数据重新解析当天的睡眠数据
     */
    public void parserDefault() {
        // The returned list is discarded; the call is made only to recompute the totals and the
        // sleep start and end fields, and the parser ignores its argument.
        getParser().parse(new ArrayList<BaseDataEntity>());
    }

    /** The sleep row a kept or synced record becomes. */
    public static SleepEntity toEntity(HealthEntity healthSleep) {
        // Each record needs at least 7 bytes: byte 0 is the unsigned type,
        // bytes 1–4 the start in seconds, bytes 5–6 the minutes.
        int type = healthSleep.getData()[0] & 0xFF;
        byte[] bstamp = new byte[]{
                healthSleep.getData()[1],
                healthSleep.getData()[2],
                healthSleep.getData()[3],
                healthSleep.getData()[4]};

        long startTime = IntConverter.normalize(BytesUtil.toInt(bstamp));

        // 按时区偏移修正时间
        if (DeviceInfoFormatter.needsZoneOffset()){
            // The hour offset is scaled by 3600 so the correction is in seconds like the start; an
            // offset of 8 moves the start back 28800 seconds.
            startTime -= CalendarUtil.getZoneOffsetHours() * 3600;
        }

        byte[] bminutes = new byte[]{
                healthSleep.getData()[5],
                healthSleep.getData()[6]
        };
        int minutes = IntConverter.normalize(BytesUtil.toInt(bminutes));
        // Begin and end are both set to the record start; the length lives only in the part's
        // minutes.
        SleepEntity entity = new SleepEntity(startTime, startTime);

        List<SleepPart> sleepParts = new ArrayList<>();
        // A legacy record holds one stage, so the row gets exactly one part.
        sleepParts.add(new SleepPart(startTime, type, minutes, false));

        entity.setDict(sleepParts);
        return entity;
    }

    /**
     * 解析指定一天（startTime 到 endTime）的睡眠数据
     */
    public class Parser implements IParserModify<ParseEntity> {

        private SleepParseImpl parser = new SleepParseImpl();

        @Override
        public List<ParseEntity> parse(List<BaseDataEntity> rawList) {
            // rawList is ignored; all input comes from the database.
            SleepDao sleepDao = HealthDatabase.getInstance().SleepDao();

            // 把旧的16进制睡眠数据迁移到数据库
            if (!XbhPreferencesHelper.isSleepMoved()) {
                List<HealthEntity> healthSleepList = XbhPreferencesHelper.getSleepDataList();

                for (HealthEntity healthSleep : healthSleepList) {
                    sleepDao.insert(toEntity(healthSleep));
                }
                // The moved flag is set only after every legacy record has been inserted.
                XbhPreferencesHelper.setSleepMoved(true);
            }

            // Every row is read, not just the day's range, and filtered by begin time below.
            List<SleepEntity> sleepList = sleepDao.getAll();
            List<ParseEntity> parseDatas = new ArrayList<>();
            // Totals and the sleep span are reset before each pass so repeated parses on the same
            // object do not add up.
            analysis = new SleepParseImpl.Analysis();
            awakeTime = 0;
            lightSleepTime = 0;
            deepSleepTime = 0;
            darkSleepTime = 0;
            sleepStartTime = 0;
            sleepEndTime = 0;
            // 当天睡眠数据的范围整体提前4小时
            long dayStartSeconds = startTime - 14400;
            // Example: for a day from 00:00 to 23:59:59 the window runs from 20:00 the evening
            // before to 19:59:59, so a night starting at 22:00 counts for the following day.
            long dayEndSeconds = endTime - 14400;

            for (int index = 0; index < sleepList.size(); index++) {
                SleepEntity sleepEntity = sleepList.get(index);
                // 判断是否在这一天之中
                long sleepDataTimestamp = sleepEntity.getBeginTime();
                // Both bounds are strict, so a row beginning exactly on a window edge belongs to
                // neither day; only the begin time is checked, so its parts may run past the
                // window.
                if(sleepDataTimestamp > dayStartSeconds && sleepDataTimestamp < dayEndSeconds) {
                    List<SleepPart> partList = sleepEntity.getDict();
                    for (SleepPart part: partList) {
                        // sleepStartTime takes the first part's timestamp in list order, while
                        // sleepEndTime is overwritten by every part and ends as the last part's
                        // end, both in seconds.
                        ParseEntity parseEntity = new ParseEntity();
                        // 由于睡眠存的的是秒，需要转换成毫秒
                        if(sleepStartTime == 0)
                            sleepStartTime = part.getTimestamp();
                        parseEntity.setStartTime(part.getTimestamp() * 1000L);
                        // Example: a part at 1000 s lasting 30 minutes ends at 1000 + 1800 = 2800
                        // s, stored as 2800000 ms.
                        parseEntity.setEndTime((part.getTimestamp() + part.getMinutes() * 60) * 1000L);
                        sleepEndTime = part.getTimestamp() + part.getMinutes() * 60;
                        parseEntity.setValue(part.getType());
                        parseEntity.setValueB(0);
                        parseEntity.setValueB(0);
                        parseDatas.add(parseEntity);
                        // 把当天的各种状态的时间进行统计
                        switch (part.getType()) {
                            // Type 0 is awake, 1 light and 2 deep; any other type still appears in
                            // the returned list but adds to no total.
                            case 0: awakeTime += part.getMinutes();break;
                            case 1: lightSleepTime += part.getMinutes();break;
                            case 2: deepSleepTime += part.getMinutes();break;
                        }
                    }
                }
            }
            // Minutes asleep without awake time; the week and month parsers treat a value above
            // zero as a day with sleep.
            darkSleepTime = lightSleepTime + deepSleepTime;

            return parseDatas;
        }
    }
}
