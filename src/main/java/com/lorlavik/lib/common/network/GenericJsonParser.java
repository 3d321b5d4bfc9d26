/*
 * Parses JSON into a generic response type with Gson. It builds a ParameterizedType of responseClS
 * with clS as its single type argument, so the JSON is read as responseClS<clS>.
 */
package com.lorlavik.lib.common.network;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 将对应json返回的信息，转化为ApiError对象
 */
public class GenericJsonParser {
    public static <T extends ApiError> T fromJson(String json, Class clS, Class<T> responseClS) {
        Gson gson = new Gson();
        ParameterizedType type = parameterizedTypeOf(responseClS, clS);
        return gson.fromJson(json, type);
    }

    /**
     * A minimal ParameterizedType with no owner type. Gson takes the raw type and the type
     * arguments from it, which lets generic fields of the response class be filled with the
     * concrete argument type.
     */
    static ParameterizedType parameterizedTypeOf(final Class rawType, final Type... typeArguments) {
        return new ParameterizedType() {
            @Override
            public Type getOwnerType() {
                return null;
            }

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }
        };
    }
}
