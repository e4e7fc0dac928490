/*
 * Untyped key-value storage; getValue returns whatever type the caller asks for.
 */
package com.torlelia.framework.core;

public interface ITag {
    void putValue(String key, Object value);

    <T> T getValue(String key);
}
