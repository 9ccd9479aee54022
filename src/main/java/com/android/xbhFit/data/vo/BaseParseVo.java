/*
 * Delegates the abstract parse step to a parser that subclasses supply, and keeps that parser's
 * result list for getEntities.
 */
package com.android.xbhFit.data.vo;

import com.android.xbhFit.data.entity.BaseDataEntity;
import com.android.xbhFit.data.vo.parse.IParserModify;
import com.android.xbhFit.data.vo.parse.ParseEntity;

import java.util.List;

public abstract class BaseParseVo extends BaseVo {

    protected String tag=this.getClass().getSimpleName();
    protected List entities = null;
    /**
     * This is evaluated while the base class is being built, before any subclass constructor body
     * runs, so getParser must not depend on subclass state.
     */
    protected IParserModify parser = getParser();

    public abstract IParserModify getParser();

    @Override
    public void parse(List<BaseDataEntity> motionEntities) {
        // Without a parser, entities stays null.
        if(parser!=null){
            entities  = parser.parse(motionEntities);
        }
    }


    public List<ParseEntity> getEntities() {
        return entities;
    }
}
