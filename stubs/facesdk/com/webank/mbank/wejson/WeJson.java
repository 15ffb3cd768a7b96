// Stands in for WebANK's JSON parser, on Gson.
package com.webank.mbank.wejson;

import com.google.gson.Gson;

public class WeJson {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) throws WeJsonException {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            throw new WeJsonException(e.getMessage(), e);
        }
    }

    public String toJson(Object value) { return gson.toJson(value); }
}
