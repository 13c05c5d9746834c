/*
 * Gathers account-state checks, prompts that lead to other screens, string and amount conversions,
 * and WeChat sharing, for use across the app's screens. Most checks read values from the shared
 * MApplication.mSharedPref store, such as the "islogin" flag, the account "state", the
 * verification step markers "merEnterpriserAdd" and "merBankAdd", and the three document image
 * URLs. From those values they return a boolean, open an AlertDialog, or start an activity.
 * Instance methods work through the Activity given to the constructor, while static helpers take a
 * Context on each call. Verification runs from isEn through showIsToRealName or showReturnMessage
 * into toRealName, and sign-out runs from showExitMsg through toLogin to clearUserName and
 * unRegisterXGPush.
 */
package com.eldetia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;

import com.cc.lenovo.mylibray.gloabl.AppManager;
import com.cc.lenovo.mylibray.util.ImageUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.ui.activity.AddBasicInfoActivity;
import com.eldetia.ui.activity.LoginActivity;
import com.eldetia.ui.activity.RegistNewInputNumberAty;
import com.eldetia.ui.activity.UploadDocumentActivity;
import com.eldetia.view.AlertDialog;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;

/**
 * 用户操作信息工具
 * 1.判断用户登录状态 2.判断用户是否实名认证 3.判断实名认证状态,并跳转到相应页面
 * 4.判断注册状态
 * 5.用户退出相应状态
 */
public class UserUtils {
    private static UserUtils instance;
    /**
     * Mode flags compared with == by isEn, toRealName and judgeLogin; any value other than
     * SHOW_DIALOG behaves exactly like NOT_SHOW_DIALOG.
     */
    public static int SHOW_DIALOG = 1;
    public static int NOT_SHOW_DIALOG = 2;

    /**
     * Screen used by every instance method to build dialogs and start activities; toLogin also
     * finishes it, so an instance must not outlive its Activity.
     */
    private Activity activity;

    public UserUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Description: 返回设备标识 ANDROID_ID
     */
    public static String getDeviceId(Context cxt) {
        // Reads the platform ANDROID_ID from Settings.Secure through the context's
        // ContentResolver, with no caching.
        String androidId = Settings.Secure.getString(cxt.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * Returns true only when the stored "state" is "en". Every other outcome returns false and
     * starts a side action: for "retu" a dialog shows the text stored under "pos_noteurl"; for any
     * other state, SHOW_DIALOG asks first and anything else jumps straight into toRealName.
     */
    public boolean isEn(int showDialog) {
        String state = MApplication.mSharedPref.getSharePrefString("state");
        String message = MApplication.mSharedPref.getSharePrefString("pos_noteurl");
        if (state.equals("en")) {
            return true;
        } else if (state.equals("retu")) {
            showReturnMessage(message);
            return false;
        } else if (showDialog == SHOW_DIALOG) {
            showIsToRealName(showDialog);
            return false;
        } else {
            toRealName(NOT_SHOW_DIALOG);
        }
        return false;
    }

    /**
     * 检查实名认证
     */
    public void showIsToRealName(final int type) {
        // The chosen type is passed through to toRealName, so a SHOW_DIALOG caller also gets the
        // under-review text when both steps are already submitted; the cancel listener is empty.
        new AlertDialog(activity).builder().setTitle("提示")
                .setMsg("您尚未通过实名认证,是否马上认证?")
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toRealName(type);
                    }
                }).setNegativeButton("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 显示消息
     */
    public static void showMsg_FinishOne(Context context, String msg, final Class<?> cls) {
        // setCancelable(false) leaves the confirm button as the only way out, and confirming asks
        // AppManager to finish every activity of class cls.
        new AlertDialog(context).builder().setTitle("温馨提示")
                .setMsg(msg).setCancelable(false)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity(cls);
                    }
                }).show();
    }


    /**
     * 确认是否打电话
     */
    public void IsCall(final String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call;
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even outside a task.
        new AlertDialog(activity).builder()
                .setTitle("提示").setMsg("要拨打：" + mobile + "吗?")
                .setPositiveButton("拨打", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }).setNegativeButton("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    /**
     * 前往实名认证页面
     */
    public void toRealName(int showDialog) {
        // Chooses the next step from two markers. If merEnterpriserAdd is "0" or "2",
        // AddBasicInfoActivity opens with that value as "type". Otherwise a merBankAdd that is
        // blank, "0" or "2" opens the same screen with merBankAdd as "type". For example, "1" and
        // "0" open it with type "0". Any other combination starts nothing.
        String strShiming = MApplication.mSharedPref.getSharePrefString("merEnterpriserAdd");
        String strJiesuan = MApplication.mSharedPref.getSharePrefString("merBankAdd");
        Intent intent = new Intent();

        if (strShiming.equals("0") || strShiming.equals("2")) {
            intent.setClass(activity, AddBasicInfoActivity.class);
            intent.putExtra("type", strShiming);
        } else {
            // A blank merBankAdd, as judged by StringUtils.stringIsNull, also routes to
            // AddBasicInfoActivity, and the blank value itself is put as the "type" extra.
            if (StringUtils.stringIsNull(strJiesuan) || strJiesuan.equals("0") || strJiesuan.equals("2")) {
                intent.setClass(activity, AddBasicInfoActivity.class);
                intent.putExtra("type", strJiesuan);
            } else {
                // The under-review text is passed on only in SHOW_DIALOG mode; in either mode the
                // method returns before startActivity.
                if (showDialog == SHOW_DIALOG) {
                    T.ss("审核中");
                }
                return;
            }
        }

        activity.startActivity(intent);
    }

    /**
     * 判断是否设置支付密码
     */
    public static boolean isSetPwd(final Context context) {
        // Reads "ispwd" with false as the default, so a missing entry counts as no pay password.
        // The method returns false right after show(), before the user picks a button.
        boolean ispwd = MApplication.mSharedPref.getSharePrefBoolean("ispwd", false);
        if (!ispwd) {
            new AlertDialog(context).builder().setTitle("提示")
                    .setMsg("您尚未设置支付密码,是否马上设置?")
                    .setPositiveButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The confirm path opens RegistNewInputNumberAty in pay-password mode:
                            // the title comes from R.string.set_pay_pwd and "isPayPwd" is true.
                            Intent intent = new Intent(context, RegistNewInputNumberAty.class);
                            intent.putExtra("title", context.getResources().getString(R.string.set_pay_pwd));
                            intent.putExtra("isPayPwd", true);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
            return false;
        }
        return true;
    }

    /**
     * 判断当前用户的状态 Activate激活 Disabled禁用 UnAudited未审核
     * BlackList黑名单 AuditedFail审核失败 AuditedSucc 审核成功
     */
    public boolean isState(int showDialog) {
        // Maps the stored state name to a code string, then branches on that code. An absent or
        // unlisted state becomes "3" and passes (true). "Activate" offers showToRealname.
        // "Disabled", "UnAudited" and "BlackList" only hand a text to T. "AuditedFail" always
        // opens the upload screen. Each of these returns false.
        String state = MApplication.mSharedPref.getSharePrefString("state");
        String stateCode;
        if ("Activate".equals(state)) {
            stateCode = "1";
        } else if ("Disabled".equals(state)) {
            stateCode = "5";
        } else if ("UnAudited".equals(state)) {
            stateCode = "6";
        } else if ("BlackList".equals(state)) {
            stateCode = "7";
        } else if ("AuditedFail".equals(state)) {
            stateCode = "8";
        } else if ("AuditedSucc".equals(state)) {
            stateCode = "9";
        } else {
            stateCode = "3";
        }

        if (StringUtils.isEquals(stateCode, "3")) {
            return true;
        } else if (StringUtils.isEquals(stateCode, "1")) {
            showToRealname();
        } else if (StringUtils.isEquals(stateCode, "5")) {
            T.showCustomeShort("您已被禁用");
        } else if (StringUtils.isEquals(stateCode, "6")) {
            T.showCustomeShort("正处于审核中,查询审核状态请拨打客服电话");
        } else if (StringUtils.isEquals(stateCode, "7")) {
            T.showCustomeShort("您已经无法使用App");
        } else if (StringUtils.isEquals(stateCode, "8")) {
            // AuditedFail reopens UploadDocumentActivity with the three stored image URLs as
            // extras, presumably so earlier uploads can be shown again.
            Intent intent = new Intent(activity, UploadDocumentActivity.class);
            intent.putExtra("BCardUrl", MApplication.mSharedPref.getSharePrefString("BCardUrl"));
            intent.putExtra("FCardUrl", MApplication.mSharedPref.getSharePrefString("FCardUrl"));
            intent.putExtra("HandUrl", MApplication.mSharedPref.getSharePrefString("HandUrl"));
            activity.startActivity(intent);
        } else if (StringUtils.isEqual(stateCode, "9")) {
            boolean flag = !StringUtils.isStringNull(MApplication.mSharedPref.getSharePrefString("BCardUrl"));
            // The non-short-circuit & still reads every key, but the result is the same as
            // requiring all three URLs to be non-null by StringUtils.isStringNull.
            flag = flag & !StringUtils.isStringNull(MApplication.mSharedPref.getSharePrefString("FCardUrl"));
            flag = flag & !StringUtils.isStringNull(MApplication.mSharedPref.getSharePrefString("HandUrl"));
            if (!flag) {
                Intent intent = new Intent(activity, UploadDocumentActivity.class);
                intent.putExtra("BCardUrl", MApplication.mSharedPref.getSharePrefString("BCardUrl"));
                intent.putExtra("FCardUrl", MApplication.mSharedPref.getSharePrefString("FCardUrl"));
                intent.putExtra("HandUrl", MApplication.mSharedPref.getSharePrefString("HandUrl"));
                activity.startActivity(intent);
            } else {
                return true;
            }

        } else {
            return true;
        }
        return false;

    }

    /**
     * 获取用户类型
     */
    public static String getUserType(String type) {
        // A switch on a String throws NullPointerException for a null type; any unlisted value
        // gives "未知".
        String message = "未知";
        switch (type) {
            case "Register":
                message = "注册";
                break;
            case "Activate":
                message = "激活";
                break;
            case "UnAudited":
                message = "未审核";
                break;
            case "AuditedSucc":
                message = "初审成功";
                break;
            case "AuditedFail":
                message = "审核失败";
                break;
            case "Normal":
                message = "正常";
                break;
            case "Disabled":
                message = "禁用";
                break;
            case "BlackList":
                message = "黑名单";
                break;
        }
        return message;
    }

    /**
     * 获取交易类型
     */
    public static String getTradeType(String type) {
        // Unlisted trade codes are returned unchanged rather than mapped to a placeholder; CashOut
        // and HfCashOut share the same label.
        String shType = type;
        switch (type) {
            case "YktNUnionPay":
                shType = "银联还款A";
                break;
            case "YktUnionPay":
                shType = "银联还款B";
                break;
            case "YktClever":
                shType = "智能还款A";
                break;
            case "Clever":
                shType = "智能还款B";
                break;
            case "General":
                shType = "空卡还款A";
                break;
            case "BindCard":
                shType = "绑卡手续费";
                break;
            case "CashOut":
                shType = "商户收款";
                break;
            case "HfCashOut":
                shType = "商户收款";
                break;

        }
        return shType;
    }

    /**
     * 获取区域商户类型
     */
    public static String getAreaType(String type) {
        // The literal comes first in each StringUtils.isEquals call, and codes other than the four
        // listed are returned as given.
        String shType = type;
        if (StringUtils.isEquals("Zt", shType)) {
            shType = "直推";
        } else if (StringUtils.isEquals("Jt", shType)) {
            shType = "间推";
        } else if (StringUtils.isEquals("Pj", shType)) {
            shType = "平级";
        } else if (StringUtils.isEquals("Qy", shType)) {
            shType = "区域";
        }
        return shType;
    }

    /**
     * 信息被退回,提示重新填写
     */
    public void showReturnMessage(String meg) {
        // The reason prefix is added only for a non-empty message, so an empty meg leaves the
        // question followed by two blank lines.
        String str = "";
        if (meg.length() != 0) {
            str = "退回理由:";
        }
        new AlertDialog(activity).builder().setTitle("提示")
                .setMsg("您的信息已被退回,是否重新填写?\n\n" + str + meg)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming re-enters the form without the under-review text, because
                        // NOT_SHOW_DIALOG is passed.
                        toRealName(NOT_SHOW_DIALOG);
                    }
                }).setNegativeButton("取消", new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }

    /**
     * 判断用户是否登陆了
     */
    public boolean judgeLogin(int showDialog) {
        // A missing "islogin" entry counts as logged out. Only SHOW_DIALOG moves to the login
        // screen, and toLogin also finishes the current activity.
        boolean islogin = MApplication.mSharedPref.getSharePrefBoolean("islogin", false);
        if (islogin) {
            return true;
        } else {
            if (showDialog == SHOW_DIALOG)
                toLogin();
        }

        return false;
    }

    /**
     * URL coding here uses GBK, not UTF-8, so the other side must use GBK too. A common Chinese
     * character becomes two %XX escapes here, against three under UTF-8.
     */
    private static final String ENCODE = "GBK";

    /**
     * 获取decode unicode 使用GBK编码方式 转换
     *
     * @return String
     */
    public static String getURLDecoderString(String str) {
        // Null input gives "", and so does an UnsupportedEncodingException, after its stack trace
        // is printed; URLDecoder also turns '+' into a space.
        String result = "";
        if (str == null) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取encode unicode 使用GBK编码方式 转换
     *
     * @return String
     */
    public static String getURLEncoderString(String str) {
        // Mirrors getURLDecoderString: null or an encoding failure gives ""; URLEncoder turns
        // spaces into '+'.
        String result = "";
        if (str == null) {
            return "";
        }
        try {
            result = URLEncoder.encode(str, ENCODE);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保留两位小数
     */
    public static String keepTwoDecimals(double money) {
        // Rounds half up on the shortest decimal form of money, so 1.005 gives "1.01".
        BigDecimal p = BigDecimal.valueOf(money);
        money = p.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The "0.00" pattern forces one integer digit and exactly two decimals, for example 0.5 to
        // "0.50" and 12 to "12.00"; the separator follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    /**
     * 解析以 ohtuser: 开头的返回结果,返回 "//" 之后的内容
     */
    public static String agToMerDealData(String backdata) {
        // The "{" check runs before the blank check, so backdata must be non-null; JSON-looking
        // text is rejected first.
        if (backdata.startsWith("{")) {
            return "";
        }
        if (StringUtils.stringIsNull(backdata)) {
            return "";
        }
        if (!backdata.contains(":")) {
            return "";
        }
        // Only the text before the first ':' is compared, so "ohtuser" must be the whole scheme.
        String para0 = backdata.substring(0, backdata.indexOf(":"));
        if (para0.equals("ohtuser")) {
            String line1 = backdata;
            String returndata = line1.substring(line1.indexOf("/") + 2, line1.length());
            return returndata;
        } else {
            return "";
        }
    }

    /**
     * 获得返回结果
     */
    public static String ohtGetResultNoPay(String backdata) {
        String PKEY = "YOUR_UNION_DECRYPT_KEY";
        // Takes the text after the first '=' up to the first '+', or to the end if there is none.
        // For example, "oht=AB12+CD" sends "AB12" to PinDKey.UnionDecryptData with PKEY.
        if (backdata.contains("oht=")) {
            String unionstr = "";
            if (backdata.contains("+"))
                unionstr = backdata.substring(backdata.indexOf("=") + 1, backdata.indexOf("+"));
            else
                unionstr = backdata.substring(backdata.indexOf("=") + 1, backdata.length());
            return PinDKey.UnionDecryptData(PKEY, unionstr);
        } else {
            return "";
        }
    }

    /**
     * 获取账户返回信息
     */
    public static String ohtGetAccountPay(String backdata) {
        String PKEY = "YOUR_UNION_DECRYPT_KEY";
        String unionstr = "";
        // Without "oht=" or without '+', "" is returned. Otherwise the part after the first '+' is
        // decrypted, unlike ohtGetResultNoPay, which uses the part before it.
        if (backdata.contains("oht=")) {
            if (backdata.contains("+")) {
                unionstr = backdata.substring(backdata.indexOf("+") + 1, backdata.length());
                unionstr = PinDKey.UnionDecryptData(PKEY, unionstr);
                // Keeps the decrypted text before its first 'd', so the decrypted text must
                // contain a 'd', or substring(0, -1) throws. For example, "1250d…" keeps "1250"
                // for AmountUtils.changeFen2Yuan.
                unionstr = unionstr.substring(0, unionstr.indexOf("d"));
                if (!StringUtils.stringIsNull(unionstr)) {
                    unionstr = AmountUtils.changeFen2Yuan(unionstr);
                }
            } else {
                unionstr = "";
            }

            return unionstr;
        } else {
            return "";
        }
    }

    /**
     * 对银联的返回信息进行解密
     */

    public static String unionDecryptData(String unionstr) {
        String PKEY = "YOUR_UNION_DECRYPT_KEY";
        // A blank input returns "" without calling the decryptor.
        if (!StringUtils.stringIsNull(unionstr)) {
            unionstr = PinDKey.UnionDecryptData(PKEY, unionstr);
        } else {
            unionstr = "";
        }
        return unionstr;
    }

    /**
     * 显示消息
     */
    public static void showMsg(Context context, String msg) {
        // The confirm listener is empty, so the dialog only shows the message.
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * 显示消息
     */
    public static void showMsg_addcard(Context context, String msg, final Class<?> cls) {
        // Same as showMsg_FinishOne except for the title, and the dialog is not made
        // non-cancelable, so leaving it another way finishes nothing.
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity(cls);
                    }
                }).show();
    }

    /**
     * 显示消息
     */
    public static void showMsg_Order(Context context, String msg, final Class<?> cls, final Class<?> cls2) {
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes every activity of class cls first, then of cls2, through
                        // AppManager.
                        AppManager.getAppManager().finishActivity(cls);
                        AppManager.getAppManager().finishActivity(cls2);
                    }
                }).show();
    }

    /**
     * 显示消息
     */
    public static void showInformMsg(Context context, String msg) {
        new AlertDialog(context).builder().setTitle("通知")
                .setMsg(msg)
                .setPositiveButton("关闭", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * 显示消息
     */
    public static void showMsg_goIntent(final Activity context, String msg, final Intent intent) {
        // Not cancelable; confirming starts the given intent and leaves the current activity
        // running.
        new AlertDialog(context).builder().setTitle("温馨提示")
                .setMsg(msg).setCancelable(false)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(intent);
                    }
                }).show();
    }

    /**
     * 显示消息
     */
    public static void showMsgFinish(final Activity context, String msg) {
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming finishes only the activity that showed the dialog.
                        context.finish();
                    }
                }).show();
    }

    /**
     * 显示消息
     */
    public static void showMsgFinishAll(final Activity context, String msg) {
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg(msg)
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming finishes every activity tracked by ActivityCollector.
                        ActivityCollector.finishAll();
                    }
                })
                .show();
    }

    /**
     * 请求超时,提示登陆过期
     */
    public static void showTimeOutMsg(final Context context) {
        new AlertDialog(context).builder().setTitle("提示")
                .setMsg("登录超时,重新登录?")
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears "islogin" and "MOBILE" before opening LoginActivity. Unlike
                        // toLogin, it keeps the current screen and push account and does not go
                        // through ActivityCollector.
                        MApplication.mSharedPref.putSharePrefBoolean("islogin", false);
                        MApplication.mSharedPref.putSharePrefString("MOBILE", "");
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 退出登录,提示
     */
    public void showExitMsg() {
        new AlertDialog(activity).builder().setTitle("提示")
                .setMsg("是否立即退出登录?")
                .setPositiveButton("确定", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sign-out happens only on confirm; it goes through toLogin, which also
                        // finishes this screen.
                        toLogin();
                    }
                })
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * 提示前往实名认证
     */
    public void showToRealname() {

        new AlertDialog(activity).builder().setTitle("提示")
                .setMsg("尚未实名认证,是否立即认证?")
                .setPositiveButton("马上认证", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens AddBasicInfoActivity with no "type" extra, unlike toRealName,
                        // which always sets one.
                        Intent intent = new Intent(activity, AddBasicInfoActivity.class);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    /**
     * 前往登录
     */
    public void toLogin() {
        // The login flag is cleared in every case. The stored mobile, MApplication.clearSavedInfo
        // and the "userName" preferences file are cleared only when "isfirstlogin" is true and
        // "loginstyle" equals "zh"; the literal-first equals handles a missing style.
        boolean isfirst = MApplication.mSharedPref.getSharePrefBoolean("isfirstlogin", false);
        String boo = "zh";
        String style = MApplication.mSharedPref.getSharePrefString("loginstyle");
        MApplication.mSharedPref.putSharePrefBoolean("islogin", false);
        if (isfirst && boo.equals(style)) {
            MApplication.mSharedPref.putSharePrefString("MOBILE", "");
            MApplication.clearSavedInfo();
            clearUserName(activity);
        }
        // Starts LoginActivity before finishing the current screen. It then signs the Umeng
        // profile off, calls FileSave.deletefile and unregisters push.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
        MobclickAgent.onProfileSignOff();
        FileSave.deletefile();
        unRegisterXGPush();
    }

    /**
     * 推送反注册
     */
    private void unRegisterXGPush() {
        // Unbinds the XG push account named by the "username" entry in mSharedPref, not by the
        // "userName" preferences file. Both callbacks are empty, so a failure is silently ignored.
        XGPushManager.delAccount(activity, MApplication.mSharedPref.getSharePrefString("username"), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {

            }
        });
    }

    /**
     * 清除用户名
     */
    private void clearUserName(Context context) {
        // Clears the whole "userName" file written by saveUserName, that is username, pwd and
        // isRememberPassword; commit() writes synchronously.
        SharedPreferences sp = context.getSharedPreferences("userName", context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.clear();
        et.commit();
    }

    public static void saveLastUserNmae(Context context, String lastUserNmae) {
        // Stores the value under key "lastUserName" in a file of the same name, which
        // getLastUserName reads when given "lastUserName".
        SharedPreferences sp = context.getSharedPreferences("lastUserName", context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("lastUserName", lastUserNmae);
        et.commit();
    }

    /**
     * 获取上次登录的用户名
     */
    public static String getLastUserName(Context context, String isRememberPassword) {
        // The argument is used as both file name and key, so getLastUserName(ctx, "lastUserName")
        // returns what saveLastUserNmae stored, or "" if nothing was stored.
        SharedPreferences sp = context.getSharedPreferences(isRememberPassword, context.MODE_PRIVATE);
        String lastUserNmae = sp.getString(isRememberPassword, "");
        return lastUserNmae;
    }

    /**
     * 获取会员级别名称
     */

    public static String getAgLevelTitle(int level) {
        // The array has seven entries, and indices 1 and 4 hold "未知". For example, level 3 gives
        // "金牌会员", while -1 or 7 fall outside the bounds check and also give "未知".
        String[] agLevelArray = new String[]{"大众会员", "未知", "银牌会员", "金牌会员", "未知", "钻石会员", "尊享会员",};
        return level < 0 || level >= agLevelArray.length ? "未知" : agLevelArray[level];
    }

    /**
     * 返回值 true:成功 false:网络失败
     */
    public static boolean isSuccessNet(Context context, Object sucNet) {
        // The only test is whether the response object is null.
        if (sucNet == null) {
            return false;
        }
        return true;
    }

    /**
     * code == 1000  业务成功
     */
    public static boolean isSuccessCode00(Context context, int code, String message) {
        // Only 1000 passes. Any other code shows message in a plain dialog, whereas the int-only
        // overload also accepts 3000 and shows nothing.
        if (1000 == code)
            return true;
        showMsg(context, message);
        return false;
    }

    /**
     * code == 1000 或 3000  业务成功
     */
    public static boolean isSuccessCode00(int code) {
        return StringUtils.isEquals(code, 1000) || StringUtils.isEquals(code, 3000);
    }

    public static void ShowSuccessFinish(Activity context, String failCode, String message) {
        // A "1000" code shows message in a dialog that finishes the activity on confirm; any other
        // code shows a plain dialog.
        if (StringUtils.isEquals(failCode, "1000")) {
            showMsgFinish(context, message);
        } else
            showMsg(context, message);
    }

    /**
     * 显示空数据
     */
    public static void showListNull(View dataView, View nullView, int listCount) {
        // Only exactly zero counts as empty. GONE takes the hidden view out of the layout, rather
        // than leaving an empty gap.
        if (listCount == 0) {
            nullView.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
        } else {
            nullView.setVisibility(View.GONE);
            dataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存用户名
     */
    public static void saveUserName(Context context, String username, String pwd) {
        // Writes username, pwd and isRememberPassword=true into the same "userName" file that
        // clearUserName wipes during sign-out.
        SharedPreferences sp = context.getSharedPreferences("userName", context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString("username", username);
        et.putString("pwd", pwd);
        et.putBoolean("isRememberPassword", true);
        et.commit();
    }

    public static String isShare = "";

    /**
     * 微信
     **/
    public static boolean isInstalledWX() {
        // Uses the shared WeChat API object from MApplication; the check fails when the WeChat
        // client is not installed.
        if (!MApplication.api.isWXAppInstalled()) {
            T.showInCenterShort("未安装微信客户端");
            return false;
        } else {
            return true;
        }
    }


    public static void wxShare(Context context, String mainUrl, String imgUrl, Bitmap mBitmap, boolean isShareToFriends) {
        WXWebpageObject webPage = new WXWebpageObject();//包装成WXMediaMessage
        webPage.webpageUrl = mainUrl;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = context.getString(R.string.app_name);
        msg.description = context.getString(R.string.app_share1);

        final Bitmap bitmap;
        // Picks the thumbnail in order: a non-blank imgUrl is loaded through ImageUtil.getBitmap
        // at 50 by 50, then the caller's mBitmap, then the app logo resource.
        if (!StringUtils.stringIsNull(imgUrl)) {
            bitmap = ImageUtil.getBitmap(imgUrl, 50, 50);
        } else if (mBitmap != null)
            bitmap = mBitmap;
        else
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
        // The second flag is true exactly when the bitmap was made here, from the URL or the
        // resource, and false when it is the caller's mBitmap.
        msg.thumbData = Util.bmpToByteArray(bitmap, bitmap != mBitmap);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();//用于向微信请求发送消息
        req.transaction = buildTransaction("webPage");//req的transaction用其来唯一标识一个请求
        req.message = msg;//设置发送给微信的消息内容
        // true shares to the WeChat timeline (Moments), and false to a chat session.
        if (isShareToFriends)
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//WXSceneTimeline  朋友圈；WXSceneSession 会话；WXSceneFavorite 收藏
        else
            req.scene = SendMessageToWX.Req.WXSceneSession;
        MApplication.api.sendReq(req);//请求微信进行分享
    }

    private static String buildTransaction(final String type) {
        // Appends the current millisecond count to the type, giving for example "webPage" followed
        // by that number; a null type yields just the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * QQ
     **/

    public static Bundle getBundleshareToQQ(Activity activity, String webUrl, String imgURL, boolean isToQzone) {
        final Bundle params = new Bundle();
        return params;
    }

}
