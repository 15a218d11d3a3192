package cn.evrabex.mvp.model;

import java.io.Serializable;

/**
 * Entity，实体类基础定义
 */
public interface Entity extends Serializable {
}
