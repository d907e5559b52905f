/*
 * Shared facade over LoginApi that passes the held DataProvider and the observer along with each
 * request. fetchShareInfo sends a WechatUser to loginWithBean, and fetchShareLink sends an openid
 * and unionid pair to loginWithOpenId.
 */
package com.ixtetro.ttqian.data.facade;

import io.reactivex.Observer;

import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.api.user.LoginApi;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

public class ShareDataFacade {
    private static ShareDataFacade instance;
    private final LoginApi remote;
    private final DataProvider executor;

    public ShareDataFacade(LoginApi loginApi, DataProvider executor) {
        this.executor = executor;
        this.remote = loginApi;
    }

    /**
     * Built on first call from the LoginApi and DataProviderImpl singletons, then reused.
     */
    public static ShareDataFacade getInstance() {
        if (instance == null) {
            instance = new ShareDataFacade(LoginApi.getInstance(), DataProviderImpl.getInstance());
        }
        return instance;
    }

    public void fetchShareInfo(Observer<ApiResponse> observer, WechatUser wechatUser) {
        executeFetchShareInfo(executor, observer, wechatUser);
    }

    public void fetchShareLink(Observer<ApiResponse> observer, String openid, String unionid) {
        executeFetchShareLink(executor, observer, openid, unionid);
    }

    public <T> void executeFetchShareInfo(DataProvider executor,
                                          Observer<T> observer, WechatUser wechatUser) {
        remote.loginWithBean(executor, observer, wechatUser);
    }

    /**
     * The parameter named uid here receives the unionid passed by fetchShareLink.
     */
    public <T> void executeFetchShareLink(DataProvider executor,
                                          Observer<T> observer, String openid, String uid) {
        remote.loginWithOpenId(executor, observer, openid, uid);
    }
}
