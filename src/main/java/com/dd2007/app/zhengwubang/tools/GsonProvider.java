package com.dd2007.app.zhengwubang.tools;

public class GsonProvider {
    /**
     * One shared instance created at class load, so every caller receives the same object.
     */
    private static com.a.a.f gson;

    static {
        gson = new com.a.a.f();
    }

    public static com.a.a.f getGson() {
        return gson;
    }
}
