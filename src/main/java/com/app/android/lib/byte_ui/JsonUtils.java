/*
 * Lazily created singleton wrapping fastjson for parsing JSON text into lists, scalar values and
 * objects, and for serialising objects back to JSON. Null input is treated as empty text, and
 * parse exceptions are printed and swallowed. parseArray never returns null, parseObjectOrCreate
 * falls back to a new instance, and parseValue may return null.
 */
package com.app.android.lib.byte_ui;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    private static volatile JsonUtils sInstance;

    public static JsonUtils getInstance() {
        if (sInstance == null) {
            synchronized (JsonUtils.class) {
                if (sInstance == null) {
                    sInstance = new JsonUtils();
                }
            }
        }
        return sInstance;
    }

    private JsonUtils() {

    }


    public <T> List<T> parseArray(String json, Class clazz) {
        if (json == null) {
            json = "";
        }
        List<T> result = null;
        try {
            result = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result becomes an empty list, so callers can iterate without a null check.
        if (result == null) {
            result = new ArrayList<T>();
        }
        return result;
    }

    public <T> T parseValue(String json, Type typeOfT) {
        if (json == null) {
            json = "";
        }
        T result = null;
        try {
            // Strings are returned unchanged and the primitive or boxed number types use valueOf,
            // so parseValue("42", int.class) gives 42, while "abc" throws, is caught, and gives
            // null.
            if (typeOfT == String.class) {
                result = (T) json;
            } else if (typeOfT == int.class || typeOfT == Integer.class) {
                result = (T) Integer.valueOf(json);
            } else if (typeOfT == boolean.class || typeOfT == Boolean.class) {
                // Boolean.valueOf does not throw: only "true", in any case, gives true; anything
                // else gives false.
                result = (T) Boolean.valueOf(json);

            } else if (typeOfT == long.class || typeOfT == Long.class) {
                result = (T) Long.valueOf(json);

            } else if (typeOfT == short.class || typeOfT == Short.class) {
                result = (T) Short.valueOf(json);
            }  else if (typeOfT == double.class || typeOfT == Double.class) {
                result = (T) Double.valueOf(json);
            }else if (typeOfT == float.class || typeOfT == Float.class) {
                result = (T) Float.valueOf(json);
            } else {
                // Any other type is parsed as a JSON object into typeOfT.
                result = JSON.parseObject(json, typeOfT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public <T> T parseObjectOrCreate(String json, Type typeOfT) {
        if (json == null) {
            json = "";
        }
        T result = null;
        try {
            result = JSON.parseObject(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            try {
                // typeOfT must be a Class with an accessible no-argument constructor here, because
                // it is cast and instantiated; if that fails, null is returned.
                result = ((Class<T>) typeOfT).newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String toJson(final Object src, final Type typeOfSrc) {
        return JSON.toJSONString(src);
    }

    public static <T> T instantiateIfNull(Class<T> clazz, Object t) {
        if (t == null) {
            try {
                // A null t is replaced by a new instance of clazz; if construction fails, the
                // method still ends by returning null.
                return clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return (T) t;
    }
}
