package com.android.xbhFit.data.vo.parse;

/** Entries of temperature records, one per time. */
public class TemperatureParseImpl extends DictParseImpl {
}
