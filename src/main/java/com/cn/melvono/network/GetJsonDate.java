package com.cn.melvono.network;

import com.cn.melvono.common.BaseResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Reads the server's envelope (see BaseResult) out of an answer's text. An answer that is not
 * such JSON throws JsonSyntaxException.
 */
public class GetJsonDate {

    private static final Type ENVELOPE = new TypeToken<BaseResult<JsonElement>>() {
    }.getType();

    public static int getJsonCode(String json) {
        return envelope(json).status;
    }

    /**
     * The data as text: a string or number as it is, an object or array as JSON, none as "null".
     */
    public static String getJsonData(String json) {
        JsonElement data = envelope(json).data;
        return data != null && data.isJsonPrimitive() ? data.getAsString() : String.valueOf(data);
    }

    public static String getJsonMsg(String json) {
        return envelope(json).msg;
    }

    private static BaseResult<JsonElement> envelope(String json) {
        BaseResult<JsonElement> result = new Gson().fromJson(json, ENVELOPE);
        if (result == null) {
            throw new JsonSyntaxException("empty answer");
        }
        return result;
    }
}
