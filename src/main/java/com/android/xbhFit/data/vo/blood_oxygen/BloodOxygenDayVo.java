/*
 * Builds the blood oxygen day view for today's range. Parsing fills 48 half-hour bars from the
 * Spoz table and records the maximum, minimum, average and last reading, plus the highlighted bar,
 * on this VO. On its first run, parsing copies readings kept in preferences into that table and
 * then marks them as moved.
 */
package com.android.xbhFit.data.vo.blood_oxygen;

import com.android.xbhFit.data.dao.SpozDao;
import com.android.xbhFit.data.db.HealthDatabase;
import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.entity.HealthEntity;
import com.android.xbhFit.data.entity.SpozEntity;
import com.android.xbhFit.data.preferences.XbhPreferencesHelper;
import com.android.xbhFit.data.vo.parse.BloodOxygenParseImpl;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import unnamed.CalendarUtil;

public class BloodOxygenDayVo extends BloodOxygenBaseVo {
	/**
	 * 最近一次的有效数据
	 */
	public  float lastValue ;

	public BloodOxygenDayVo() {
		long currentTime = System.currentTimeMillis();
		setStartTime(CalendarUtil.getDayStart(currentTime));
		setEndTime(CalendarUtil.getDayEnd(currentTime));
	}

	@Override
	public IParserModify getParser() {
		return new Parser();
	}

	/**
	 * Runs a fresh parser only for its effects on this VO's fields and for the one-time copy; the
	 * returned bars are thrown away.
	 */
	public void parserDefault(){
		getParser().parse(new ArrayList<BaseDataEntity>());
	}

	/** The blood oxygen row a kept or synced record becomes. */
	public static SpozEntity toEntity(HealthEntity healthEntity) {
		// The time goes from milliseconds to seconds and is used as both begin and end; byte 4 is
		// masked with 0xff so it reads as 0 to 255 rather than as a signed value.
		long time = healthEntity.getTime() / 1000;
		SpozEntity spozEntity = new SpozEntity(time, time);
		int spoz = healthEntity.getData()[4] & 0xff;
		TreeMap<Long, Integer> dict = new TreeMap<>();
		dict.put(time, spoz);
		spozEntity.setDict(dict);
		return spozEntity;
	}
	public class  Parser implements IParserModify<ParseEntity>{

		private BloodOxygenParseImpl parser=new BloodOxygenParseImpl();
		@Override
		public List<ParseEntity> parse(List<BaseDataEntity> motionEntities) {
			BloodOxygenDayVo.this.reset();
			lastValue = 0;
			SpozDao spozDao = HealthDatabase.getInstance().SpozDao();
			// The flag keeps the copy from preferences to a single run, and it is set only after
			// every insert has returned.
			if (!XbhPreferencesHelper.isSpozMoved()) {
				List<HealthEntity> healtentities = XbhPreferencesHelper.getBloodDataList();
				for (HealthEntity healthEntity : healtentities) {
					spozDao.insert(toEntity(healthEntity));
				}
                XbhPreferencesHelper.setSpozMoved(true);
			}
			long currentBegin = startTime;
			long currentEnd = endTime;
			List<ParseEntity> parseEntities=new ArrayList<>();

			//有效数据的个数
			int validCount=0;
			//数据的总和
			int totalValue = 0;

			List<SpozEntity> entities = spozDao.getAll(currentBegin, currentEnd);
			// Bars 1 to 48 are created empty first, so every half-hour slot has a bar even when it
			// has no readings.
			for (int i = 1; i <= 48; i++) {
				parseEntities.add(new BloodOxygenBarCharData(i,0,0));
			}
			for (int offset = 0; offset < entities.size(); offset++) {
				SpozEntity spozEntity = entities.get(offset);
				long startSecond = spozEntity.getBeginTime();
				if (startSecond < currentBegin || startSecond >= currentEnd) {
					continue;
				}
				TreeMap<Long, Integer> dict = spozEntity.getDict();
				for (Long sec : dict.keySet()) {
					if (sec < currentBegin || sec >= currentEnd) {
						continue;
					}

					// 每半小时一个柱
					int currentPos = (int) (sec - currentBegin) / 60 / 30;
					BloodOxygenBarCharData liveDataEntity = (BloodOxygenBarCharData) parseEntities.get(currentPos);
					int spo2 = dict.get(sec);
					// Both bounds take the latest reading in the slot and replace any earlier one,
					// so a bar shows a single value.
					liveDataEntity.max = spo2;
					liveDataEntity.min = spo2;
					highLightIndex=currentPos+1;
					// 最大值的获取
					if (spo2 > max) {
						max = spo2;
						
					}
					// 最小值的获取
					if (spo2 < min) {
						min = spo2;
					
					}
					totalValue += spo2;
					validCount++;
					lastValue=liveDataEntity.max;

				}
			}
			// This is integer division, so readings of 97 and 98 give 195/2 = 97; with no
			// readings, avg stays as reset left it.
			if (validCount>0)
				// 平均数的获取总数 除以数据的个数
				avg = totalValue / validCount;
			return parseEntities;
			}
		}

}
