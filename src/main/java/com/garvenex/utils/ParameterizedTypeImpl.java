/*
 * Describes the generic type List<cls> at run time, so a JSON parser that takes a Type can build a
 * list of a class held only as a Class value.
 */
package com.garvenex.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * List&lt;cls&gt; as a reflect Type, for Gson.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Class cls;

    public ParameterizedTypeImpl(Class cls) {
        this.cls = cls;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{cls};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        // Null because List is a top-level type with no enclosing owner.
        return null;
    }
}
