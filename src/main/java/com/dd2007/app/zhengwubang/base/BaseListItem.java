/*
 * Static Gson helpers that convert between JSON text and Java objects or lists. Most of them
 * return null instead of throwing when Gson fails, so callers must check the result. The class
 * holds no instance state.
 */
package com.dd2007.app.zhengwubang.base;

import com.google.gson.GsonBuilder;
import com.dd2007.app.zhengwubang.tools.LogHelper;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 用来获取json数据
 */
public class BaseListItem implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Shared instance, used only by parseToT; the other methods build a new Gson on each call.
	 */
	private static com.google.gson.Gson GSON = new com.google.gson.Gson();
	/**
	 * 解析Json成list
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> parseToList(String jsonString, Type type) {
		// type must describe a list, such as a Gson TypeToken's getType(). Any failure prints the
		// stack trace and yields null.
		List<T> list;
		try {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			list = gson.fromJson(jsonString, type);
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	
	/**
     * 解析Json成Object
     * 
     */
    public static <T> T parseToT(String jsonString, Class<T> clazz) {
        T object = null;
        try {
            // The full JSON string is logged before parsing.
            LogHelper.logInfo("JsonUtil", "JsonStr === " + jsonString);
            object = GSON.fromJson(jsonString, clazz);
            
        } catch (Exception e) {
            // On failure only the exception text is logged, and null is returned.
            LogHelper.logInfo("JsonUtil", "解析json数据时出现异常:" + e.toString());
        }
        return object;
    }

    /**
     * 将json数组转换成java对象集合
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> jsonArrayToJava(String jsonString, Type type) {
        // Returns null on failure, after printing the stack trace.
        List<T> list = null;
        try {
            com.google.gson.Gson gson = new GsonBuilder().create();
            list = gson.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
	
    /**
     * 将java对象或集合转换成json数据
     */
    public static String javaToJson(Object object, Type type) {
        // Any serialization exception is swallowed silently, leaving null.
        String result = null;
        try {
            com.google.gson.Gson gson = new GsonBuilder().create();
            result = gson.toJson(object, type);
        } catch (Exception e) {
        }

        return result;
    }
    
    
	/**
	 * 将数据封装成一个JSON数据
	 */
	public static String getJsonStringByEntity(Object object){
		com.google.gson.Gson gson = new com.google.gson.Gson(); 
		String jsonString = gson.toJson(object);
		// Also prints the JSON to standard output without a newline.
		System.out.print(jsonString);
		return jsonString;
	}
	
	/**
	 * 将数据封装成多个JSON数据
	 */
	public static <E> String getJsonStringByList(List<E> list){
		StringBuilder jsonString = new StringBuilder("[");
		com.google.gson.Gson gson = new com.google.gson.Gson();
		// Writes a comma after every element except the last. For elements a and b the result is
		// "[" + a + "," + b + "]"; an empty list gives "[]" and a null list throws.
		for (int i = 0; i < list.size(); i++) {
			if (i != (list.size()-1)) {
				jsonString.append(gson.toJson(list.get(i)) + ",");
			}else {
				jsonString.append(gson.toJson(list.get(i)));
			}
		}
		jsonString.append("]");
		return jsonString.toString();
	}

}
