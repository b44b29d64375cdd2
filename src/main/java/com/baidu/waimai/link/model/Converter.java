/*
 * Converts both ways between a string and an object of type T.
 */
package com.baidu.waimai.link.model;

@SuppressWarnings("unused")
public interface Converter<T> {
    T from(String value, Class<? extends T> clazz);

    String to(T value);
}
