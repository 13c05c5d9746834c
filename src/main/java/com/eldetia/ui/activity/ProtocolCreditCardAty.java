/*
 * Shows a credit-card borrowing agreement built from eight string resources and seven underlined
 * values, plus the user's name and ID number read from shared preferences. initView copies values
 * from the launching Intent and its serialized DataBean into fields, wraps each value in a padded,
 * underlined span, and appends resources and spans in turn into one TextView. The next-button
 * handler only proceeds once the checkbox is ticked. It then forwards the same bean and several of
 * the copied fields to OrderInfoAty with isClever set to 1, and finishes this screen so Back does
 * not return to it.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.ApplyRepaymentInfo_New;
import com.eldetia.gloabl.MApplication;
import com.eldetia.utils.T;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class ProtocolCreditCardAty extends BaseActivity{
    @ViewInject(R.id.titlebar_creditCard_xieyi)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_creditCard_content_text)
    private TextView contentText;
    @ViewInject(R.id.cb_creditCard_agree)
    private CheckBox cb;
    @ViewInject(R.id.tv_creditCard_jiafang)
    private TextView tvJF;
    @ViewInject(R.id.tv_creditCard_idNo)
    private TextView tvJFIdNo;
    /**
     * Read from the "bankCardInfo" extra; it supplies the amount, order id, charge, id, card
     * number and rate, and is passed on unchanged to the next screen.
     */
    private ApplyRepaymentInfo_New.DataBean bean;
    /**
     * These are kept as fields because onClick forwards several of them; rate, hk_date and zd_date
     * are only displayed.
     */
    private String bankName;
    private String bankNo;
    private String rate;
    private String borrowMoney;
    private String tax;
    private String boid;
    private String issms;
    private String orderNo;
    private String hk_date;
    private String zd_date;

    @Override
    protected int getContentView() {
        return R.layout.aty_protocol_credit_card_layout;
    }

    @Override
    protected void initView() {
        title.setActName("信用卡借款协议");
        title.setCanClickDestory(this,true);
        Intent intent =getIntent();
        if(intent!=null){
            // The cast must match the type the caller stored under "bankCardInfo"; any other
            // Serializable throws ClassCastException here.
            bean = (ApplyRepaymentInfo_New.DataBean) intent.getSerializableExtra("bankCardInfo");
            // Numbers are turned into Strings here so they can be concatenated into spans and sent
            // on as String extras.
            borrowMoney=String.valueOf(bean.getBorrowTotal());
            orderNo=bean.getOrderId();
            tax=String.valueOf(bean.getCharge());
            boid=bean.getCId();
            // getStringExtra returns null for an absent key, and string concatenation below then
            // renders that value as the text "null".
            issms = intent.getStringExtra("issms");
            hk_date = intent.getStringExtra("DueDate");
            zd_date = intent.getStringExtra("BillDate");
            bankName=intent.getStringExtra("bankname");
            if(bean!=null){
                bankNo=bean.getBankCard();
            }
        }
        rate=String.valueOf(bean.getRate());
        // The name and ID number come from the preference keys "realname" and "id_card_num", not
        // from the Intent.
        tvJF.setText(MApplication.mSharedPref.getSharePrefString("realname"));
        tvJFIdNo.setText(MApplication.mSharedPref.getSharePrefString("id_card_num"));
        // setFlags replaces the paint's whole flag set rather than adding the underline bit to the
        // existing flags.
        tvJF.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvJFIdNo.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG );
        String xieyi1 = getString(R.string.creid_card_xieyi_1);
        String xieyi2 = getString(R.string.creid_card_xieyi_2);
        String xieyi3 = getString(R.string.creid_card_xieyi_3);
        String xieyi4 = getString(R.string.creid_card_xieyi_4);
        String xieyi5 = getString(R.string.creid_card_xieyi_5);
        String xieyi6 = getString(R.string.creid_card_xieyi_6);
        String xieyi7 = getString(R.string.creid_card_xieyi_7);
        String xieyi8 = getString(R.string.creid_card_xieyi_8);
        // The surrounding spaces are part of the span, so the underline runs past the value on
        // both sides; SPAN_EXCLUSIVE_EXCLUSIVE over the full length confines the styling to this
        // string once it is appended.
        SpannableString bankNameSpan = new SpannableString("   "+bankName+"  ");
        bankNameSpan.setSpan(new StyleSpan(Typeface.NORMAL),0,bankNameSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bankNameSpan.setSpan(new UnderlineSpan(),0,bankNameSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString moneySpan = new SpannableString("  "+borrowMoney+"  ");
        moneySpan.setSpan(new StyleSpan(Typeface.NORMAL),0,moneySpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneySpan.setSpan(new UnderlineSpan(),0,moneySpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString bankNoSpan = new SpannableString("  "+bankNo+"  ");
        bankNoSpan.setSpan(new StyleSpan(Typeface.NORMAL),0,bankNoSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bankNoSpan.setSpan(new UnderlineSpan(),0,bankNoSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The percent sign sits inside the underline, so a rate of 1.5 displays as "  1.5%  ".
        SpannableString rateSpan = new SpannableString("  "+rate+"%  ");
        rateSpan.setSpan(new StyleSpan(Typeface.NORMAL),0,rateSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rateSpan.setSpan(new UnderlineSpan(),0,rateSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString taxSpan = new SpannableString("  "+tax+"  ");
        taxSpan.setSpan(new StyleSpan(Typeface.NORMAL),0,taxSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        taxSpan.setSpan(new UnderlineSpan(),0,taxSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString hkDateSpan = new SpannableString("  "+hk_date+"  ");
        hkDateSpan.setSpan(new StyleSpan(Typeface.NORMAL),0,hkDateSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hkDateSpan.setSpan(new UnderlineSpan(),0,hkDateSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString zdDateSpan = new SpannableString("  "+zd_date+"  ");
        zdDateSpan.setSpan(new StyleSpan(Typeface.NORMAL),0,zdDateSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        zdDateSpan.setSpan(new UnderlineSpan(),0,zdDateSpan.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The TextView is cleared first because the loop below only appends.
        contentText.setText("");
        // Interleave the agreement text parts with the underlined values
        String[] textParts = {xieyi1,xieyi2,xieyi3,
                xieyi4,xieyi5,xieyi6,xieyi7};
        SpannableString[] spanParts = {bankNameSpan,moneySpan,
                bankNoSpan, rateSpan, taxSpan, hkDateSpan, zdDateSpan};
        // Both arrays must stay in step: part i comes before value i, giving xieyi1, bank name,
        // xieyi2, amount, and so on up to xieyi7 and the bill date, with xieyi8 closing the text.
        // Adding a value means adding an entry to both arrays.
        for (int i = 0; i < spanParts.length; i++) {
            contentText.append(textParts[i]);
            contentText.append(spanParts[i]);
        }
        contentText.append(xieyi8);
    }
    /**
     * Bound to the next button by xUtils; when the box is unchecked it shows a short toast and
     * stays on this screen.
     */
    @Event(R.id.bt_creditCard_next)
    private void onClick(View view){
        if(!cb.isChecked()){
            T.showCustomeShort("请阅读并确认协议");
        }else{
            Intent intent=new Intent(this,OrderInfoAty.class);
            // The card number is sent under "bankNo" and the borrow total under "applyAmount"; the
            // receiver reads these keys.
            intent.putExtra("bankCardInfo",bean);
            intent.putExtra("bankNo",bankNo);
            intent.putExtra("applyAmount",borrowMoney);
            intent.putExtra("tax",tax);
            intent.putExtra("orderNo",orderNo);
            intent.putExtra("boid", boid);
            intent.putExtra("issms",issms);
            intent.putExtra("isClever", 1);
            startActivity(intent);
            // finish removes this screen from the back stack after the next screen is launched.
            finish();
        }
    }

}
