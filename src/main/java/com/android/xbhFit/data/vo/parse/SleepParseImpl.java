package com.android.xbhFit.data.vo.parse;

/** Held by the sleep VOs' parsers; the VOs read their records from the database themselves. */
public class SleepParseImpl {
    /** The sleep analysis a day VO holds (nothing fills it yet). */
    public static class Analysis {
    }
}
