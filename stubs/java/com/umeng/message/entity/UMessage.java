// Stand-in for Umeng push (com.umeng.message.entity): one push message.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps four fields only; the real UMessage also carries title, ticker and other fields.
 */
public class UMessage {
    public String text;
    public String custom;
    public String url;
    public Map<String, String> extra = new HashMap<>();
}
