/*
 * The contract a VO's getParser returns: one call turns a list of stored records into chart
 * entries of type T.
 */
package com.android.xbhFit.data.vo.parse;

import com.android.xbhFit.data.entity.BaseDataEntity;

import java.util.List;

/** Turns stored records into the chart entries of a VO. */
public interface IParserModify<T> {
    List<T> parse(List<BaseDataEntity> list);
}
