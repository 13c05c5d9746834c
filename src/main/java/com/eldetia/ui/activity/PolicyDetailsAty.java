/*
 * Shows the details of one policy passed in the intent extra "info". initView binds the views,
 * takes the company name from the PolicyInfo JSON only when the state is "PolicySucc", and copies
 * the number, name, times and amounts into text views. It then parses the same JSON again to fill
 * the phone label and the phone field used by the call row. onClick opens ProtocolActivity with
 * type 1 for the terms, or passes the phone to UserUtils.IsCall.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.PolicyModel;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyDetailsAty extends BaseActivity {


    @Bind(R.id.titlebar_aboutWe)
    CommonTitleBar title;
    @Bind(R.id.id_tv_user)
    TextView user;
    @Bind(R.id.id_single_number)
    TextView singleNumber;
    @Bind(R.id.id_policy_number)
    TextView policyNumber;
    @Bind(R.id.id_user_name)
    TextView userName;
    @Bind(R.id.id_begin_time)
    TextView beginTime;
    @Bind(R.id.id_end_time)
    TextView endTime;
    @Bind(R.id.id_Amount_of_guarantee)
    TextView amountOfGuarantee;
    @Bind(R.id.id_insurance_fee)
    TextView insuranceFee;
    @Bind(R.id.phone_txt)
    TextView phoneTxt;
    @Bind(R.id.txt1)
    TextView txt1;
    @Bind(R.id.txt2)
    TextView txt2;
    @Bind(R.id.txt3)
    TextView txt3;
    @Bind(R.id.id_insurance_clauses)
    TextView idInsuranceClauses;
    /**
     * Read from the intent in initView and dereferenced with no check, so the starting intent must
     * carry a PolicyModel.DataBean.$valuesBean under "info".
     */
    PolicyModel.DataBean.$valuesBean info;
    @Bind(R.id.phone_rel)
    RelativeLayout phoneRel;
    /**
     * Set only when the second JSON parse in initView succeeds. If that parse fails it stays null
     * and is still passed to IsCall.
     */
    private String phone;

    @Override
    protected int getContentView() {
        return R.layout.policydetails_layout;
    }

    @Override
    protected void initView() {
        // Must run before any field is used, because the binder is what assigns every @Bind field.
        ButterKnife.bind(this);
        title.setActName("保单详情");
        title.setCanClickDestory(this, true);
        info = (PolicyModel.DataBean.$valuesBean) getIntent().getSerializableExtra("info");
        // With the constant on the left, a null state falls through to the else branch instead of
        // throwing.
        if ("PolicySucc".equals(info.getPolicyState())) {

            try {
                String policyInfo = info.getPolicyInfo();
                JSONObject jsonObject = new JSONObject(policyInfo);
                // getString throws JSONException for a missing key. That is caught below, and txt1
                // then keeps whatever text the layout gives it.
                String company = jsonObject.getString("Company");
                String companyPhone = jsonObject.getString("CompanyPhone");
                txt1.setText(company);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            txt1.setText("未知");
        }
        txt3.setText("保单号：" + info.getPolicyNo());
        singleNumber.setText(info.getPolicyNo());
        policyNumber.setText(info.getPolicyNo());
        userName.setText(info.getName());
        // Start time normalisation. A value such as "YYYY-MM-DDThh:mm:ss.fff" has its T replaced
        // by a space and is cut at the last '.', giving "YYYY-MM-DD hh:mm:ss". A value with no '.'
        // only has its T replaced, and an empty value is replaced by a fixed date string.
        String substring = info.getStartTime();
        if (!StringUtils.isEmpty(substring)) {
            String time1 = substring.replace("T", " ");
            substring = time1;
            if (time1.contains(".")) {
                int i = time1.lastIndexOf(".");
                String substring1 = time1.substring(0, i);
                substring = substring1;
            }
        } else {
            substring = "2018-01-01";
        }
        beginTime.setText(substring);
        // The end time goes through the same steps as the start time.
        String endtime = info.getEndTime();
        if (!StringUtils.isEmpty(endtime)) {
            String time2 = endtime.replace("T", " ");
            endtime = time2;
            if (time2.contains(".")) {
                int i = time2.lastIndexOf(".");
                String substring1 = time2.substring(0, i);
                endtime = substring1;
            }
        } else {
            endtime = "2018-01-01";
        }
        endTime.setText(endtime);

        // The raw values are appended after the currency sign with no number formatting.
        amountOfGuarantee.setText("￥" + info.getPolicyMoney());
        insuranceFee.setText("￥" + info.getPolicylPrice());


        // Runs whatever the policy state is. On a JSON error phoneTxt keeps its layout text and
        // phone stays unset.
        try {
            String policyInfo = info.getPolicyInfo();
            JSONObject jsonObject = new JSONObject(policyInfo);
            String company = jsonObject.getString("Company");
            phone = jsonObject.getString("CompanyPhone");
            phoneTxt.setText(phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.id_insurance_clauses, R.id.phone_rel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_insurance_clauses:
                Intent intent = new Intent();
                intent.setClass(this, ProtocolActivity.class);
                // Any type other than 0 makes ProtocolActivity show the insurance terms.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.phone_rel:
                // A new UserUtils bound to this activity is made on each tap of the phone row.
                UserUtils userUtils = new UserUtils(this);
                userUtils.IsCall(phone);
                break;
        }
    }
}
