/*
 * Shows a payment QR code built from the goods name, amount and payment choice passed in by
 * intent, and can instead submit a code scanned from a customer. initView reads the extras, maps
 * payType to the request's ChannelTradeType and PayType values through UpdateChannelPayType, and
 * posts to the FmPaymentQRCode endpoint through CreateQRCodeUrl. While authCode is empty, a
 * successful response is drawn as a QR image. Once a scan returns through onActivityResult,
 * authCode is filled, the mapping is redone and the request is posted again with AuthCode, and its
 * success shows a message instead. Camera and storage permissions are requested on start.
 */
package com.eldetia.ui.activity.merchants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.CommonModel;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.gloabl.PermissionSetting;
import com.eldetia.model.MerchantsQRModel;
import com.eldetia.utils.CreatePayCodeUtils;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantsQRCodeAty extends BaseActivity {


    @Bind(R.id.paymentcode_zfb_img)
    ImageView paymentcodeZfbImg;
    @Bind(R.id.paymentcode_zfb_txt)
    TextView paymentcodeZfbTxt;
    @Bind(R.id.paymentcode_wechat_img)
    ImageView paymentcodeWechatImg;
    @Bind(R.id.paymentcode_wechat_txt)
    TextView paymentcodeWechatTxt;
    @Bind(R.id.QrCodeImg)
    ImageView QrCodeImg;
    @Bind(R.id.sys_pay)
    LinearLayout sysPay;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Request code for the scanner activity, checked in onActivityResult to recognise its result.
     */
    private static final int REQUEST_CODE_SCAN = 0x0001;
    /**
     * Created in initView before requestPermission, because the denial callback calls showSetting
     * on it.
     */
    private PermissionSetting mSetting;
    private int width = 0;
    private int payType;
    private String goodName;
    private String account;


    /**
     * Empty until a scan returns; whether it is empty chooses both the channel trade type and the
     * success branch in CreateQRCodeUrl.
     */
    private String authCode = "";
    /**
     * Set only by UpdateChannelPayType and sent as request values; empty strings until it runs.
     */
    private String ChannelTradeType = "";
    private String truePayType = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_payment_code_layout;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        payType = intent.getIntExtra("payType", 1);
        goodName = intent.getStringExtra("goodName");
        account = intent.getStringExtra("account");

        width = MApplication.getApplication().getScreenWidth();
        // Must run before CreateQRCodeUrl, which reads ChannelTradeType and truePayType into the
        // request map.
        UpdateChannelPayType(payType, authCode);
        CreateQRCodeUrl();

        mSetting = new PermissionSetting(this);
        requestPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MerchantsQRCodeAty.this.finish();
            }
        });


        sysPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantsQRCodeAty.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            }
        });
    }

    /**
     * Maps payType, and whether authCode is empty, to request codes. payType 1 gives
     * ChannelTradeType 1 without a scan and 2 with one, and payType 2 gives 8 and 9; truePayType
     * is 3 for payType 1 and 4 for payType 2 either way. Example: payType 2 after a scan yields 9
     * and 4. Any other payType leaves both fields as they were.
     */
    private void UpdateChannelPayType(int payType, String authCode) {

        if (payType == 1 && authCode.equals("")) {
            ChannelTradeType = "1";
            truePayType = "3";
        }
        if (payType == 2 && authCode.equals("")) {
            ChannelTradeType = "8";
            truePayType = "4";
        }

        if (payType == 1 && !authCode.equals("")) {
            ChannelTradeType = "2";
            truePayType = "3";
        }
        if (payType == 2 && !authCode.equals("")) {
            ChannelTradeType = "9";
            truePayType = "4";
        }
    }

    /**
     * Asks AndPermission for the given permissions; a grant needs no action, and when any denied
     * permission counts as always denied, mSetting.showSetting receives the list.
     */
    private void requestPermission(@NonNull String... permissions) {
        AndPermission.with(this)
                .permission(permissions)
                .rationale(null)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(MerchantsQRCodeAty.this, permissions)) {
                            mSetting.showSetting(permissions);
                        }
                    }
                })
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With code 321, on API 23 or later, a first result other than granted finishes the
        // activity.
        if (requestCode == 321) {
            if (Build.VERSION.SDK_INT >= 23 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //判断是否拒绝
                shouldShowRequestPermissionRationale(permissions[0]);
                finish();
            }
        }
        // Whatever the request code, a missing or refused first result shows a long toast naming
        // the camera permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.CAMERA", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the loading dialog, builds the form fields and posts them to the URL returned by
     * Util.addTokenForUrl; both callbacks dismiss the dialog before anything else.
     */
    private void CreateQRCodeUrl() {
        showLoadingDialog();

        Map<String, Object> obj = new HashMap<>();
        obj.put("Amount", account);
        obj.put("ChannelTradeType", ChannelTradeType);

        obj.put("PayType", truePayType);

        obj.put("Subject", goodName);
        obj.put("Body", goodName);
        obj.put("Description", "");
        // AuthCode is sent only after a scan, which matches the 2 or 9 ChannelTradeType chosen for
        // that case.
        if (!authCode.equals("")) {
            obj.put("AuthCode", authCode);
        }
        obj.put("TerminalId", UserUtils.getDeviceId(this));
        obj.put("UId", MApplication.mSharedPref.getSharePrefString("uid"));
        MyXUtil.post(Util.addTokenForUrl(NewUrls.FmPaymentQRCode), obj, new MyHttpCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                StringUtils.toLog("FmPaymentQRCode", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Two checks gate success: the numeric Code through isSuccessCode00, then the
                    // parsed CommonModel through isSuccessNet; if the first check fails, the Data
                    // string goes to showMsg_addcard.
                    if (UserUtils.isSuccessCode00(jsonObject.optInt("Code"))) {
                        Gson gson = new Gson();
                        CommonModel commonModel = gson.fromJson(result, CommonModel.class);
                            if (UserUtils.isSuccessNet(MerchantsQRCodeAty.this, commonModel)) {
                            if (authCode.equals("")) {
                                Gson gson1 = new Gson();
                                MerchantsQRModel info = gson1.fromJson(commonModel.getData(), MerchantsQRModel.class);
                                // The QR side is width / 4 * 2 with integer division, e.g. a width
                                // of 1082 gives 270 * 2 = 540 pixels; the app logo is passed along
                                // with the code_url.
                                QrCodeImg.setImageBitmap(CreatePayCodeUtils.createQRImage(info.getCode_url(), BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), width / 4 * 2, 0));
                            } else {
                                UserUtils.showMsg(MerchantsQRCodeAty.this, "收款成功！");
                            }
                        } else {
                                T.showCustomeFail("操作超时！");
                        }
                    } else {
                        UserUtils.showMsg_addcard(MerchantsQRCodeAty.this, jsonObject.optString("Data"), MerchantsQRCodeAty.class);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and the loading dialog was already dismissed
                    // before parsing.
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail("请稍后再试！");
            }
        });
    }

    /**
     * 二维码回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanner returns its text under codedContent; it becomes authCode, the type
                // codes are worked out again and the request is sent again with it.
                String content = data.getStringExtra("codedContent");
                authCode = content;
                UpdateChannelPayType(payType, authCode);
                CreateQRCodeUrl();
            }
        }
    }
}
