/*
 * Base for parsed response objects; by default it declares no list element type and ignores list
 * data, so responses parse as plain objects.
 */
package cn.evrabex.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 所有接口返回数据的基类
 * 返回数据为列表时，子类给出元素类型，列表由setDataList传入
 */
public class BaseVo implements Serializable {

    /**列表元素的类型，不是列表时为null*/
    public Class<?> elementType() {
        return null;
    }

    /**接收列表数据，子类按需覆盖*/
    public void setDataList(List<?> dataSet) {
    }
}
