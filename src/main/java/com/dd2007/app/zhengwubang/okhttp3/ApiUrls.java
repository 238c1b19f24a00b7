/*
 * Builds the request addresses for the server API as strings, starting from the base address
 * returned by BaseApplication.getWyUrl(). Each endpoint method joins that base, an optional
 * version segment such as 1_0/, 1_4/ or 1_6/, and a fixed .do path, with no slash added between
 * them, and it reads the base fresh on every call. The with... helpers append the logged-in user's
 * id, phone, token and name, plus the base address itself, as query parameters. withAppVersion and
 * withFullParams also add the app version name. A helper that opens the query with ? and one that
 * continues it with & must be matched to whether the input already carries a query.
 */
package com.dd2007.app.zhengwubang.okhttp3;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.zhengwubang.base.BaseApplication;

public class ApiUrls {

    /**
     * Read once when the class is first initialized and never refreshed. The methods below call
     * getWyUrl() on each call, so they follow later changes to the base address while this field
     * does not.
     */
    public static final String baseUrl = BaseApplication.getWyUrl();
    /**
     * 获取带1_0版本路径的BaseUrl
     */
    public static String getBaseUrlV1() {
        // Adds the 1_0/ segment directly after the base, so a base of B/ gives B/1_0/. The
        // endpoint methods below extend that with paths like mobile/appLogin.do.
        StringBuilder sb = new StringBuilder();
        sb.append(BaseApplication.getWyUrl()).append("1_0/");
        return sb.toString();
    }
    /**
     * 获取BaseUrl
     */
    public static String getBaseUrl() {
        // Returns the base unchanged, so endpoints built on it spell out any version segment
        // themselves, as in 1_6/mobile/message/getTypeName.do.
        StringBuilder sb = new StringBuilder();
        sb.append(BaseApplication.getWyUrl());
        return sb.toString();
    }
    /**
     * 拼接公用的baseUrl、用户参数以及版本号
     */
    public static String withAppVersion(String params) {
        // params must be a bare path, because withUserParams opens the query with ? and the
        // version pair is then added with &. For params p.do the result is base +
        // p.do?userId=…&phone=…&basePath=…&token=…&userName=…&versionNum=<app version
        // name>&isVersion=yes.
        StringBuilder sb = new StringBuilder();
        sb.append(BaseApplication.getWyUrl()).append(withUserParams(params));
        sb.append("&versionNum=").append(AppUtils.getAppVersionName());
        sb.append("&isVersion=yes");
        return sb.toString();
    }

    /**
     * 以?拼接userId、phone、basePath、token和userName
     */
    public static String withUserParams(String params) {
        // Does not prefix the base address; withAppVersion adds it around this call. Values from
        // BaseApplication are appended as they are, and basePath repeats the full base address
        // inside the query.
        StringBuilder sb = new StringBuilder();
        sb.append(params).append("?userId=").append(BaseApplication.getLoginUserId());
        sb.append("&phone=").append(BaseApplication.getUserBean().getMobile());
        sb.append("&basePath=").append(BaseApplication.getWyUrl());
        sb.append("&token=").append(BaseApplication.getToken());
        sb.append("&userName=").append(BaseApplication.getUserBean().getUserName());
        return sb.toString();
    }

    /**
     * 用于已带查询参数的地址，以&拼接用户信息
     */
    public static String withUserInfo(String params) {
        StringBuilder sb = new StringBuilder();
        // Starts with & instead of ?, so params must already contain a query. It sends the base
        // address twice, as basePath and baseurl, and adds neither a base prefix nor a version.
        sb.append(params).append("&userId=").append(BaseApplication.getLoginUserId());
        sb.append("&phone=").append(BaseApplication.getUserBean().getMobile());
        sb.append("&basePath=").append(BaseApplication.getWyUrl());
        sb.append("&baseurl=").append(BaseApplication.getWyUrl());
        sb.append("&token=").append(BaseApplication.getToken());
        sb.append("&userName=").append(BaseApplication.getUserBean().getUserName());
        return sb.toString();
    }


    /**
     * 拼接公用的baseUrl、用户信息以及版本号，params需已带查询参数
     */
    public static String withFullParams(String params) {
        StringBuilder sb = new StringBuilder();
        // Combines the base prefix of withAppVersion with the & joining of withUserInfo, so params
        // must be a relative path that already holds a query. For example, x.do?id=1 becomes base
        // + x.do?id=1&userId=… and ends in &versionNum=…&isVersion=yes.
        sb.append(BaseApplication.getWyUrl()).append(params).append("&userId=").append(BaseApplication.getLoginUserId());
        sb.append("&phone=").append(BaseApplication.getUserBean().getMobile());
        sb.append("&baseurl=").append(BaseApplication.getWyUrl());
        sb.append("&basePath=").append(BaseApplication.getWyUrl());
        sb.append("&token=").append(BaseApplication.getToken());
        sb.append("&userName=").append(BaseApplication.getUserBean().getUserName());
        sb.append("&versionNum=").append(AppUtils.getAppVersionName());
        sb.append("&isVersion=yes");
        return sb.toString();
    }

    // 获取登陆网址
    public static String getLoginUrl() {
        return getBaseUrlV1() + "mobile/appLogin.do";
    }

    // 获取验证码网址
    public static String getIdentifyNoUrl() {
        return getBaseUrlV1() + "mobile/user/getIdentifyNo.do";
    }

    // 效验手机验证码
    public static String checkIdentifyNoUrl() {
        return getBaseUrlV1() + "mobile/user/checkIdentifyNo.do";
    }

    // 重新设置密码
    public static String editPasswordUrl() {
        return getBaseUrlV1() + "mobile/user/editPasswordByIdentifyNo.do";
    }

    // 修改密码
    public static String updatePasswordUrl() {
        return getBaseUrlV1() + "mobile/user/updatePassword.do";
    }

    // 修改个人信息
    public static String updatePersonInfoUrl() {
        return getBaseUrlV1() + "mobile/user/updatePersonInfo.do";
    }

    // 修改头像
    public static String uploadHeadImgUrl() {
        return getBaseUrlV1() + "mobile/user/uploadHeadImg.do";
    }

    // 登出
    public static String logoutUrl() {
        return getBaseUrlV1() + "mobile/logout.do";
    }

    // 查询系统所有电话本列表集合
    public static String queryPhoneListUrl() {
        return getBaseUrlV1() + "mobile/user/queryPhoneList.do";
    }

    // 根据phonebookid查询电话簿详情
    public static String queryPhoneDetailUrl() {
        return getBaseUrlV1() + "mobile/user/queryPhoneDetail.do";
    }

    // 系统空间使用率
    public static String showSystemSpaceUseRatioUrl() {
        return getBaseUrlV1() + "mobile/home/showSystemSpaceUseRatio.do";
    }

    // 获取模块的url
    public static String getModuleUrl() {
        // Puts the 1_4 segment directly on getWyUrl() rather than using getBaseUrlV1(), which
        // would insert 1_0/.
        return BaseApplication.getWyUrl() + "1_4/app/getModule.do";
    }

    // 获取消息类型
    public static String getTypeNameUrl() {
        return getBaseUrl() + "1_6/mobile/message/getTypeName.do";
    }

    /**
     * 获取通知公告列表
     */
    public static String getNoticeSendListUrl() {
        return getBaseUrl() + "CrNotice/send/dataList.do";
    }

    /**
     * 获取动态列表
     */
    public static String getDynamicDataListUrl() {
        return getBaseUrl() + "cr/dynamic/dataList.do";
    }

    /**
     * 报表接口
     */
    public static String queryResourceReportDataUrl() {
        // Writes 1_0/ by hand, giving the same prefix that getBaseUrlV1() builds.
        return getBaseUrl() + "1_0/mobile/home/queryResourceReportData.do";
    }

    /**
     * 查询网格信息接口
     */
    public static String queryGridInfoUrl() {
        return getBaseUrl() + "1_0/mobile/queryGridInfo.do";
    }

    /**
     * 查询电话本共享设置
     */
    public static String queryShareUrl() {
        return getBaseUrl() + "1_6/mobile/phoneBook/QueryShare.do";
    }

    /**
     * 修改电话本共享设置
     */
    public static String updateShareUrl() {
        return getBaseUrl() + "1_6/mobile/phoneBook/updateShare.do";
    }

    /**
     * 获取消息
     */
    public static String queryMyMessageUrl() {
        return BaseApplication.getWyUrl() + "mobile/message/queryMyMessage.do";
    }

    /**
     * 设置已读消息
     */
    public static String setIsReadUrl() {
        return BaseApplication.getWyUrl() + "1_0/mobile/message/setIsRead.do";
    }
    /**
     * 获取未读消息
     */
    public static String queryUnreadCountUrl() {
        return BaseApplication.getWyUrl() + "1_0/mobile/message/queryUnreadCount.do";
    }

    /**
     * 党建资讯分类
     */
    public static String partyNewsTypeListUrl() {
        return getBaseUrl() + "dj/mobile/partyOpen/newsTypeList.do";
    }

    /**
     * 党建资讯列表
     */
    public static String partyDataListUrl() {
        return getBaseUrl() + "dj/mobile/partyOpen/dataList.do";
    }

    /**
     * 获取登录人类别
     */
    public static String queryIsPartyUrl() {
        return getBaseUrl() + "dj/memberValid/queryIsParty.do";
    }

    /**
     * 两学一做列表
     */
    public static String twoStudyDataListUrl() {
        return getBaseUrl() + "dj/twoStudy/app/dataList.do";
    }

    /**
     * 星级展示列表
     */
    public static String starRatingListUrl() {
        return getBaseUrl() + "jsld/mobile/starRating/queryListData.do";
    }

    /**
     * 星级展示筛选数据
     */
    public static String starRatingSelectDataUrl() {
        return getBaseUrl() + "jsld/mobile/starRating/getSelectData.do";
    }
}
