/*
 * Collects a user's name, ID number, region, address, bank card, reserved phone, SMS code and
 * payment password, checks them in order and submits them through AddBasicInfoPresenterImpl.
 * Region choices come from a bundled JSON asset that initView reads once. getDatas and three popup
 * handlers share the cascading province, city and area lists, and choosing a higher level resets
 * the lower ones to their first entry. Typing a card number triggers prefix lookups that fill
 * bankName and cardtype, which getData checks before submitting. The scan buttons fetch OCR
 * credentials from the server, open the SDK camera, and onActivityResult fills the ID or card
 * field from the recognized image.
 */
package com.eldetia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.cc.lenovo.mylibray.net.MyHttpCallBack;
import com.cc.lenovo.mylibray.net.MyXUtil;
import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.google.gson.Gson;
import com.eldetia.R;
import com.eldetia.entity.Before6BankInfo;
import com.eldetia.entity.CommonModel;
import com.eldetia.entity.VerifiyCodeInfo;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.NewUrls;
import com.eldetia.model.BaiduKeyModel;
import com.eldetia.model.Baidu_IdCardModel;
import com.eldetia.presenter.impl.AddBasicInfoPresenterImpl;
import com.eldetia.presenter.impl.Before6BankPresenterImpl;
import com.eldetia.presenter.impl.VerifyCodePresenterImpl;
import com.eldetia.presenter.view.AddBasicInfoView;
import com.eldetia.presenter.view.Before6BankView;
import com.eldetia.presenter.view.VerifyCodeView;
import com.eldetia.spinner_popuwindow.SpinerPopWindow;
import com.eldetia.spinner_popuwindow.SpinerPopWindowAdapter;
import com.eldetia.utils.SmsCodeCount;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.utils.Util;
import com.eldetia.utils.baidu.FileUtil;
import com.eldetia.utils.baidu.RecognizeService;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.EditTextWithClear;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 基本信息
 */

public class AddBasicInfoActivity extends BaseActivity implements Before6BankView,AddBasicInfoView,VerifyCodeView {
    @ViewInject(R.id.titlebar_addBasic)
    private CommonTitleBar title;
    @ViewInject(R.id.ed_addBasic_name)
    private EditText edName;
    @ViewInject(R.id.ed_addBasic_idCardNo)
    private EditTextWithClear edIdCardNo;
    @ViewInject(R.id.sp_addBasic_provice)
    private Spinner spProvice;
    @ViewInject(R.id.sp_addBasic_city)
    private Spinner spCity;
    @ViewInject(R.id.sp_addBasic_area)
    private Spinner spArea;
    @ViewInject(R.id.provice_txt)
    private TextView proviceTxt;
    @ViewInject(R.id.city_txt)
    private TextView cityTxt;
    @ViewInject(R.id.area_txt)
    private TextView areaTxt;

    @ViewInject(R.id.ed_addBasic_address)
    private EditText edAddress;
    @ViewInject(R.id.ed_jiesuan_bankCardNo)
    private EditTextWithClear edBankNum1;
    @ViewInject(R.id.tv_jiesuan_select_bankName)
    private TextView tvBankName;
    /**
     * Card type from the last successful prefix lookup; getData refuses to submit when it equals
     * "Credit", and a failed lookup resets it to null.
     */
    private String cardtype;
    @ViewInject(R.id.phone_edt)
    private EditTextWithClear phoneEdt;
    @ViewInject(R.id.et_sendVerCode_code)
    private EditTextWithClear edVerCode;
    @ViewInject(R.id.tv_sendVerCode_again)
    private TextView tvSendAgain;
    @ViewInject(R.id.paypwd_edt)
    private EditText payPwd;
    private Before6BankPresenterImpl bImpl;
    private AddBasicInfoPresenterImpl impl;
    private VerifyCodePresenterImpl Codeimpl;
    private String name = "";
    private String idCardNo = "";
    private String bankName;
    private String bankNum1;
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";
    private String address = "";
    private String sex = "";
    private String birthday = "";
    private String nation = "";
    /**
     * Set true by a successful lookup in querySuccess; while true, afterTextChanged stops
     * re-querying for inputs of 15 or more characters.
     */
    private boolean isGetBankName = false;
    /**
     * Holds the text last sent to the bank lookup: the six-character prefix, or the whole number
     * once it reaches 15 characters.
     */
    private String cardNumBefore6;
    private CharSequence temp;
    private SpinerPopWindow mSpinerPopWindow;
    private SpinerPopWindowAdapter spinerPopWindowAdapter;
    /**
     * Cascading region lists. firstList holds every province object from the asset, secondList the
     * "sub" entries of the selected province, and threeList those of the selected city. Each
     * object carries "code" and "name", and the upper levels also carry "sub".
     */
    private List<JSONObject> firstList;
    private List<JSONObject> secondList;
    private List<JSONObject> threeList;
    /**
     * Raw JSON text of the region asset, filled by readTextFromSDcard and parsed by getDatas; it
     * stays null if reading the asset threw.
     */
    String resultString = null;
    private static final int REQUEST_BANKNAME = 2;
    //识别接口
    private static final int REQUEST_CODE_GENERAL = 105;
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_ACCURATE_BASIC = 107;
    private static final int REQUEST_CODE_ACCURATE = 108;
    private static final int REQUEST_CODE_GENERAL_ENHANCED = 109;
    private static final int REQUEST_CODE_GENERAL_WEBIMAGE = 110;
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    private static final int REQUEST_CODE_DRIVING_LICENSE = 121;
    private static final int REQUEST_CODE_LICENSE_PLATE = 122;
    private static final int REQUEST_CODE_BUSINESS_LICENSE = 123;
    private static final int REQUEST_CODE_RECEIPT = 124;
    /**
     * Set to true by either token callback (license or AK/SK) and read by checkTokenStatus.
     */
    private boolean hasGotToken = false;
    /**
     * One builder shared by every alertText call, so each call sets title, message and button
     * again before showing.
     */
    private AlertDialog.Builder alertDialog;
    private  static final int REQUEST_CODE_BANKCARD = 111;
    private SmsCodeCount sms;
    @ViewInject(R.id.sm_idCardNo)
    TextView smIdCardNo;
    @ViewInject(R.id.sm_bankCardNo)
    TextView smBankCardNo;
    /**
     * Credential record id returned by QueryMinOCRCount; while it is empty, a finished recognition
     * does not call UpdateOCRCount.
     */
    private String id = "";
    @Override
    protected int getContentView() {
        return R.layout.aty_add_basic_info_layout;
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        title.setActName("基本信息");
        title.setCanClickDestory(this, true);
        Codeimpl = new VerifyCodePresenterImpl(this,null);
        impl = new AddBasicInfoPresenterImpl(this);
        mSpinerPopWindow = new SpinerPopWindow(this);
        spinerPopWindowAdapter = new SpinerPopWindowAdapter(this);
        // readTextFromSDcard must run before getDatas, because getDatas parses resultString and
        // sets the initial province, city and area texts and ids.
        readTextFromSDcard();
        getDatas();
        setSpinnerListener();
        bImpl = new Before6BankPresenterImpl(this);
        edBankNum1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Reaching exactly six characters sends the prefix for a bank lookup; deleting
                // back down to six sends it again. For example, typing a sixth digit after "62220"
                // queries "622202" once.
                if(s.length() == 6) {
                    cardNumBefore6 = s.toString();
                    cardNumBefore6 = cardNumBefore6.substring(0,6);
                    bImpl.query(cardNumBefore6);
                }
                // From 15 characters on, every edit sends the full number until a lookup succeeds.
                // A failed lookup sets isGetBankName back to false, so later edits keep querying.
                if(s.length() >= 15 && !isGetBankName){
                    cardNumBefore6 = s.toString();
                    bImpl.query(cardNumBefore6);
                }
            }
        });
        alertDialog = new AlertDialog.Builder(this);
        // Type 0 leads to the ID-card camera and type 1 to the bank-card camera, both only after
        // credentials arrive.
        smIdCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QueryMinOCRCount(0);

            }
        });

        smBankCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QueryMinOCRCount(1);
            }
        });



    }
    /**
     * Posts the package name to get an OCR API key, secret key and record id. Only code 00 with a
     * non-empty secret starts token setup and opens the camera for the given type. Every other
     * outcome closes the loading dialog and asks the user to type the value in.
     */
    public void QueryMinOCRCount(final int type) {
        showLoadingDialog();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("Package", "com.eldetia");
        MyXUtil.post(Util.addTokenForUrl(NewUrls.QueryMinOCRCount), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                BaiduKeyModel info = gson.fromJson(result,
                        BaiduKeyModel.class);

                dismissLoadingDialog();
                // Three nested checks (network result with data, code 00, non-empty secret) each
                // fall back to the same manual-entry message.
                if (UserUtils.isSuccessNet(AddBasicInfoActivity.this, info) && info.getData() != null) {

                    if (UserUtils.isSuccessCode00(info.getCode())) {
                        if(info.getData().getSecretKey() != null && !info.getData().getSecretKey().equals("")){
                            // The SDK sets up the token asynchronously while the camera activity
                            // opens on the following lines; recognition happens later, in
                            // onActivityResult.
                            initAccessTokenWithAkSk(info.getData().getAPIKey(), info.getData().getSecretKey());
                            id = info.getData().getId();
                            if(type == 1){
                                BankCardSM();
                            }
                            else if(type == 0){
                                IdCardSM();
                            }
                        }
                        else {
                            dismissLoadingDialog();
                            T.showCustomeLong("暂不能使用扫描功能，请手动输入！" );
                        }
                    } else {
                        dismissLoadingDialog();
                        T.showCustomeLong("暂不能使用扫描功能，请手动输入！");
                    }

                } else {
                    dismissLoadingDialog();
                    T.showCustomeLong("暂不能使用扫描功能,请手动输入！" );
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail( "请稍后再试！");
            }
        });
    }
    /**
     * Reports one OCR use for the given record id; the reply is only logged, and a failure shows a
     * retry message.
     */
    public void UpdateOCRCount(String id) {
        showLoadingDialog();
        Map<String, Object> obj = new HashMap<String, Object>();
        obj.put("Id", id);
        MyXUtil.post(Util.addTokenForUrl(NewUrls.UpdateOCRCountById), obj, new MyHttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                dismissLoadingDialog();
                StringUtils.toLog("UpdateOCRCountById", result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dismissLoadingDialog();
                T.showCustomeFail( "请稍后再试！");
            }
        });
    }
    /**
     * The camera writes to FileUtil.getSaveFile, and onActivityResult reads the same path back, so
     * both must resolve to the same file. "bankCard" selects the camera's card frame.
     */
    public void BankCardSM(){
        Intent intent = new Intent(AddBasicInfoActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "bankCard");
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }
    /**
     * Asks the camera for the ID front; the contentType it returns decides which side recIDCard
     * recognizes.
     */
    public void IdCardSM(){
        Intent intent = new Intent(AddBasicInfoActivity.this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType",
                "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
    /**
     * 初始化省份选择数据
     */
    private void initPopupWindowData_City(){
        spinerPopWindowAdapter.refreshData(firstList, proviceTxt.getText().toString());
        mSpinerPopWindow.setAdatper(spinerPopWindowAdapter);
        mSpinerPopWindow.setItemListener(new SpinerPopWindowAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                JSONObject object = firstList.get(pos);
                try {
                    provinceId = object.getString("code");
                    String ss= object.getString("name");
                    proviceTxt.setText(ss);
                    JSONArray array = object.getJSONArray("sub");
                    secondList = new ArrayList<>();
                    for (int i =0; i< array.length(); i++){
                        JSONObject jsonObject = array.getJSONObject(i);
                        secondList.add(jsonObject);
                    }
                    // If a "sub" array is empty, getJSONObject(0) throws. The catch then leaves
                    // ids already assigned with their new values and the later ones with their old
                    // values.
                    JSONObject object1 = array.getJSONObject(0);
                    cityId = object1.getString("code");
                    String ss1= object1.getString("name");
                    cityTxt.setText(ss1);
                    JSONArray array2 = object1.getJSONArray("sub");
                    threeList = new ArrayList<>();
                    for (int i =0; i< array2.length(); i++){
                        JSONObject jsonObject = array2.getJSONObject(i);
                        threeList.add(jsonObject);
                    }
                    JSONObject object2 = array2.getJSONObject(0);
                    areaId = object2.getString("code");
                    String ss2= object2.getString("name");
                    areaTxt.setText(ss2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化城市选择数据
     */
    private void initPopupWindowData_Area(){
        spinerPopWindowAdapter.refreshData(secondList, cityTxt.getText().toString());
        mSpinerPopWindow.setAdatper(spinerPopWindowAdapter);
        mSpinerPopWindow.setItemListener(new SpinerPopWindowAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                JSONObject object = secondList.get(pos);
                try {
                    cityId = object.getString("code");
                    String ss= object.getString("name");
                    cityTxt.setText(ss);
                    JSONArray array2 = object.getJSONArray("sub");
                    threeList = new ArrayList<>();
                    for (int i =0; i< array2.length(); i++){
                        JSONObject jsonObject = array2.getJSONObject(i);
                        threeList.add(jsonObject);
                    }
                    JSONObject object2 = array2.getJSONObject(0);
                    areaId = object2.getString("code");
                    String ss2= object2.getString("name");
                    areaTxt.setText(ss2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 初始化区县选择数据
     */
    private void initPopupWindowData(){
        spinerPopWindowAdapter.refreshData(threeList, areaTxt.getText().toString());
        mSpinerPopWindow.setAdatper(spinerPopWindowAdapter);
        mSpinerPopWindow.setItemListener(new SpinerPopWindowAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                JSONObject object = threeList.get(pos);
                try {
                    areaId = object.getString("code");
                    String ss= object.getString("name");
                    areaTxt.setText(ss);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Builds the initial selection from the asset: every province goes into firstList, then the
     * first province, its first city and that city's first area become the preset ids and texts.
     */
    private void getDatas(){
        try {
            int i = 0;
            firstList = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(resultString);
            for (i =0; i< jsonArray.length(); i++ ){
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                firstList.add(jsonObject1);
            }
            JSONObject object = jsonArray.getJSONObject(0);
            provinceId = object.getString("code");
            String ss= object.getString("name");
            proviceTxt.setText(ss);
            JSONArray array = object.getJSONArray("sub");
            secondList = new ArrayList<>();
            for (i =0; i< array.length(); i++){
                JSONObject jsonObject2 = array.getJSONObject(i);
                secondList.add(jsonObject2);
            }
            JSONObject object1 = array.getJSONObject(0);
            cityId = object1.getString("code");
            String ss1= object1.getString("name");
            cityTxt.setText(ss1);
            JSONArray array2 = object1.getJSONArray("sub");
            threeList = new ArrayList<>();
            for (i =0; i< array2.length(); i++){
                JSONObject jsonObject3 = array2.getJSONObject(i);
                threeList.add(jsonObject3);
            }
            JSONObject object2 = array2.getJSONObject(0);
            areaId = object2.getString("code");
            String ss2= object2.getString("name");
            areaTxt.setText(ss2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
    * 读取 assets 中 citydata.json 的内容转换成String
    */
    private void readTextFromSDcard() {
        try {
            InputStream is = getAssets().open("citydata.json");
            InputStreamReader streamReader = new InputStreamReader(is, "UTF-8");
            BufferedReader reader = new BufferedReader(streamReader);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            streamReader.close();
            reader.close();
            resultString = sb.toString();
            Log.i("TAG", sb.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Each region text first installs its own list and listener on the single shared popup before
     * showing it, so the popup always reflects the tapped level.
     */
    @Event({R.id.btn_daili_next, R.id.area_txt, R.id.city_txt, R.id.provice_txt, R.id.tv_sendVerCode_again,R.id.tv_daili_service_agreement})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.btn_daili_next:
                getData();
                break;
            case R.id.provice_txt:
                initPopupWindowData_City();
                showSpinWindow();
                break;
            case R.id.city_txt:
                initPopupWindowData_Area();
                showSpinWindow();
                break;
            case R.id.area_txt:
                initPopupWindowData();
                showSpinWindow();
                break;
            case R.id.tv_daili_service_agreement:
                Intent intent = new Intent(this, ProtocolActivity.class);
                startActivity(intent);
                break;
                // The length check runs before the pattern check. A ten-digit entry gets the
                // "incorrect" message, and an eleven-digit entry that fails isMobilePhone gets the
                // "valid number" message. Codes are requested for the "RealName" purpose.
                case R.id.tv_sendVerCode_again:
                    String phoneNum = phoneEdt.getText().toString().trim();
                    if (phoneNum.length() < 11) {
                        T.ss("输入的手机号不正确");
                        break;
                    } // 判断输入的是否是手机号
                    else if (!ExpresssoinValidateUtil.isMobilePhone(phoneNum)) {
                        T.ss("请输入合法的手机号");
                        break;
                    }
                    Codeimpl.sendCode(phoneNum, "RealName");
                    break;
            default:
                break;
        }
    }

    private void showSpinWindow(){
        Log.e("", "showSpinWindow");
        // The popup drops down below the list_lin layout.
        mSpinerPopWindow.showAsDropDown(list_lin);
    }
    @ViewInject(R.id.list_lin)
    LinearLayout list_lin;

    /**
     * Checks fields in a fixed order; the first failure shows its toast and returns, so nothing is
     * sent until every check passes. The bank name must come from a successful prefix lookup. The
     * card number must be 12 to 19 characters long: 16 passes, 11 fails. The SMS code must be
     * exactly 6 characters, and the password at least 6.
     */
    private void getData() {

    name = edName.getText().toString();
    idCardNo = edIdCardNo.getText().toString();
    address = edAddress.getText().toString();
    bankNum1 = edBankNum1.getText().toString();
    String phone = phoneEdt.getText().toString();
    String pwd = payPwd.getText().toString();
        if (StringUtils.stringIsNull(name)) {
        T.showCustomeShort("请输入姓名");
        return;
    }
    if (!ExpresssoinValidateUtil.isLegalName(name)) {
        T.showCustomeShort("请输入合法的姓名");
        return;
    }

    if (StringUtils.stringIsNull(idCardNo)) {
        T.showCustomeShort("请输入身份证号");
        return;
    }
    if (!ExpresssoinValidateUtil.isIdCard(idCardNo)) {
        T.showCustomeShort("请输入合法的身份证号,含有字母且必须为大写");
        return;
    }
        if (StringUtils.stringIsNull(bankName)) {
        T.ss("请选择开户银行");
        return;
    }
     if(bankNum1.length() < 12 || bankNum1.length() > 19){
        T.ss("请输入正确的银行卡号");
        return;
    }
        // The address is re-read from edAddress above, so an address stored by ID recognition is
        // replaced here by whatever the field holds.
        if (StringUtils.stringIsNull(address)) {
        T.showCustomeShort("请输入详细地址");
        return;
    }
        if("Credit".equals(cardtype)){
        T.ss("只能绑定储蓄卡，不能绑定信用卡");
        return;
    }
        if (StringUtils.stringIsNull(phone)) {
        T.showCustomeShort("请输入预留手机号");
        return;
    }
        if (!ExpresssoinValidateUtil.isTelePhone(phone)) {
        T.showCustomeShort("请输入正确的手机号");
        return;
    }
    String verCode = edVerCode.getText().toString();
        if(StringUtils.stringIsNull(verCode) || verCode.length() != 6){
        T.showCustomeShort("请输入6位数的验证码");
        return;
    }
        if (StringUtils.stringIsNull(pwd)) {
        T.showCustomeShort("请输入支付密码");
        return;
    }
        if(pwd.length() < 6){
        T.showCustomeShort("支付密码不正确");
        return;
    }

        // Region ids are preset by getDatas, so this check fails only when all three ids were
        // never filled.
        if(StringUtils.stringIsNull(provinceId) || StringUtils.stringIsNull(cityId) || StringUtils.stringIsNull(areaId)){
        T.showCustomeShort("所属区域要选择完整，如果所属区域没有区县，可以选择临近的市级再选择区县。认证有疑问请拨打4000000000");
        return;
    }

    // The outcome comes back through addLoading, then addSuccess or addFail.
    impl.add(name,idCardNo,phone,provinceId,cityId,areaId,address,bankName,bankNum1,pwd,verCode);

}

    private void setSpinnerListener() {

    }

    /**
     * On code 00, stores the real name, ID number, bank name and card number in shared
     * preferences. It then opens UploadDocumentActivity, passing the three image URLs already held
     * in preferences, through showMsg_goIntent. When the network check fails, it shows the
     * returned data text.
     */
    @Override
    public void addSuccess(CommonModel info) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(this,info)){
            if(UserUtils.isSuccessCode00(this, info.getCode(), info.getData())){
                MApplication.mSharedPref.putSharePrefString("realname", name);
                MApplication.mSharedPref.putSharePrefString("id_card_num", idCardNo);
                MApplication.mSharedPref.putSharePrefString("bankname", bankName);
                MApplication.mSharedPref.putSharePrefString("bankCard", bankNum1);
                Intent intent = new Intent(this, UploadDocumentActivity.class);
                intent.putExtra("BCardUrl", MApplication.mSharedPref.getSharePrefString("BCardUrl"));
                intent.putExtra("FCardUrl", MApplication.mSharedPref.getSharePrefString("FCardUrl"));
                intent.putExtra("HandUrl", MApplication.mSharedPref.getSharePrefString("HandUrl"));

                UserUtils.showMsg_goIntent(this,info.getData(),intent);
            }
        }else{
            T.showCustomeShort(info.getData());
        }
    }

    /**
     * Shows the timeout text whatever the cause of the failure, then closes the loading dialog.
     */
    @Override
    public void addFail(Throwable ex) {
        T.showCustomeShort(getString(R.string.operation_timed_out));
        dismissLoadingDialog();
    }

    @Override
    public void addLoading() {
        showLoadingDialog();
    }

    /**
     * Code 00 records the bank name and card type and shows the name, which lets getData pass the
     * bank-name and credit-card checks.
     */
    @Override
    public void querySuccess(Before6BankInfo info) {
        if(UserUtils.isSuccessNet(this,info)){
            if(UserUtils.isSuccessCode00(info.getCode())){//00 查找成功
                isGetBankName = true;
                bankName = info.getData().getBankName();
                cardtype = info.getData().getCardType();
                tvBankName.setText(bankName);
            }else{
                isGetBankName = false;
                // An unknown card clears the bank name and card type of an earlier lookup.
                bankName = null;
                cardtype = null;
                tvBankName.setText("");
            }
        }
    }
    /**
     * Shows the message; isGetBankName, bankName and cardtype keep their earlier values.
     */
    @Override
    public void queryFail(String message) {
        T.showCustomeLong(message);
    }

    @Override
    public void queryLoading() {
    }
    /**
     * On code 00, marks the button "sent" and starts SmsCodeCount on it with a total of 180000 and
     * a step of 1000.
     */
    @Override
    public void verifySuccess(VerifiyCodeInfo info) {
        dismissLoadingDialog();
        if(UserUtils.isSuccessNet(this,info)){
            if(UserUtils.isSuccessCode00(this,info.getCode(),info.getData())){//00 成功
                tvSendAgain.setText("已发送");
                sms = new SmsCodeCount(tvSendAgain, 180000, 1000);
                sms.start();
            }
        }

    }

    /**
     * Puts the send button back into its clickable "resend" state in black so the user can try
     * again.
     */
    @Override
    public void verifyFail() {
        dismissLoadingDialog();
        tvSendAgain.setText("重新发送");
        tvSendAgain.setTextColor(getResources().getColor(R.color.black));
        tvSendAgain.setEnabled(true);
        T.showCustomeShort(getString(R.string.operation_timed_out));
    }

    @Override
    public void verifyLoading() {
        showLoadingDialog();
    }



    /**
     * Warns with a toast when no token has been obtained and returns the flag either way.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }



    /**
     * License-based token setup, started from onRequestPermissionsResult once permission is
     * granted; the token string is only held in a local variable.
     */
    private void initAccessToken() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("licence方式获取token失败", error.getMessage());
            }
        }, getApplicationContext());


    }

    /**
     * Key-based token setup using the keys from QueryMinOCRCount. The flag is set before
     * checkTokenStatus, so the check passes inside this callback.
     */
    private void initAccessTokenWithAkSk(String AppKey, String SecretKey) {
        OCR.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
                if(checkTokenStatus()){
                }
            }
            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(),  AppKey, SecretKey);
    }



    /**
     * Wraps the dialog in runOnUiThread so it can be called from the OCR callbacks.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * Shows the result text in the shared dialog with an empty title.
     */
    private void infoPopText(String result) {
        alertText("", result);
    }

    /**
     * 权限请求结果：获得授权后初始化 token。
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and requestCode is not compared, so any
        // permission result leads here.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.READ_PHONE_STATE", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image path is rebuilt from FileUtil rather than read from the intent. Only the
        // "IDCardFront" and "IDCardBack" content types start recognition; any other value does
        // nothing.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }

        // Recognizes the saved bank-card photo and counts one OCR use before parsing, whatever the
        // result.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            RecognizeService.recBankCard(FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                    new RecognizeService.ServiceListener() {
                        @Override
                        public void onResult(String result) {
                            if(!id.equals("")){
                                UpdateOCRCount(id);
                            }
                            // The card number is the text between the first full-width colon and
                            // the first line break, with spaces removed. For example, "卡号：1234
                            // 5678 9012\n…" puts "123456789012" in the field. A result without the
                            // 卡号 label is shown as a failure.
                            if(result.contains("卡号")){
                                String bankCardNum = result.substring(result.indexOf("：") + 1, result.indexOf("\n"));
                                if (!bankCardNum.isEmpty()) {
                                    bankCardNum = bankCardNum.replace(" ", "");
                                    edBankNum1.setText(bankCardNum);
                                }
                            }
                            else {
                                T.showCustomeFail(result);
                            }
                        }
                    });

        }
    }


    /**
     * Recognizes one ID side with direction detection and image quality 20. The result counts one
     * OCR use, then the ID number, sex, birth date, ethnicity and address are read in that order.
     * A missing ID number shows a manual-entry message. Any later missing field returns silently
     * before add_update, so the ID field keeps its new number but no update is sent.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if(!id.equals("")){
                    UpdateOCRCount(id);
                }
                   if(result != null) {
                       String info = result.getJsonRes();
                       if(!info.equals("")) {
                           try {
                               // Building a JSONObject first sends malformed text to the
                               // JSONException catch before Gson parses it.
                               JSONObject jsonObject = new JSONObject(info);
                               Gson gson = new Gson();
                               Baidu_IdCardModel model = gson
                                       .fromJson(info, Baidu_IdCardModel.class);
                               if (UserUtils.isSuccessNet(AddBasicInfoActivity.this, model)) {
                                   if (model.words_result.公民身份号码 == null) {
                                       T.showCustomeLong("拍照获取证件号码失败，请手工输入");
                                       return;
                                   }
                                   if (!StringUtils.isStringNull(model.words_result.公民身份号码.words)) {
                                       edIdCardNo.setText(model.words_result.公民身份号码.words);
                                       idCardNo = model.words_result.公民身份号码.words;
                                   } else {
                                       T.showCustomeLong("拍照获取证件号码失败，请手工输入");
                                       return;
                                   }
                                   if (model.words_result.性别 != null) {
                                       sex = model.words_result.性别.words;
                                   } else {
                                       return;
                                   }
                                   if (model.words_result.出生 != null) {
                                       birthday = model.words_result.出生.words;
                                   } else {
                                       return;
                                   }
                                   if (model.words_result.民族 != null) {
                                       nation = model.words_result.民族.words;
                                   } else {
                                       return;
                                   }
                                   if (model.words_result.住址 != null) {
                                       address = model.words_result.住址.words;
                                   } else {
                                       return;
                                   }
                                       // Sends the recognized ID number, address, sex, birth date
                                       // and ethnicity to the presenter.
                                       impl.add_update(idCardNo, address, sex, birthday, nation);

                               } else {
                                   T.showCustomeLong("拍照获取证件号码失败，请手工输入");
                                   return;
                               }
                           } catch (JSONException e1) {
                               e1.printStackTrace();
                           }
                       }
                   }


            }
            @Override
            public void onError(OCRError error) {
                // Shows the SDK error message in the shared dialog with an empty title.
                alertText("", error.getMessage());
            }
        });
    }
    /**
     * Resolves a content URI to a file path. With no cursor it falls back to the URI's own path;
     * otherwise it reads the DATA column of the first row and closes the cursor.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        CameraNativeHelper.release();// 释放本地质量控制模型
    }


}
