package com.android.xbhFit.data.vo.parse;

/** Entries of heart-rate (bpm) records, one per time. */
public class HeartRateParseImpl extends DictParseImpl {
}
