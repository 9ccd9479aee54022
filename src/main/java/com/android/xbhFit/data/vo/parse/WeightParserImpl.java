package com.android.xbhFit.data.vo.parse;

/** Entries of weight (kg) records, one per time. */
public class WeightParserImpl extends DictParseImpl {
}
