package com.eldetia.entity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/** Turns an entity into a JSONObject with the entity's own key names. */
public class ModeltoJsonUtils {

    public static JSONObject objectToJson(Object model) throws JSONException, IOException {
        return new JSONObject(new Gson().toJson(model));
    }
}
