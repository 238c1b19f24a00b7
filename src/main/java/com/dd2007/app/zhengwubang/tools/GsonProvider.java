/*
 * Holds one shared default Gson instance, created when the class loads and handed out by getGson.
 */
package com.dd2007.app.zhengwubang.tools;

public class GsonProvider {
    private static com.google.gson.Gson gson;

    static {
        gson = new com.google.gson.Gson();
    }

    public static com.google.gson.Gson getGson() {
        return gson;
    }
}
