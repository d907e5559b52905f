/*
 * Lets JavaScript in a WebView call into the native app: each @JavascriptInterface method is one
 * bridge call. A call either starts an Activity, reads or writes persisted user and task state
 * through VariableManager, broadcasts an Event, shows a dialog, or hands the work to the host
 * through MallJsCallback. Most dialogs are created on first use, kept in a field and shown again
 * only when not already visible. Results the page needs later go back through runnables posted on
 * mWebView. Direct return values are strings (often fastjson JSON), booleans or ints. onDestroy
 * clears mActivity and mBaseView, so the host calls it last, when its activity goes away.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcAddCartPage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.fastjson.JSON;
import com.download.Downloader;
import com.download.ProgressListener;
import com.ixtetro.irdnasdk.IrDnaSdkHelper;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.coupon.CouponSearchActivity;
import com.ixtetro.ttqian.data.bean.AuthInfo;
import com.ixtetro.ttqian.data.bean.Banner;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.GetRedResult;
import com.ixtetro.ttqian.data.bean.GetUserResult;
import com.ixtetro.ttqian.data.bean.IdfaReport;
import com.ixtetro.ttqian.data.bean.PackageStatus;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.bean.mall.address.Address;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.facade.SpeedConvertManager;
import com.ixtetro.ttqian.data.account.SubsidyManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.task.OldTaskChildActivity;
import com.ixtetro.ttqian.userinfo.BindPhoneActivity;
import com.ixtetro.ttqian.userinfo.WithdrawHisActivity;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.AlipayManager;
import com.ixtetro.ttqian.utils.ContactsUtils;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;
import com.ixtetro.ttqian.view.AmountDialog;
import com.ixtetro.ttqian.view.CommonConfirmDialog;
import com.ixtetro.ttqian.view.CountdownDialog;
import com.ixtetro.ttqian.view.InputDialog;
import com.ixtetro.ttqian.view.RewardDialog2;
import com.ixtetro.ttqian.view.ShareDialog;
import com.ixtetro.ttqian.view.SignInSuccessDialog;
import com.ixtetro.ttqian.view.SingleButtonDialog;
import com.ixtetro.ttqian.view.TaskLeadDialog;
import com.ixtetro.ttqian.view.TwoButtonDialog;
import com.ixtetro.ttqian.view.TwoLineToast;
import com.ixtetro.ttqian.view.WithdrawDialog2;
import com.ixtetro.ttqian.webact.MallBrowserActivity;
import com.ixtetro.ttqian.webact.MewTaskWebBrowserActivity;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleActivity;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleForOuterWebActivity;
import com.ixtetro.util2.AdLinkHelper;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.ClipboardHelper;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.util2.SecurityChecker;
import com.ixtetro.util2.ShopLinkOpener;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.view.widget.AdDialog;
import com.ixtetro.view.widget.ConfirmDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallInterface {

    /**
     * The three app flags are distinct powers of two, so getShoppingAppType can add them into a
     * mask. With Taobao and JD installed the mask is 1 + 4 = 5.
     */
    private static final int TYPE_TAOBAO_INSTALLED = 1;
    private static final int TYPE_TIANMAO_INSTALLED = 2;
    private static final int TYPE_JD_INSTALLED = 4;
    public static int REQUESTCODE_QRCODE_SCAN = 10001;
    /**
     * Created lazily by getPeriodicSand and reused after that.
     */
    TwoButtonDialog boxDialog;
    /**
     * Built once in the constructor and shared by every Alibc page call, except the cart page,
     * which builds its own H5 show params.
     */
    private AlibcShowParams mAlibcShowParams;
    private AlibcTaokeParams mAlibcTaokeParams;
    Activity mActivity;
    WebView mWebView;
    MallJsCallback mBaseView;
    /**
     * The last topic passed to listenTopic; onDestroy hands it to clearTopic.
     */
    String mTop;
    CommonConfirmDialog customDialog;
    private Address mAddress;
    private static final String TAG = "MallInterface";
    InputDialog inputInviteCodeDialog;
    /**
     * Together with mMallData, this gives getMallData a 20 second window in which the stored
     * string is still returned.
     */
    long mLastTimeGetMallData = 0;
    String mMallData = null;
    RewardDialog2 inviteRewardDialog;
    WithdrawDialog2 redEnvelopeDialog;
    ShareDialog redEnvelopeDialog1;
    AmountDialog redEnvelopeDialog2;
    SingleButtonDialog notNewcomerDialog;
    SignInSuccessDialog signRewardDialog;
    CountdownDialog timeBoxRewardDialog;
    Map<String, String> contactsData;

    /**
     * Formats only the calendar day, so setShowFriendListData can tell whether two millisecond
     * timestamps fall on the same day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Stores the host activity, its callback and the WebView that this bridge serves. It then
     * fills the taoke params (pid, adzoneid, and taokeAppkey inside extraParams) that every
     * tracked Alibc call passes along. Native open type is the default way Alibc pages are shown.
     */
    public MallInterface(Activity activity, MallJsCallback activityCallback, WebView webView) {
        mActivity = activity;
        mWebView = webView;

        mBaseView = activityCallback;
        mAlibcShowParams = new AlibcShowParams(OpenType.Native, false);
        mAlibcTaokeParams = new AlibcTaokeParams();
        mAlibcTaokeParams.pid = "YOUR_TAOKE_PID";
        mAlibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
        mAlibcTaokeParams.extraParams = new HashMap<String, String>();
        mAlibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
    }

    @JavascriptInterface
    public void goMyOrderPage() {
    }

    @JavascriptInterface
    public void gotoWebBrowserWithTitle(String url) {
        // Every URL launch in this class uses the same extra key, "intent_param_url".
        Intent intent = new Intent(mActivity, WebBrowserWithTitleActivity.class);
        intent.putExtra("intent_param_url", url);
        mActivity.startActivity(intent);

    }

    @JavascriptInterface
    public void finishAndGotoWebBrowserWithTitle(String url) {
        Intent intent = new Intent(mActivity, WebBrowserWithTitleActivity.class);
        intent.putExtra("intent_param_url", url);
        mActivity.startActivity(intent);
        // Finishing after startActivity means Back from the new page skips the page that made the
        // request.
        mActivity.finish();
    }

    @JavascriptInterface
    public void goGetUmoneyPage() {
        // Behaves the same as gotoGetUmoneyPage further down; both delegate to
        // BrowserLauncher.openMainTab.
        BrowserLauncher.openMainTab();
    }

    @JavascriptInterface
    public void getTasks(){
        // Logged-out users are sent to the login screen instead, so saveData only ever runs with a
        // real user id.
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            RecordRepository.getInstance().saveData(new MallInterface$30(this), VariableManager.INSTANCE.getUserInfo().getId());
        }

    }
    @JavascriptInterface
    public void setSignData(boolean isSigned) {
        // The flag is stored every time, but the sign time is updated only when the user is
        // signed. Clearing the flag therefore leaves the previous sign time as it was. Event 1029
        // is sent in both cases.
        VariableManager.INSTANCE.setUserSigned(isSigned);

        if(isSigned){
            VariableManager.INSTANCE.setUserSignTime(System.currentTimeMillis());
        }
        new Event(1029).send();
    }
    @JavascriptInterface
    public void toPersonFragment(){
        // finish is wrapped so that a failure there cannot stop event 1020 from being sent below.
        try {
            mActivity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
        new Event(1020).send();
    }
    @JavascriptInterface
    public void finishAndGotoWebBrowserWithoutTitle(String url) {
        // Same as finishAndGotoWebBrowserWithTitle, but the target is MallBrowserActivity.
        Intent intent = new Intent(mActivity, MallBrowserActivity.class);
        intent.putExtra("intent_param_url", url);
        mActivity.startActivity(intent);
        mActivity.finish();
    }

    @JavascriptInterface
    public String getAuthInfo() {
        // The user fields are filled only for a logged-in user, and the WeChat fields only when
        // getUwx() is non-null. The token is always set, so a logged-out caller gets JSON that
        // carries only the token.
        AuthInfo authInfo = new AuthInfo();
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            authInfo.setUserId(Long.toString(VariableManager.INSTANCE.getUserInfo().getId()));
            authInfo.setUserName(VariableManager.INSTANCE.getUserInfo().getName());
            authInfo.setPhone(VariableManager.INSTANCE.getUserInfo().getPhone());
            authInfo.setEmail(VariableManager.INSTANCE.getUserInfo().getEmail());
            authInfo.setInviteCode(VariableManager.INSTANCE.getUserInfo().getInviteCode());
            WechatUser userWx = VariableManager.INSTANCE.getUserInfo().getUwx();
            if (userWx != null) {
                authInfo.setWxName(userWx.getName());
                authInfo.setWxPortrait(userWx.getPortrait());
                authInfo.setWxUnionid(userWx.getUnionid());
            }
        }
        authInfo.setToken(IrDnaSdkHelper.getKeyForLocale(8));
        return JSON.toJSONString(authInfo);
    }

    @JavascriptInterface
    public String getMyInviteCode() {
        return VariableManager.INSTANCE.getMyInviteCode();//返回个人邀请码
    }
    @JavascriptInterface
    public void gotoPersonalCenter() {
    }

    @JavascriptInterface
    public void gotoBigDataPage() {
    }

    @JavascriptInterface
    public void goShoppingApp(int appType, String link) {
        // appType must equal exactly one flag. 0, unknown values and combined masks such as 3
        // match no case and open nothing.
        switch (appType) {
            case TYPE_TAOBAO_INSTALLED:
                ShopLinkOpener.openTaobaoBrowser(mActivity, link);
                break;
            case TYPE_TIANMAO_INSTALLED:
                ShopLinkOpener.openTmall(mActivity, link);
                break;
            case TYPE_JD_INSTALLED:
                ShopLinkOpener.openJd(mActivity, link);
                break;
        }
    }

    // bit flags of the installed shopping apps
    @JavascriptInterface
    public int getShoppingAppType() {
        // Each flag is added at most once, so += here works like a bitwise OR. With only Tmall and
        // JD installed the result is 2 + 4 = 6; with none installed it is 0.
        int appInstalledType = 0;
        if (AppUtil.isAppInstalled(mActivity, "com.taobao.taobao")) {
            appInstalledType += TYPE_TAOBAO_INSTALLED;
        }
        if (AppUtil.isAppInstalled(mActivity, "com.tmall.wireless")) {
            appInstalledType += TYPE_TIANMAO_INSTALLED;
        }
        if (AppUtil.isAppInstalled(mActivity, "com.jingdong.app.mall")) {
            appInstalledType += TYPE_JD_INSTALLED;
        }
        return appInstalledType;
    }

    @JavascriptInterface
    public long getUserFirstDate() {
        return 0;
    }

    @JavascriptInterface
    public void gotoCoolPlayDetail(String id) {
    }

    @JavascriptInterface
    public void gotoOldTaskDetail(String id) {
    }

    @JavascriptInterface
    public void openExternalPage(String url) {
        // Outer web pages get their own activity class, separate from the in-app browsers above.
        Intent intent = new Intent(mActivity, WebBrowserWithTitleForOuterWebActivity.class);
        intent.putExtra("intent_param_url", url);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void buyProduct(String price, String productUrl) {
    }

    @JavascriptInterface
    public void gotoChildTask(String jsonString) {
        Intent intent = new Intent(mActivity, OldTaskChildActivity.class);
        // The JSON is passed unparsed under the URL extra key; OldTaskChildActivity receives the
        // raw string.
        intent.putExtra("intent_param_url", jsonString);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void gotoQrCodeScanPage() {
    }


    @JavascriptInterface
    public void getAddress() {
    }

    @JavascriptInterface
    public void gotoConfirmAdressPage() {
    }

    @JavascriptInterface
    public void gotoConfirmAdressPage(String address, String goodsId) {
    }

    @JavascriptInterface
    public void gotoProductDetail(String productId) {
        Intent intent = new Intent(mActivity, MallBrowserActivity.class);
        // The product id is passed unchanged as the URL extra.
        intent.putExtra("intent_param_url", productId);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void gotoLoginActivtiyFromVIP() {
    }

    @JavascriptInterface
    public void gotoUserInfoActivityFromVIP() {
    }

    @JavascriptInterface
    public void gotoMyInviteCodePage() {
    }
    @JavascriptInterface
    public String getMallData() {
        // Returns the stored data only when it is non-empty and the last fetch was at most 20,000
        // ms ago; otherwise it returns "". With a fetch at time t, a call at t+15000 gets the data
        // and a call at t+25000 gets "".
        if ((System.currentTimeMillis() - mLastTimeGetMallData) <= (20 * 1000) && mMallData != null
                && mMallData.length() > 0) {
            return mMallData;
        } else {
            return "";
        }

    }

    public void getMallDataByNative() {
        if ((System.currentTimeMillis() - mLastTimeGetMallData) <= (20 * 1000) && mMallData != null
                && mMallData.length() > 0) {
        }
    }

    @JavascriptInterface
    public String getUserId() {
        // A logged-out user is reported as "0"; otherwise the id is written as a decimal string.
        String userId = "0";
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            userId = "0";
        } else {
            userId = Long.toString(VariableManager.INSTANCE.getUserInfo().getId());
        }
        return userId;
    }

    @JavascriptInterface
    public String getToken() {
        // Returns the same token value that getAuthInfo puts into its JSON.
        return IrDnaSdkHelper.getKeyForLocale(8);
    }

    @JavascriptInterface
    public void taobaoLogin() {
        // The login result comes back through the callback object, not as a return value.
        BrowserLauncher.login(new MallInterface$20(this));
    }

    @JavascriptInterface
    public void goBack() {
        // Bridge calls run on a WebView background thread, so the work is posted to the UI thread.
        mActivity.runOnUiThread(new MallInterface$1(this));
    }

    @JavascriptInterface
    public void goBackRp() {
        // The dialog is built once, with its listener and non-cancelable state, and reused. Title,
        // message and cancel colour are set again on every call. The isShowing check prevents a
        // second show of a dialog that is already visible.
        if (customDialog == null) {
            customDialog = new CommonConfirmDialog(mActivity);
            customDialog.setCancelable(false);
            customDialog.setListener(new MallInterface$12(this));
        }
        customDialog.setTitle("提醒");
        customDialog.setMessage("最高18元现金，过期作废 确认放弃吗？");
        customDialog.setCancelTextColor(mActivity.getResources().getColor(R.color.common_btn_colorless));
        if (customDialog != null && !customDialog.isShowing()) {
            customDialog.show();
        }
    }

    @JavascriptInterface
    public void change2MissionCenter() {
        new Event(1017).send();
    }

    @JavascriptInterface
    public void tabChange(int position) {
        // mBaseView is null after onDestroy, so this call is forwarded only while the host is
        // alive.
        if (mBaseView != null) {
            mBaseView.tabChange(position);
        }
    }

    @JavascriptInterface
    public void addTag(String paramString) {
    }

    @JavascriptInterface
    public void updateTag(String paramString) {
    }

    @JavascriptInterface
    public void deleteTag(String paramString) {
    }

    @JavascriptInterface
    public void listenTopic(String paramString) {
        // Kept only so that onDestroy can pass it to clearTopic.
        mTop = paramString;
    }

    @JavascriptInterface
    public void clearBeforeActivity() {
        // Finishes every activity the application tracks, which can include the host of this
        // bridge.
        TtApplication.getInstance().finishAllActivities();
    }

    @JavascriptInterface
    public void clearTopic(String paramString) {
    }

    @JavascriptInterface
    public void verifyUser() {
        mBaseView.verifyUser();
    }

    @JavascriptInterface
    public void gotoLoginPage() {
        Intent intent = new Intent(mActivity, IxtetroLoginActivity.class);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void reloadWebView() {
        // Posted through the WebView so that the reload runs on the thread that owns the view.
        mWebView.post(new MallInterface$55(this));
    }

    @JavascriptInterface
    public void contactService() {
        // Opens a custom-scheme chat URI. Any exception from startActivity, for example when no
        // app handles the scheme, is swallowed and the call does nothing.
        try {
            String qq_url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(qq_url));
            mActivity.startActivity(intent);
        } catch (Exception e) {
        }

    }

    @JavascriptInterface
    public void generateFreeOrder(String paramString) {

    }

    @JavascriptInterface
    public void buyProductWithNum(String productId, String num, String price) {
    }

    @JavascriptInterface
    public boolean copyToClipBoard(String content) {
        // Always reports true; the result of the copy is not checked.
        ClipboardHelper.getInstance().copyText(content);
        return true;
    }

    @JavascriptInterface
    public void finish() {
        mActivity.finish();
    }

    @JavascriptInterface
    public void installApp(final String packageName) {
        // When the host is a task activity, the package is recorded there before anything else,
        // even if no file is found below.
        if (mActivity instanceof OldTaskChildActivity) {
            ((OldTaskChildActivity) mActivity).setTaskPackage(packageName);
        }

        // Downloads go to the root of external storage as "<packageName>.apk", the same path
        // downloadAppJava writes. A missing file makes this call do nothing.
        String apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + packageName + ".apk";
        try {
            File pkgFile = new File(apkPath);
            if (pkgFile.exists()) {
                PackageUtil.installApk(TtApplication.getAppContext(), apkPath);
            }
        } catch (Exception e) {
        }

    }

    @JavascriptInterface
    public int getAppStatus(String packageName) {
        // An empty or null name counts as installed (1). Otherwise the result is 1 for installed
        // and -1 for missing, and isExitsApp also records the package on a task host.
        if (TextUtils.isEmpty(packageName)) {
            return 1;
        }
        return isExitsApp(packageName) ? 1 : -1;
    }

    @JavascriptInterface
    public String getAppsInfo(final String[] appNames) {
        // The result holds one PackageStatus per name, in input order; a null or empty array gives
        // an empty list. Each check goes through isExitsApp, so on a task host the last name in
        // the array becomes the recorded package.
        IdfaReport idfaReport = new IdfaReport();
        List<PackageStatus> results = new ArrayList<>();
        if (appNames != null && appNames.length != 0) {
            for (String packageName : appNames) {
                PackageStatus packageStatus = new PackageStatus();
                packageStatus.setStatus(isExitsApp(packageName) ? 1 : -1);
                packageStatus.setPktName(packageName);
                results.add(packageStatus);
            }
        }
        idfaReport.setList(results);
        return JSON.toJSONString(idfaReport);
    }

    @JavascriptInterface
    public void openApp(final String packageName) {
        if (mActivity instanceof OldTaskChildActivity) {
            ((OldTaskChildActivity) mActivity).setTaskPackage(packageName);
        }

        // Nothing happens for an app that is not installed. Only a successful launch is reported
        // back to the page through openAppSuccess.
        if (PackageUtil.isAppInstalled(TtApplication.getAppContext(), packageName)) {
            PackageUtil.launchApp(TtApplication.getAppContext(), packageName);
            openAppSuccess(packageName);
        }
    }

    @JavascriptInterface
    public void openAppWithoutStatus(String packageName) {
        // Unlike openApp, this neither checks that the app is installed nor notifies the page.
        PackageUtil.launchApp(TtApplication.getAppContext(), packageName);
    }

    @JavascriptInterface
    public void bigDataShare(String title, String desc, String url, String imgUrl) {
        // Does the same as share below.
        new ShareHelper(mActivity).shareWebWithChooser(mActivity, title, desc, url, imgUrl, R.mipmap.logo, null);
    }

    @JavascriptInterface
    public boolean isExitsApp(final String packageName) {
        // Besides the check, this records the package on a task host. Every caller of isExitsApp
        // has that side effect too.
        if (mActivity instanceof OldTaskChildActivity) {
            ((OldTaskChildActivity) mActivity).setTaskPackage(packageName);
        }
        return PackageUtil.isAppInstalled(TtApplication.getAppContext(), packageName);
    }

    @JavascriptInterface
    public void gotoAdPage(String json) {
        // The JSON is parsed into a Banner, and AdLinkHelper decides where the ad leads.
        Banner banner = JSON.parseObject(json, Banner.class);
        AdLinkHelper.openAd(mActivity, banner);
    }

    @JavascriptInterface
    public void gotoAppPage(String className, String json) {
        Intent intent = new Intent();
        // The component is set from the class name the page supplies, in this app's package.
        // Extras are built from the JSON by AppUtil, and the NEW_TASK flag is set on the intent.
        intent.setClassName(mActivity, className);
        intent = AppUtil.putJsonExtras(intent, json);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void gotoAppStore(String packageName, String storePackage) {
        AppUtil.openAppMarket(packageName, storePackage);
    }

    @JavascriptInterface
    public void gotoSettingsPage() {
        AppUtil.openAppSettings(mActivity);
    }

    @JavascriptInterface
    public void downloadApp(final long id, String url, final String packageName) {
        // id is not passed on; only the URL and the package name reach the host.
        mBaseView.downloadApp(url, packageName);
    }

    @JavascriptInterface
    public void tryToDload(final String packageName) {
    }

    @JavascriptInterface
    public void hideBackBtn() {
    }

    @JavascriptInterface
    public void goToBindPhonePage() {
        mActivity.startActivity(new Intent(mActivity, BindPhoneActivity.class));
    }
    @JavascriptInterface
    public void gotoCouponSearchPage(String url) {
        Intent intent = new Intent(mActivity, CouponSearchActivity.class);
        intent.putExtra("intent_param_url", url);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public String getInvitedContacts() {
        return VariableManager.INSTANCE.getInvitedContactsList();
    }
    @JavascriptInterface
    public boolean getIsInvitedContact() {
        return VariableManager.INSTANCE.isInvitedContacts();
    }
    @JavascriptInterface
    public boolean getIsFirstOpenEnvelope() {
        return VariableManager.INSTANCE.isOpenEnvelope();
    }
    @JavascriptInterface
    public void setIsOpenEnvelope() {
        VariableManager.INSTANCE.setOpenEnvelope(false);
    }
    @JavascriptInterface
    public boolean getIsFirstWithdraw() {
        return VariableManager.INSTANCE.getIsFirstWithdraw();
    }
    @JavascriptInterface
    public void setNotFirstWithdraw() {
        VariableManager.INSTANCE.setFirstWithdraw(false);
        // The flag is cleared before the newbie-task event goes out, so listeners of that event
        // see the updated value.
        new Event(Event.EVENT_NEWBIE_TASK).send();
    }

    @JavascriptInterface
    public void sendInviteMessage(String telNumber) {
        // The new number is appended to the stored list with a comma before the SMS screen opens.
        // A stored "111,222" plus "333" becomes "111,222,333", which getInvitedContacts then
        // returns.
        VariableManager.INSTANCE.setInvitedContactsList(VariableManager.INSTANCE.getInvitedContactsList() + ',' + telNumber);
        //调用系统发短信的功能

        Uri uri = Uri.parse("smsto:" + telNumber);
        // The message carries this user's invite code and type=3. share2Message sends the same
        // text with type=2 and no preset recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "在这里看资讯、看视频，轻轻松松就赚到零花钱了，我用了一段时间了非常棒！推荐你试试，哈哈 弹弹钱·手机里的赚钱小神器 " +
                "-躺着赚钱，免除风吹日晒！https://h5.mall.example/h5/playmoney/task/red_share.html?invitecode=" + getMyInviteCode() + "&type=3");
        mActivity.startActivity(intent);

    }
    @JavascriptInterface
    public void share2Message() {
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "在这里看资讯、看视频，轻轻松松就赚到零花钱了，我用了一段时间了非常棒！推荐你试试，哈哈 弹弹钱·手机里的赚钱小神器 " +
                "-躺着赚钱，免除风吹日晒！https://h5.mall.example/h5/playmoney/task/red_share.html?invitecode=" + getMyInviteCode() + "&type=2");
        mActivity.startActivity(intent);

    }
    @JavascriptInterface
    public void setLastFileTime() {
        // Stored in seconds (milliseconds / 1000), so getLastFileTime also returns seconds.
        VariableManager.INSTANCE.setLastFailTimeEnvelope(System.currentTimeMillis() / 1000);
    }
    @JavascriptInterface
    public long getLastFileTime() {
      return   VariableManager.INSTANCE.getLastFailTimeEnvelope();
    }

    private void showReadPhoneStatusPermissionDialog() {
        // Posted to the UI thread because getDeviceId calls this from a bridge thread.
        mActivity.runOnUiThread(new MallInterface$27(this));
    }

    @JavascriptInterface
    public void payWithAlipay(double amount, long outTradeNo) {
        // Passes the amount and order number as given, with a fixed last argument of 0.
        AlipayManager.getInstance().pay(mActivity, amount, outTradeNo, 0);
    }

    @JavascriptInterface
    public void onWebEvent(String category, String action, String label) {
        StatisticsUtils.onEventWithValue(category, action, label);
    }

    @JavascriptInterface
    public void onNewWebEvent(String category, String action, String label, String value) {
        StatisticsUtils.onEventWithParam(category, action, label, value);
    }

    @JavascriptInterface
    public void newComnerReward() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            // Needs a logged-in user. The request pairs the user id with the invite code saved
            // earlier by setOtherInviteCode.
            RecordRepository.getInstance().fetchRecords(new MallInterface$33(this), VariableManager.INSTANCE.getUserInfo().getId(), VariableManager.INSTANCE.getOtherInviteCode());

        }
    }

    final void getAds() {
        // Two statistics events are logged before the fetch on every call.
        StatisticsUtils.onEventWithParam(" 任务模块", "广告统计", "from：天天领现金", "");
        StatisticsUtils.onEventWithParam(" 任务模块", "广告统计", "展示", "");
        // getUserInfo() is used without a check, so callers must ensure a user is logged in.
        RecordRepository.getInstance().fetchRecords(new MallInterface$32(this), VariableManager.INSTANCE.getUserInfo().getId(), 1);
    }

    @JavascriptInterface
    public int getBigDataUserGuideShow() {
        // The stored guide state is read with the argument 1.
        return VariableManager.INSTANCE.getBigDataGuideState(1);
    }

    public void downloadAppJava(long id, final String url, final String packageName) {
        String apkPath;
        if (mActivity instanceof OldTaskChildActivity) {
            ((OldTaskChildActivity) mActivity).setTaskPackage(packageName);
        }

        // Writes to the same external-storage path that installApp later reads.
        apkPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + packageName + ".apk";

        // This listener receives progress for the package. The completion callback below also gets
        // apkPath, so it can use the finished file.
        ProgressListener downLoadListener = new MallInterface$23(this, packageName);
        final File apkFile = new File(apkPath);
        // The page is told that the download started before the Downloader is created and begins.
        downLoadingApp(packageName);
        // The Downloader is given the web server base URL as well as the full download url.
        Downloader dloader = new Downloader(ApiClient.INSTANCE.getWebServerUrl(), downLoadListener);
        dloader.download(url, apkFile, new MallInterface$34(this, packageName, apkPath));
    }

    private void downLoadingApp(final String packageName) {
        // Posted through the WebView because the page state may only be touched on its thread.
        mWebView.post(new MallInterface$45(this, packageName));
    }

    final void updateDownLoadProgress(final String packageName, final int progressNum) {
        // Progress updates take the same WebView-posted path.
        mWebView.post(new MallInterface$52(this, packageName, progressNum));
    }

    final void showDloadNotification(final String packageName, final int progressNum) {
        // Each call builds a new notification for the package's current progress.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(TtApplication.getAppContext());
        builder.setSmallIcon(R.mipmap.logo);
        builder.setContentTitle(TtApplication.getAppContext().getString(R.string.downloading_app, packageName));
        // The maximum is 100, so progressNum is read as a percentage; ongoing means the user
        // cannot swipe it away.
        builder.setProgress(100, progressNum, false);
        builder.setOngoing(true);
        ((NotificationManager) TtApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify(packageName.hashCode(), builder.build());
    }

    final void cancelDloadNotification(final String packageName) {
        NotificationManager mNotificationManager = (NotificationManager) TtApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same hashCode id as showDloadNotification, so it removes that package's
        // download notification.
        mNotificationManager.cancel(packageName.hashCode());
    }

    final void downloadAppDone(final String packageName) {
        // The finished state reaches the page through a post on the WebView as well.
        mWebView.post(new MallInterface$53(this, packageName));
    }

    final void showSignRewardDialog(String Title,String message,String cash,String oktext) {
        // Built once with a listener and reused. The content is replaced on every call before the
        // isShowing check, so a visible dialog shows the newest values.
        if (signRewardDialog == null) {
            signRewardDialog = new SignInSuccessDialog(mActivity);
            signRewardDialog.setCancelable(false);
            signRewardDialog.setListener(new MallInterface$29(this));
        }
       signRewardDialog.showSignInResult(Title,message,cash,oktext);
        if (signRewardDialog != null && !signRewardDialog.isShowing()) {
            signRewardDialog.show();
        }
    }


    @JavascriptInterface
    public void gotoGetUmoneyPage() {
        BrowserLauncher.openMainTab();
    }
    @JavascriptInterface
    public boolean isHaveRefer() {
        // True only for a logged-in user whose referer is non-null and non-empty.
        return (VariableManager.INSTANCE.getUserInfo() != null
                   &&VariableManager.INSTANCE.getUserInfo().getReferer() != null
                && VariableManager.INSTANCE.getUserInfo().getReferer().length() != 0) ;
    }
    @JavascriptInterface
    public void setOtherInviteCode(String inviteCode) {
         VariableManager.INSTANCE.setOtherInviteCode(inviteCode);
    }

    @JavascriptInterface
    public void setUserReferer(String referer) {
        // Changes the cached user and saves it again. When no user is logged in the referer is
        // dropped.
        User user = VariableManager.INSTANCE.getUserInfo();
        if (user != null) {
            user.setReferer(referer);
            VariableManager.INSTANCE.saveUserInfo(user);
        }
    }

    @JavascriptInterface
    public void inputInviteCode() {
        // Logged-out users get the login screen; the invite code dialog opens only for logged-in
        // users.
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            showInviteCodeDialog();
        }
    }

    @JavascriptInterface
    public void showToastMessage(String msg) {
        ToastUtil.showToast(mActivity, msg);
    }

    @JavascriptInterface
    public boolean getTaskIsDone() {
        return VariableManager.INSTANCE.isNewcomerTaskDone();
    }

    @JavascriptInterface
    public boolean isWithdraw() {
        return VariableManager.INSTANCE.isNewcomerWithdraw();
    }

    @JavascriptInterface
    public boolean isZeroFreeEnable() {
        return VariableManager.INSTANCE.isZeroFreeEnable();
    }

    @JavascriptInterface
    public String getZeroProductType() {
        // A fixed value that does not depend on any stored state.
        return "100001";
    }

    @JavascriptInterface
    public int getVerifyUserStatus() {
        // 1 only when a verified phone is stored and it equals the current user's phone. A user
        // who changed phone after verifying gets 0 until the stored value matches again.
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            return 0;
        }
        if (VariableManager.INSTANCE.getUserVerify() != null && VariableManager.INSTANCE.getUserVerify().equals(VariableManager.INSTANCE.getUserInfo().getPhone())) {
            return 1;
        }
        return 0;
    }

    @JavascriptInterface
    public int getMewAuthId() {
        return VariableManager.INSTANCE.getMewAuthId();
    }

    @JavascriptInterface
    public void setMewAuthId(int authId) {
        VariableManager.INSTANCE.setMewAuthId(authId);
    }

    public void showInviteCodeDialog() {
        // Created once, non-cancelable, and shown only when not already visible.
        if (inputInviteCodeDialog == null) {
            inputInviteCodeDialog = new InputDialog(mActivity);
            inputInviteCodeDialog.setCancelable(false);
            inputInviteCodeDialog.setListener(new MallInterface$49(this));
        }
        if (inputInviteCodeDialog != null && !inputInviteCodeDialog.isShowing()) {
            inputInviteCodeDialog.show();
        }
    }

    @JavascriptInterface
    public void dismissInviteCodeDialog(int money) {
        // The dialog is dismissed only if it is showing, but the "+money" toast appears in every
        // case.
        if(inputInviteCodeDialog !=null && inputInviteCodeDialog.isShowing()){
            inputInviteCodeDialog.dismiss();
        }
        TwoLineToast.makeText(mActivity, "填写邀请码", "+" + money).show();
    }

    @JavascriptInterface
    public void showInviteRewardDialog(int reward, int extra) {
        if (inviteRewardDialog == null) {
            inviteRewardDialog = new RewardDialog2(mActivity);
            inviteRewardDialog.setCancelable(false);
            inviteRewardDialog.setListener(new MallInterface$24(this));
        }
        // The reward values are set every time, but the dialog is shown only for a new high.
        // Stored values 10 and 5 with a call of (10, 5) show nothing. A call of (12, 3) shows it
        // and stores 12 and 3, so the stored extra drops to 3.
        inviteRewardDialog.showReward(reward, extra);
        if ((reward > VariableManager.INSTANCE.getCurrentInviteReward()) || (extra > VariableManager.INSTANCE.getCurrentInviteExtra())) {
            VariableManager.INSTANCE.setCurrentInviteReward(reward);
            VariableManager.INSTANCE.setCurrentInviteExtra(extra);
            if (inviteRewardDialog != null && !inviteRewardDialog.isShowing()) {
                inviteRewardDialog.show();
            }
        }
    }

    @JavascriptInterface
    public void showDailyMoney(int money) {
        // The amount appears as "+money" under a fixed title.
        TwoLineToast.makeText(mActivity, "任务奖励", "+" + money).show();
    }

    @JavascriptInterface
    public void showRewardToast(int money) {
    }

    @JavascriptInterface
    public void showMyOpenRp(float money, float shortMoney) {
        if (redEnvelopeDialog == null) {
            redEnvelopeDialog = new WithdrawDialog2(mActivity);
            redEnvelopeDialog.setCancelable(false);
            redEnvelopeDialog.setListener(new MallInterface$25(this));
        }
        // Floats become text by concatenation, so 1.5f shows "1.5" and 2f shows "2.0".
        redEnvelopeDialog.setAmountText(money + "");
        redEnvelopeDialog.setShortfallText(shortMoney + "");
        if (redEnvelopeDialog != null && !redEnvelopeDialog.isShowing()) {
            redEnvelopeDialog.show();
        }
    }

    @JavascriptInterface
    public void showShareSysRp() {
        // The statistics event is logged on every call, even when the dialog is already visible.
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "天降福利红包", "展示");
        if (redEnvelopeDialog1 == null) {
            redEnvelopeDialog1 = new ShareDialog(mActivity);
            redEnvelopeDialog1.setCancelable(false);
            redEnvelopeDialog1.setListener(new MallInterface$26(this));

        }
        if (redEnvelopeDialog1 != null && !redEnvelopeDialog1.isShowing()) {
            redEnvelopeDialog1.show();
        }
    }

    @JavascriptInterface
    public void showSysShareDialog(float money) {
        if (redEnvelopeDialog2 == null) {
            redEnvelopeDialog2 = new AmountDialog(mActivity);
            redEnvelopeDialog2.setCancelable(false);
            redEnvelopeDialog2.setListener(new MallInterface$37(this));

        }
        // The amount is replaced before the isShowing check, so a visible dialog shows the newest
        // amount.
        redEnvelopeDialog2.setAmount(money);
        if (redEnvelopeDialog2 != null && !redEnvelopeDialog2.isShowing()) {
            redEnvelopeDialog2.show();
        }
    }

    @JavascriptInterface
    public int getHasShow() {
        // The stored boolean is turned into 1 or 0 for the page.
        if (VariableManager.INSTANCE.isBigDataGuideShown()) {
            return 1;
        } else {
            return 0;
        }
    }

    @JavascriptInterface
    public void setHasShow(int id) {
        // id is ignored; any call marks the guide as shown.
        VariableManager.INSTANCE.markBigDataGuideShown();
    }

    @JavascriptInterface
    public void setShowFriendListData() {
        VariableManager.INSTANCE.setTodayShowFriendList(true);
        // store the show time once per day
        if (VariableManager.INSTANCE.getTodayShowFriendListDate() == 0 || !sdf.format(System.currentTimeMillis())
                .equals(sdf.format(VariableManager.INSTANCE.getTodayShowFriendListDate()))) {
            // The timestamp is overwritten only when nothing is stored or the stored time is from
            // another day. With a show stored today at 09:00 and a call at 15:00, both format to
            // the same day and 09:00 stays; a value from yesterday is replaced.
            VariableManager.INSTANCE.setTodayShowFriendListDate(System.currentTimeMillis());
        }
    }

    @JavascriptInterface
    public void showTimeBox(int time) {
        if (timeBoxRewardDialog == null) {
            timeBoxRewardDialog = new CountdownDialog(mActivity);
            timeBoxRewardDialog.setListener(new MallInterface$36(this));
        }
        // The countdown restarts from time on every call, including while the dialog is already
        // visible.
        timeBoxRewardDialog.startCountdown(time);
        if (timeBoxRewardDialog != null && !timeBoxRewardDialog.isShowing()) {
            timeBoxRewardDialog.show();
        }
    }

    @JavascriptInterface
    public void showPeriodicDialog(int day) {
        // Days 3, 5 and 7 open the box dialog; any other day gets a fixed "+20" toast.
        if (day == 3 || day == 5 || day == 7) {
            getPeriodicSand();
        } else {
            TwoLineToast.makeText(mActivity, "任务奖励", "+20").show();
        }
    }
    final void showNotNewcomerDialog() {
        // Package-private and reached only through callback objects; it is built once and reused.
        if (notNewcomerDialog == null) {
            notNewcomerDialog = new SingleButtonDialog(mActivity);
            notNewcomerDialog.setListener(new MallInterface$35(this));
        }
        if (notNewcomerDialog != null && !notNewcomerDialog.isShowing()) {
            notNewcomerDialog.show();
        }
    }
    @JavascriptInterface
    public void signToday(int count) {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            // count is not used; only the user id goes to removeData, and the result comes back
            // through the callback.
            RecordRepository.getInstance().removeData(new MallInterface$28(this), VariableManager.INSTANCE.getUserInfo().getId());
        }
    }

    @JavascriptInterface
    public void toRuleDetail() {
        // Unlike toIncomeList, this rule page opens without a login check.
        BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/task/rule_detail.html");

    }
    @JavascriptInterface
    public void toIncomeList() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/task/income_list.html");
        }

    }


    @JavascriptInterface
    public void toOldTaskPage() {
        // Opens the task activity directly, without any login or environment check.
        mActivity.startActivity(new Intent(mActivity, MewTaskWebBrowserActivity.class));

    }

    @JavascriptInterface
    public void closeSubTaskWithShowMessage(String returnMessage) {
        if (mActivity != null) {
            // Shows only a short toast; the host activity stays open.
            Toast.makeText(mActivity, returnMessage, Toast.LENGTH_SHORT).show();
        }
    }
    @JavascriptInterface
    public void task1() {
        new Event(1015).send();
    }
    // old tasks are refused under Xposed, app cloners or an unexpected data directory
    @JavascriptInterface
    public boolean isOldTaskEnable() {
        // A null Xposed version means none was detected, which is required below.
        Integer xposedType = PackageUtil.getXposedVersion(TtApplication.getAppContext());
        String projectPath = TtApplication.getAppContext().getCacheDir().getAbsolutePath();
        // Every condition must hold: no Xposed version, SecurityChecker not flagging the device,
        // none of the three clone-app plugin directories present, and the cache dir under
        // /data/data/<package> or /data/user/0/<package>. A copy running inside a clone usually
        // has its cache under the host app's directory, so the prefix test fails and the warning
        // is shown.
        if (xposedType == null && !SecurityChecker.isRiskyDevice()
                && !new File("/data/data/com.lbe.parallel/parallel/0/com.ixtetro.icontrol").exists()
                && !new File("/data/data/com.bfire.da.nui/gameplugins/com.ixtetro.icontrol").exists()
                && !new File("/data/data/com.qihoo.magic/Plugin/com.ixtetro.icontrol").exists()
                && (projectPath.startsWith("/data/data/" + TtApplication.getAppContext().getPackageName())
                || projectPath.startsWith("/data/user/0/" + TtApplication.getAppContext().getPackageName()))) {
            return true;
        }
        showUnSupportOldTaskDialog();
        return false;
    }

    @JavascriptInterface
    public void showUnSupportOldTaskDialog() {
        // A new dialog is built on every call; it is non-cancelable and can only be closed through
        // its single OK button.
        ConfirmDialog dialog = new ConfirmDialog(mActivity);
        dialog.setTitle("警告");
        dialog.setMessage("检测到您手机环境异常，老用户任务不支持");
        dialog.setPositiveButton(R.string.ok, new MallInterface$2(this));
        AdDialog adDialog = dialog.create();
        adDialog.setCancelable(false);
        adDialog.show();
    }

    @JavascriptInterface
    public void openBottomShare() {
        // A new sheet is built on every call, and the outside-touch setting below lets the user
        // close it.
        final Dialog dialog = new Dialog(mActivity, R.style.MMTheme_DataSheet);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_share_2, null);
        dialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        // The inflated layout is forced to the full screen width, so the sheet spans the bottom
        // edge.
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        View fb = dialogView.findViewById(R.id.share_friend);
        View wx = dialogView.findViewById(R.id.bshare_wechat);
        View qq = dialogView.findViewById(R.id.bshare_qq);
        View msg = dialogView.findViewById(R.id.bshare_msg);
        View weibo = dialogView.findViewById(R.id.bshare_weibo);
        View qzone = dialogView.findViewById(R.id.share_qzone);

        // Each share target gets its own listener, built with this dialog.
        fb.setOnClickListener(new MallInterface$44(this, dialog));
        wx.setOnClickListener(new MallInterface$42(this, dialog));
        qq.setOnClickListener(new MallInterface$43(this, dialog));
        msg.setOnClickListener(new MallInterface$46(this, dialog));
        weibo.setOnClickListener(new MallInterface$47(this, dialog));
        qzone.setOnClickListener(new MallInterface$48(this, dialog));
        // Bottom gravity together with the sheet animation makes the dialog slide up from the
        // bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.MMTheme_DataSheet_Anim);
        dialog.show();
    }

    @JavascriptInterface
    public void openBottomShare1() {
        // The click is logged before the sheet is built; this variant offers four targets instead
        // of six.
        StatisticsUtils.onEventWithValue("任务模块", "点击今日现金红包", "点击邀请好友帮忙拆");
        final Dialog dialog = new Dialog(mActivity, R.style.MMTheme_DataSheet);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_share_4, null);
        dialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        View fb = dialogView.findViewById(R.id.share_friend);
        View wx = dialogView.findViewById(R.id.bshare_wechat);
        View weibo = dialogView.findViewById(R.id.bshare_weibo);
        View qzone = dialogView.findViewById(R.id.share_qzone);

        fb.setOnClickListener(new MallInterface$39(this, dialog));
        wx.setOnClickListener(new MallInterface$38(this, dialog));
        weibo.setOnClickListener(new MallInterface$40(this, dialog));
        qzone.setOnClickListener(new MallInterface$41(this, dialog));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.MMTheme_DataSheet_Anim);
        dialog.show();
    }

    @JavascriptInterface
    public void toInviteContactPage() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/task/invite_contacts.html");
        }

    }

    @JavascriptInterface
    public void toWithdraw() {

        // No login check, unlike most page launches below.
        BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/coupon/ubi_cash.html");
    }
    @JavascriptInterface
    public void toWithdrawPage(){
        // Opens the withdrawal history screen directly, with no login gate.
        mActivity.startActivity(new Intent(mActivity, WithdrawHisActivity.class));
    }

    @JavascriptInterface
    public void goToMallPage() {
    }

    @JavascriptInterface
    public void toCashPage() {
        // Same login gate as toIncomeList: logged-out users get the login screen instead.
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {

            BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/task/red_envelope.html");
        }

    }

    @JavascriptInterface
    public void toFace2FacePage() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/task/face2face_code.html");
        }

    }

    @JavascriptInterface
    public void toReadNews() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            // The statistics event and event 1016 are sent only for logged-in users.
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            StatisticsUtils.onEventWithValue("任务模块", "阅读资讯", "点击");
            new Event(1016).send();
        }
    }
    @JavascriptInterface
    public void toWatchVideo(){
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            new Event(1021).send();
        }
    }
    @JavascriptInterface
    public void toInviteFriendRulePage() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/task/invite_rule.html");
        }

    }

    @JavascriptInterface
    public void toInviteFriendPage(int inviteId) {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mActivity.startActivity(new Intent(mActivity, IxtetroLoginActivity.class));
        } else {
            StatisticsUtils.onEventWithParam("任务模块", "邀请好友", "展现", "NA");
            // inviteId is appended unchanged as the type query value.
            BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/task/invite_friend.html?type=" + inviteId);
        }
    }

    @JavascriptInterface
    public String getMachineType() {
        return null;
    }

    @JavascriptInterface
    public String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) TtApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE this returns null and shows the permission dialog; the page has
        // to ask again after the permission is granted.
        if (ActivityCompat.checkSelfPermission(mActivity, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            showReadPhoneStatusPermissionDialog();
            return null;
        } else {
            return telephonyManager.getDeviceId();
        }
    }

    // screen width in millimetres
    @JavascriptInterface
    public double getDeviceWidth() {
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        // xdpi is a float, so this is a floating division. Example: 1080 px at 403.4 dpi is 2.677
        // in, and times 25.4 that gives about 68.0 mm.
        double widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        return widthInches * 25.4;
    }

    @JavascriptInterface
    public void setStatusBarColor(final int red, final int green, final int blue) {
        // Changing the status bar touches the window, so the work is posted to the UI thread.
        mActivity.runOnUiThread(new MallInterface$9(this, red, green, blue));
    }

    @JavascriptInterface
    public String getTaskInfo(String key) {
        // A plain key/value store that the page reads and writes through setTaskInfo.
        return VariableManager.INSTANCE.getTaskInfo(key);
    }

    @JavascriptInterface
    public void setTaskInfo(String key, String value) {
        VariableManager.INSTANCE.setTaskInfo(key, value);
    }

    @JavascriptInterface
    public void showAppTab(int appType) {
    }

    @JavascriptInterface
    public boolean showSubsidyInfo() {
        // Returns false only for a logged-in user with user info whose subsidy info exists and is
        // done. In every other case, including logged out, it marks support, sends event 9003 and
        // returns true.
        if (VariableManager.INSTANCE.isLoggedIn() && VariableManager.INSTANCE.getUserInfo() != null
                && SubsidyManager.INSTANCE.getSubsidyInfo() != null
                && SubsidyManager.INSTANCE.getSubsidyInfo().isDone()) {
            return false;
        }
        SubsidyManager.INSTANCE.setSupport(true);
        new Event(9003).send();
        return true;
    }

    @JavascriptInterface
    public void setUserLocation(final String locationStr) {
        // Stored as the raw string the page sends; getUserLocation returns it unchanged.
        VariableManager.INSTANCE.setLocationForBigData(locationStr);
    }

    @JavascriptInterface
    public String getUserLocation() {
        return VariableManager.INSTANCE.getLocationForBigData();
    }

    @JavascriptInterface
    public void share(String title, String desc, String url, String imgUrl) {
        // Uses the system chooser with the app logo as the thumbnail, and no result callback.
        new ShareHelper(mActivity).shareWebWithChooser(mActivity, title, desc, url, imgUrl, R.mipmap.logo, null);
    }

    @JavascriptInterface
    public void shareToWeixin(int type, String title, String desc, String url, String imgUrl) {
        // type is passed through to ShareHelper, and the share result comes back through the
        // callback object.
        new ShareHelper(mActivity).shareWebToWeixin(type, mActivity, title, desc, url, imgUrl, R.mipmap.logo, new MallInterface$10(this));
    }

    @JavascriptInterface
    public void shareToQQZone(String title, String desc, String url, String imgUrl) {
        // Same as shareToWeixin, but for the Qzone target.
        new ShareHelper(mActivity).shareWebToQzone(mActivity, title, desc, url, imgUrl, R.mipmap.logo, new MallInterface$11(this));
    }

    @JavascriptInterface
    public void shareToQQ(String title, String desc, String url, String imgUrl) {
        // Same as shareToWeixin, but for the QQ target.
        new ShareHelper(mActivity).shareWebToQQ(mActivity, title, desc, url, imgUrl, R.mipmap.logo, new MallInterface$13(this));
    }

    @JavascriptInterface
    public void saveImageToLocal(String imgUrl) {
        // The image URL is passed to the host's openApp method.
        mBaseView.openApp(imgUrl);
    }

    public void saveImgToLocalJava(final String url) {
        // A new OkHttpClient is made for each call. enqueue runs the request off the calling
        // thread, and the callback receives the url.
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().get().url(url).build()).enqueue(new MallInterface$17(this, url));
    }

    @JavascriptInterface
    public void saveGroupInviteQrCodeImage(String imgUrl) {
        // The host decides how and when the image is saved.
        mBaseView.saveGroupInviteQrCodeImage(imgUrl);
    }

    public void saveGroupInviteQrCodeImageJava(final String url) {
        // Posted to the UI thread; the url goes to the runnable.
        mActivity.runOnUiThread(new MallInterface$19(this, url));
    }

    @JavascriptInterface
    public void saveMentorQrCodeImage(String imgUrl, int type) {
        // The type value is passed through to the host.
        mBaseView.saveMentorQrCodeImage(imgUrl, type);
    }

    public void saveMentorQrCodeImageJava(final String url, final int type) {
        // Posted to the UI thread with both type and url.
        mActivity.runOnUiThread(new MallInterface$18(this, type, url));
    }

    @JavascriptInterface
    public void saveMentorQrcode(String qrcode) {
        // Stores the value as given through SubsidyManager.
        SubsidyManager.INSTANCE.saveMentorQrcode(qrcode);
    }

    @JavascriptInterface
    public void shareMentorImageToWeixin(final int scene, final int type, final String imgUrl) {
        // The image URL is saved as the mentor QR code before the share starts, the same way
        // saveMentorQrcode stores it.
        SubsidyManager.INSTANCE.saveMentorQrcode(imgUrl);

        mActivity.runOnUiThread(new MallInterface$15(this, type, imgUrl, scene));
    }

    @JavascriptInterface
    public void shareImgToWeixin(int scene, String title, String imgUrl) {
        new ShareHelper(mActivity).shareImageUrlToWeixin(scene, mActivity, title, imgUrl, new MallInterface$14(this));
    }

    @JavascriptInterface
    public void weixinLogin(final boolean reload) {
        // The reload flag goes to the callback, which receives the WeChat info result.
        new ShareHelper(mActivity).getWeixinInfo(mActivity, new MallInterface$16(this, reload));
    }

    @JavascriptInterface
    public void closeTask(long id) {
        // RESULT_OK is set only when the host is a task activity; any other host just finishes. id
        // is not used.
        if (mActivity instanceof OldTaskChildActivity) {
            mActivity.setResult(Activity.RESULT_OK);
        }

        mActivity.finish();
    }

    private void openAppSuccess(final String packageName) {
        // Tells the page that a launch happened, posted on the WebView's thread.
        mWebView.post(new MallInterface$54(this, packageName));
    }

    @JavascriptInterface
    public boolean bookEvent(String eventId, long time) {
        return false;
    }

    @JavascriptInterface
    public boolean getBookEvent(String eventId, long time) {
        return false;
    }

    @JavascriptInterface
    public void syncTaobaoOrders() {
        // Runs only while the host callback is set, that is, before onDestroy; the work itself is
        // posted to the UI thread.
        if (mBaseView != null) {
            mActivity.runOnUiThread(new MallInterface$22(this));

        }
    }

    @JavascriptInterface
    public void showTaskLead(int finshData) {
        // finshData is ignored; each call makes a new TaskLeadShow, so every call shows its own
        // dialog.
        mActivity.runOnUiThread(new TaskLeadShow());
    }

    // the task-lead dialog, built on the UI thread; its buttons post the task events
    class TaskLeadShow implements Runnable, TaskLeadDialog.TaskLeadDialogListener {
        /**
         * Assigned in run. The listener methods dismiss it and are only called from the dialog
         * that run shows, so they always see a set value.
         */
        TaskLeadDialog dialog;

        @Override
        public void run() {
            // Built on the UI thread because showTaskLead posts this runnable there.
            dialog = new TaskLeadDialog(mActivity);
            dialog.setCancelable(false);
            dialog.setFinish(true);
            dialog.setListener(this);
            dialog.show();
        }

        @Override
        public void onClose(View v) {
            dialog.dismiss();
        }

        @Override
        public void onGoGet(View v) {

            // The event is sent before the dialog is dismissed.
            new Event(Event.EVENT_UPDATE_TASK).send();
            dialog.dismiss();
        }

        @Override
        public void onGoNew(View v) {

            // Sends the newbie-task event, the same one setNotFirstWithdraw sends, and then
            // dismisses the dialog.
            new Event(Event.EVENT_NEWBIE_TASK).send();
            dialog.dismiss();
        }
    }

    @JavascriptInterface
    public void showBookSuccessDialog() {
    }

    @JavascriptInterface
    public void getPeriodicSand() {
        if (boxDialog == null) {
            boxDialog = new TwoButtonDialog(mActivity);
            boxDialog.setCancelable(false);
            boxDialog.setListener(new MallInterface$31(this));
            if (boxDialog != null && !boxDialog.isShowing()) {
                boxDialog.show();
            }
        }
    }

    @JavascriptInterface
    public void selectProductAndBuy() {
        if (VariableManager.INSTANCE.isLoggedIn() && VariableManager.INSTANCE.getUserInfo() != null
                && VariableManager.INSTANCE.getUserInfo().getToken() == null) {
        }
    }
    @JavascriptInterface
    public void jumpToWeixinOfficialAccounts(String weixinPublicNumber) {
        // The account name is copied as plain text so that the user can paste it into a search
        // after the app opens.
        ClipboardManager clipboard = (ClipboardManager) mActivity.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(
                "text", weixinPublicNumber);
        clipboard.setPrimaryClip(clip);
        if (mActivity == null) {
            return;
        }

        Toast.makeText(mActivity, "已复制公众号，可直接在搜索框中粘贴", Toast.LENGTH_LONG).show();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // An explicit component in a fixed package is started with NEW_TASK, so it opens as its
        // own task.
        intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }
    public void onDestroy() {
        // Clearing these references lets the host activity be released even if the WebView
        // outlives it.
        mActivity = null;
        mBaseView = null;
        // Only a topic recorded by listenTopic is cleared.
        if (mTop != null) {
            clearTopic(mTop);
        }
    }

    @JavascriptInterface
    public void getTaokeUrl(final String url, long productId, String couponId) {
        Observer<String> convertCallback = new MallInterface$3(this);
        Map<String, String> parameters = new HashMap<>();
        // productId becomes a decimal string under "taobao_id", and couponId is sent under
        // "couponUrl". The converted URL is delivered to the Observer.
        parameters.put("taobao_id", Long.toString(productId));
        parameters.put("couponUrl", couponId);
        SpeedConvertManager.getInstance().convertSpeedUrl(convertCallback, url, parameters);
    }

    @JavascriptInterface
    public void gotoTaobaoAppSearchPage() {
        ShopLinkOpener.openTaobaoSearch(mActivity);
    }

    @JavascriptInterface
    public void gotoTaotaoWithProductId(String productId) {
        // The id is trimmed before use, so leading or trailing spaces from the page do not reach
        // the Alibc detail page.
        final AlibcDetailPage detailPage = new AlibcDetailPage(productId.trim());
        // Uses the shared native show params and taoke params, so the visit is tracked.
        AlibcTrade.show(mActivity, detailPage, mAlibcShowParams, mAlibcTaokeParams, null, new MallInterface$4(this));
    }

    @JavascriptInterface
    public void gotoTaobaoAddCartPage(String productId) {
        // Trimmed the same way as the detail page, and tracked with the same params.
        final AlibcAddCartPage addCartPage = new AlibcAddCartPage(productId.trim());
        AlibcTrade.show(mActivity, addCartPage, mAlibcShowParams, mAlibcTaokeParams, null, new MallInterface$5(this));
    }

    @JavascriptInterface
    public void gotoTaobaoMyCartsPage() {

        final AlibcMyCartsPage myCartsPage = new AlibcMyCartsPage();
        // The cart page gets its own H5 show params; the shared native params are not used here.
        final AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        AlibcTrade.show(mActivity, myCartsPage, alibcShowParams, mAlibcTaokeParams, null, new MallInterface$6(this));
    }

    @JavascriptInterface
    public void gotoTaotaoWithProductUrl(String productUrl) {
        final AlibcPage page = new AlibcPage(productUrl);
        // A full product URL is opened with the shared tracked params.
        AlibcTrade.show(mActivity, page, mAlibcShowParams, mAlibcTaokeParams, null, new MallInterface$7(this));
    }

    @JavascriptInterface
    public void gotoTaotaoWithProductUrlButNoTrack(String productUrl) { // 不计入淘客的普通浏览.
        final AlibcPage page = new AlibcPage(productUrl);
        // Same call as gotoTaotaoWithProductUrl, except that the taoke params are null.
        AlibcTrade.show(mActivity, page, mAlibcShowParams, null, null, new MallInterface$8(this));
    }

    @JavascriptInterface
    public boolean isTaobaoLogin() {
        // Logged in means only that a session object is stored; the session is not checked
        // further.
        return (VariableManager.INSTANCE.getTaobaoSession() != null);
    }

    @JavascriptInterface
    public void getContactsList() {
        // Asks for READ_CONTACTS at runtime. start() triggers the request, and only one of the
        // granted and denied callbacks runs with the result.
        AndPermission.with(mActivity)
                .runtime()
                .permission("android.permission.READ_CONTACTS")
                .onGranted(new MallInterface$51(this))
                .onDenied(new MallInterface$50(this))
                .start();
    }

}
