package com.android.xbhFit.data.vo.parse;

/** Entries of blood-sugar records, one per time. */
public class BloodSugarParseImpl extends DictParseImpl {
}
