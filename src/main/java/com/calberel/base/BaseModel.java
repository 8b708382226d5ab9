/*
 * Base for entities that expose a unique integer id via getUniqueId.
 */
package com.calberel.base;

/**
 * 一个实体需要有唯一性的字段，一般就是实体类本身可表示唯一性的id，需要自己实现getUniqueId
 */
public abstract class BaseModel {

    public abstract int getUniqueId();

}
