package com.android.xbhFit.data.vo.parse;

/** Held by the VO's parser; the VO reads its records from the database itself. */
public class BloodOxygenParseImpl {
}
