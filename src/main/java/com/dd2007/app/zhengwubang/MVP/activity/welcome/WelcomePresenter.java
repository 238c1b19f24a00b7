/*
 * Runs the automatic login for the welcome screen by passing credentials to LoginModel and turning
 * the reply into one of two view calls. A timeout, refused connection or unknown host opens the
 * main page. Any other error, or a reply that is rejected or cannot be parsed, opens the login
 * page. A successful reply is stored in the application, the database and preferences before the
 * main page opens.
 */
package com.dd2007.app.zhengwubang.MVP.activity.welcome;

import com.dd2007.app.zhengwubang.base.BaseApplication;
import com.dd2007.app.zhengwubang.base.BasePresenter;
import com.dd2007.app.zhengwubang.base.JsonUtils;
import com.dd2007.app.zhengwubang.okhttp3.entity.response.LoginDataBean;
import com.dd2007.app.zhengwubang.tools.DatabaseHelper;
import com.dd2007.app.zhengwubang.tools.PreferenceStore;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View2>
{
    private WelcomeContract.Model model;

    public WelcomePresenter (String logTag)
    {
        if (model == null)
        {
            model = new LoginModel(logTag);
        }
    }

    public void login (String userName, String password)
    {
        // onResponse forwards to the overridden handleResponse below, which runs the parent's
        // handling first.
        model.requestLogin(userName, password, new BaseCallback()
        {
            @Override
            public void onResponse (String response, int id)
            {
                handleResponse(response, id);
            }

            @Override
            public void onError (Call call, Exception e, int id)
            {
                // These three exceptions mean the server could not be reached. The welcome screen
                // only calls login when a token is already stored, so the user is let in with the
                // saved session. Any other exception sends them back to log in.
                if (e instanceof SocketTimeoutException
                        || e instanceof ConnectException
                        || e instanceof UnknownHostException)
                {
                    getView().startMain();
                }
                else
                {
                    getView().startLogin();
                }
            }

            @Override
            public void handleResponse (String response, int id)
            {
                super.handleResponse(response, id);
                getView().hideProgressBar();
                //解析对象
                LoginDataBean loginDataBean = JsonUtils.parseToT(response, LoginDataBean.class);

                // A reply that parses to null counts as a failed login: an error message is shown
                // and the login page opens.
                if (null == loginDataBean)
                {
                    getView().showErrorMsg("数据解析异常");
                    getView().startLogin();
                    return;
                }

                if (loginDataBean.isState())
                {
                    // A true state is expected to carry a data object, and every value stored
                    // below is read from it. The token, user, grids, contract number and profile
                    // are all saved before startMain, so the main page starts with the new
                    // session.
                    LoginDataBean.DataBean data = loginDataBean.getData();

                    //保存Token
                    BaseApplication.setToken(data.getToken());
                    //保存用户
                    BaseApplication.setUserBean(data);
                    //保存账号对应的网格
                    DatabaseHelper.saveMainGrids(data.getGrids());
                    //保存合同编号
                    PreferenceStore.setWyContractNo(data.getContractNO());
                    //保存用户信息,存储到本地
                    PreferenceStore.saveLoginInfo(
                            data.getHeadImg(),
                            data.getSex(),
                            data.getUserName(),
                            data.getUserId(),
                            data.getMobile(),
                            data.getNickname(),
                            data.getDepartment(),
                            data.getDuty(),
                            data.getCode(),
                            data.getToken(),
                            data.getAndroid(),
                            data.getModules(),
                            data.getUserSystemType(),
                            data.getUnit()
                    );
                    //开启主页
                    getView().startMain();
                }
                else
                {
                    // The server's own message explains the rejection, and startLogin then keeps
                    // the saved account and password while clearing the rest.
                    getView().showMsg(loginDataBean.getMsg());
                    getView().startLogin();
                }
            }
        });
    }
}
