/*
 * Recursively copies a React Native ReadableArray into Java collections. toList walks the elements
 * in order, and toObject picks a Java value from each element's Dynamic type. It calls back into
 * toList for arrays and walks the keys for maps.
 */
package com.mivalio.mhcw.utils;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Bridge values as plain Java ones (HashMap, ArrayList, String, Double, Boolean, null) for Gson. */
public class DataTypeChangeUtil {
    public static List<Object> toList(ReadableArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            list.add(toObject(array.getDynamic(i)));
        }
        return list;
    }

    private static Object toObject(Dynamic d) {
        switch (d.getType()) {
            case Boolean:
                return d.asBoolean();
            case Number:
                // Every number becomes a Double, so 3 from JavaScript arrives as 3.0.
                return d.asDouble();
            case String:
                return d.asString();
            case Array:
                return toList(d.asArray());
            case Map:
                ReadableMap map = d.asMap();
                // A HashMap keeps the keys but not their order.
                HashMap<String, Object> result = new HashMap<>();
                ReadableMapKeySetIterator it = map.keySetIterator();
                while (it.hasNextKey()) {
                    String key = it.nextKey();
                    result.put(key, toObject(map.getDynamic(key)));
                }
                return result;
            default:
                // Null, and any type not listed above, becomes null.
                return null;
        }
    }
}
