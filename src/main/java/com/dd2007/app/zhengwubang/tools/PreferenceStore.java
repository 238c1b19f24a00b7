/*
 * Keeps the signed-in user's profile, the server base url, device settings and free-form values in
 * the app's private wgb2018_sp preferences file. saveLoginInfo checks the required fields, hands
 * the token and user id to BaseApplication, then writes the profile. getUser rebuilds a
 * LoginDataBean.DataBean from the same keys. Some setters use apply, which queues the write, and
 * others use commit, which writes before returning. clearAll empties the whole file, which logs
 * the user out and resets every setting to its default.
 */
package com.dd2007.app.zhengwubang.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;

/**
 * 存值和取值的的辅助类
 */
public class PreferenceStore {

    /**
     * Each call asks the context for the file by name; Android hands back the same instance for a
     * name within a process. BaseApplication's context must already exist.
     */
    public static SharedPreferences getPreferences() {
        return BaseApplication.getContext().getSharedPreferences("wgb2018_sp", Context.MODE_PRIVATE);
    }


    /**
     * Save login information.
     *
     * @param userId the user id
     * @return whether the information was saved
     */
    public static boolean saveLoginInfo(
            String headImg,
            String sex,
            String userName,
            String userId,
            String mobile,
            String nickname,
            String department,
            String duty,
            String code,
            String usertoken,
            String android,
            String modules,
            int userSystemType,
            String unit) {
        // A missing user id, mobile or token returns false before anything is stored or handed to
        // BaseApplication.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        if (TextUtils.isEmpty(usertoken)) {
            return false;
        }
        SharedPreferences sp = getPreferences();
        // BaseApplication gets the token and id at once, ahead of the queued write below.
        BaseApplication.setToken(usertoken);
        // Empty optional fields are stored as fixed placeholder text. A non-empty head image is
        // stored with BaseApplication's base url in front, so a.jpg becomes the base url followed
        // by a.jpg.
        BaseApplication.setUserId(userId);
        // "1" maps to male and any other value, null included, to female.
        sp.edit()
                .putString("user_name", TextUtils.isEmpty(userName) ? "未获取到姓名" : userName)
                .putString("user_id", userId)
                .putString("mobile", mobile)
                .putString("user_Avatar", TextUtils.isEmpty(headImg) ? "" : BaseApplication.getWyUrl() + headImg)
                .putString("user_sex", "1".equals(sex) ? "男" : "女")
                .putString("nickname", TextUtils.isEmpty(nickname) ? "未获取到昵称" : nickname)
                .putString("department", TextUtils.isEmpty(department) ? "未获取到相关部门" : department)
                .putString("duty", TextUtils.isEmpty(duty) ? "职务获取失败" : duty)
                .putString("code", TextUtils.isEmpty(code) ? "未知编号" : code)
                .putString("user_token", usertoken)
                .putString("wyCode", android)
                .putString("modules", modules)
                .putInt("userSystemType", userSystemType)
                .putString("unit", unit)
                .apply();
        // True means the fields passed the checks and the write was queued; apply gives no result
        // for the disk write.
        return true;
    }

    /**
     * Save user sex.
     *
     * @param sex the sex
     */
    public static void setUserSex(String sex) {
        // Unlike saveLoginInfo, the value is stored as given with no mapping from "1"; only an
        // empty value becomes placeholder text.
        getPreferences().edit()
                .putString("user_sex", TextUtils.isEmpty(sex) ? "性别获取异常" : sex)
                .apply();
    }

    /**
     * Save user avatar.
     *
     * @param avatarUrl the avatar url
     */
    public static void setUserAvatar(String avatarUrl) {
        // Stored exactly as given, without the base url that saveLoginInfo adds.
        getPreferences().edit()
                .putString("user_Avatar", avatarUrl)
                .apply();
    }

    public static void setWyUrl(String url) {
        getPreferences().edit().putString("wy_url", url).apply();
    }

    public static String getWyUrl() {
        // Until setWyUrl stores a value, or after clearAll, the built-in default address is
        // returned.
        return getPreferences().getString("wy_url", "http://sh.platform.example/18pwstest/");
    }

    /**
     * Gets user.
     *
     * @return the user
     */
    public static LoginDataBean.DataBean getUser() {
        SharedPreferences sp = getPreferences();
        String userId = sp.getString("user_id", "");
        // No stored user id means no signed-in user, so null is returned instead of an empty
        // object.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        LoginDataBean.DataBean user = new LoginDataBean.DataBean();

        user.setUserId(userId);

        user.setNickname(sp.getString("nickname", ""));
        user.setToken(sp.getString("user_token", ""));
        user.setCode(sp.getString("code", ""));
        user.setDepartment(sp.getString("department", ""));
        user.setDuty(sp.getString("duty", ""));
        user.setMobile(sp.getString("mobile", ""));
        user.setUserName(sp.getString("user_name", ""));
        // Defaults apply only when a key is missing; saveLoginInfo always writes sex, so "未知"
        // appears only for data not saved through it.
        user.setSex(sp.getString("user_sex", "未知"));
        user.setHeadImg(sp.getString("user_Avatar", ""));
        user.setAndroid(sp.getString("wyCode", ""));
        user.setModules(sp.getString("modules", ""));
        user.setUnit(sp.getString("unit", ""));
        return user;
    }

    /**
     * Clear all stored values.
     */
    public static void clearAll() {

        // Removes login data, the saved account and password, grid id, settings and the
        // first-launch flag. Afterwards isFirstGo returns true again and getWyUrl falls back to
        // its default.
        getPreferences().edit().clear().apply();
    }


    public static String getToken() {
        SharedPreferences sp = getPreferences();
        return sp.getString("user_token", "");
    }


    public static String getUserId() {
        return getPreferences().getString("user_id", "");
    }


    public static String getUserAvatar() {
        // Defaults to errorAvatar, which tells "never stored" apart from the empty string that
        // saveLoginInfo stores when there is no head image.
        return getPreferences().getString("user_Avatar", "errorAvatar");
    }

    /**
     * Set user account.
     *
     * @param user_account the userAccount
     */
    public static void setUserAccount(String user_account) {
        // commit writes to disk on the calling thread before returning; its success result is
        // ignored.
        getPreferences().edit().putString("user_account", user_account).commit();
    }

    /**
     * Get user account string.
     *
     * @return the string
     */
    public static String getUserAccount() {
        return getPreferences().getString("user_account", "");
    }

    public static void setWyContractNo(String contractno) {
        getPreferences().edit().putString("wy_contractno", contractno).commit();
    }


    /**
     * Set user password.
     *
     * @param user_password the user password
     */
    public static void setUserPassword(String user_password) {
        getPreferences().edit().putString("user_password", user_password).commit();
    }

    /**
     * Get user password string.
     *
     * @return the string
     */
    public static String getUserPassword() {
        return getPreferences().getString("user_password", "");
    }

    /**
     * 设置工作模块号
     *
     * @param module
     */
    public static void setWorkModule(String module) {
        getPreferences().edit().putString("workModule", module).commit();
    }

    /**
     * 获取工作模块号
     */
    public static String getWorkModule() {
        return getPreferences().getString("workModule", "");
    }

    /**
     * 存值
     *
     * @param key
     * @param value
     */
    public static void putValue(String key, String value) {
        // Keys share one file with the fixed keys above, so putValue with user_token would replace
        // the stored token.
        getPreferences().edit().putString(key, value).commit();
    }

    /**
     * 取值
     *
     * @param key
     */
    public static String getValue(String key) {
        // Returns an empty string for a key that was never stored or was cleared.
        return getPreferences().getString(key, "");
    }

    /**
     * 切换网格时候用到
     *
     * @param gridid 网格id
     */
    public static void setGridId(String gridid) {
        getPreferences().edit().putString("GridId", gridid).commit();
    }

    /**
     * 切换网格时候用到
     *
     * @return 返回每次切换的网格id
     */
    public static String getGridId() {
        return getPreferences().getString("GridId", "");
    }

    /**
     * 设置非wifi下自动播放视频
     *
     * @param isallowed
     */
    public static void setNoWifiVideoAutoPlay(boolean isallowed) {
        getPreferences().edit().putBoolean("NoWifiVideoAutoPlay", isallowed).apply();
    }

    /**
     * 获取非wifi下自动播放视频是否允许
     */
    public static Boolean getNoWifiVideoAutoPlay() {
        // Autoplay without Wi-Fi stays off until it is set.
        return getPreferences().getBoolean("NoWifiVideoAutoPlay", false);
    }


    public static void setUmToken(String token) {
        getPreferences().edit().putString("umToken", token).commit();
    }

    public static String getUmToken() {
        return getPreferences().getString("umToken", "");
    }


    public static boolean isFirstGo() {
        // Defaults to true, so a fresh install or a clearAll() reports a first launch.
        return getPreferences().getBoolean("is_first_go", true);
    }

    public static void setFirstGo(boolean flag) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean("is_first_go", flag);
        editor.apply();
    }
}
