/*
 * Runs login in two steps. queryPropertyUser looks up the entries that match a mobile number. With
 * one entry, its URL is normalized, stored in preferences and the application, and the view is
 * told to log in. With several, the raw response goes to the view so the user can choose; with
 * none, a message is shown. login sends the account and password. On success it saves the token,
 * user bean, grids, credentials and profile, then asks the view to open the main screen. Failed or
 * unparsable replies reach the view as messages.
 */
package com.dd2007.app.zhengwubang.MVP.activity.login;

import android.text.TextUtils;

import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.QueryPropertyUserBean;
import com.dd2007.app.zhengwubang.tools.DatabaseHelper;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import okhttp3.Call;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView>{

    private LoginContract.LoginModel model;

    /**
     * Calls no explicit super constructor, so BasePresenter's no-argument constructor runs.
     */
    public LoginPresenter(String tag) {
        model = new LoginModelImpl(tag);
    }

    public void login(final String account, final String password) {
        model.login(account, password, new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Hides the bar before parsing so it is cleared whatever the reply contains.
                getView().hideProgressBar();
                LoginDataBean bean = JsonUtils.parseToT(response, LoginDataBean.class);
                // Null means the reply could not be parsed into LoginDataBean.
                if (bean == null) {
                    getView().showErrorMsg("数据解析异常");
                    return;
                }
                if (bean.isState()) {
                    LoginDataBean.DataBean data = bean.getData();
                    // Token and user bean go to BaseApplication first, then grids go to the
                    // database and the rest to PreferenceStore.
                    BaseApplication.setToken(data.getToken());
                    BaseApplication.setUserBean(data);
                    DatabaseHelper.saveMainGrids(data.getGrids());
                    // Account and password are stored exactly as typed, not as the server returned
                    // them.
                    PreferenceStore.setUserAccount(account);
                    PreferenceStore.setUserPassword(password);
                    PreferenceStore.setWyContractNo(data.getContractNO());
                    PreferenceStore.saveLoginInfo(data.getHeadImg(), data.getSex(), data.getUserName(), data.getUserId(),
                            data.getMobile(), data.getNickname(), data.getDepartment(), data.getDuty(), data.getCode(),
                            data.getToken(), data.getAndroid(), data.getModules(), data.getUserSystemType(),
                            data.getUnit());
                    // Called only after every value is saved, so everything stored above is in
                    // place when the main screen opens.
                    getView().startMain();
                } else {
                    // A false state shows the server's message and saves nothing.
                    getView().showMsg(bean.getMsg());
                }
            }
        });
    }

    public void queryPropertyUser(String mobile) {
        model.queryPropertyUser(mobile, new BaseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Failure passes an empty message to the view.
                getView().showErrorMsg("");
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                QueryPropertyUserBean bean = JsonUtils.parseToT(response, QueryPropertyUserBean.class);
                if (bean == null) {
                    getView().showErrorMsg("数据解析错误");
                    return;
                }
                if (!bean.isState()) {
                    getView().showErrorMsg(bean.getMsg());
                    return;
                }
                // Both a null list and an empty list lead to the not-found message.
                if (bean.getData() != null && !bean.getData().isEmpty()) {
                    //只有一家物业公司时直接使用其地址，否则交给页面选择
                    if (bean.getData().size() == 1) {
                        // Takes the single entry's URL and ensures a trailing slash: "a/b" becomes
                        // "a/b/", and "a/b/" stays as it is.
                        String url = normalizeUrl(bean.getData().get(0));
                        saveWyUrl(url, bean.getData().size());
                    } else {
                        // Passes the whole raw response string, so the view parses the list again
                        // itself.
                        getView().showQueryPropertyUser(response);
                    }
                } else {
                    getView().showMsg("未查询到物业公司");
                }
            }
        });
    }

    //地址非空时保证以 "/" 结尾
    private String normalizeUrl(QueryPropertyUserBean.DataBean bean) {
        // A null or empty URL is returned unchanged; only non-empty values get the trailing slash
        // check.
        String url = bean.getUrl();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(url)) {
            builder.append(url);
            if (!url.endsWith("/")) {
                builder.append("/");
            }
            url = builder.toString();
        }
        return url;
    }

    private void saveWyUrl(String url, int count) {
        // Saves the URL to preferences and to BaseApplication before calling the view's login, so
        // it is set when the login request is built.
        PreferenceStore.setWyUrl(url);
        BaseApplication.setWyUrl(url);
        getView().login();
    }
}
