/*
 * Declares conversion between text and Entity types: doAction returns a typed E list, doSync works
 * on entities, and getSyncPeriod gives a period.
 */
package cn.evrabex.mvp.service;

import cn.evrabex.mvp.model.Entity;

import java.util.List;
import java.util.Map;

/**
 * json数据和实体相互转换
 */
public interface ConvertService<E extends Entity> {
    void doSync(String text, List<? extends Entity> entities);

    List<E> doAction(String text, Map<String, ?> params);

    long getSyncPeriod();
}
