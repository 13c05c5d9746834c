/*
 * Shows a credit-card borrowing agreement built from the order values passed in the intent. When
 * the user ticks the checkbox and taps agree, it forwards those same values to NewOrderInfoAty.
 * initView reads the extras, computes a fee from the borrow amount and a stored rate, and
 * alternates fixed agreement text with underlined values in contentText. onClick refuses to
 * continue until the checkbox is checked, then passes every extra on unchanged and finishes this
 * screen.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.gloabl.ActivityCollector;
import com.eldetia.gloabl.MApplication;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CreditCardRepatmentProtocolAty extends BaseActivity {
	@ViewInject(R.id.cb_creditCard_agree)private CheckBox cb;
	@ViewInject(R.id.titlebar_creditCard_xieyi)private CommonTitleBar title;
	@ViewInject(R.id.tv_creditCard_idNo)private TextView tvJFIdNo;
	@ViewInject(R.id.tv_creditCard_jiafang)private TextView tvJF;
	@ViewInject(R.id.tv_creditCard_content_text)private TextView contentText;
	private String bankName;
	private String bankNo;
	
	private String BorrowTotal;
	
	private String hk_date;
	private String zd_date;
	/**
	 * These are read from the intent only to be forwarded in onClick; this screen does not use
	 * them otherwise.
	 */
	private String areaCode,CId,TradeType,HkDay,CleverTotal,DayTotal,ChargeFee;
	private String channelType="";//通道类型
	private BankCardInfo1.DataBean.$valuesBean bean;
	private int applyType;
	private String rate,tax;
	@Override
	protected int getContentView() {
		return R.layout.aty_protocol_credit_card_layout;
	}

	@Override
	protected void initView() {
		ActivityCollector.addActivity(this);
		title.setActName("信用卡借款协议");
		title.setCanClickDestory(this, true);
		Intent intent=getIntent();
		if (intent!=null){
			areaCode= intent.getStringExtra("AreaCode");
			CId= intent.getStringExtra("CId");
			BorrowTotal= intent.getStringExtra("BorrowTotal");
			TradeType= intent.getStringExtra("TradeType");
			HkDay= intent.getStringExtra("HkDay");
			CleverTotal= intent.getStringExtra("CleverTotal");
			DayTotal= intent.getStringExtra("DayTotal");
			ChargeFee= intent.getStringExtra("ChargeFee");
			bean=(BankCardInfo1.DataBean.$valuesBean)intent.getSerializableExtra("bankCardInfo");
			channelType=intent.getStringExtra("ChannelType");
			// applyType defaults to 3 when the extra is absent.
			applyType = intent.getIntExtra("applyType",3);
		}


		// bean comes from the "bankCardInfo" extra and is used without a null check, so callers
		// must always pass it.
		bankName=bean.getBankName();
		bankNo= bean.getBankCard();
		// rate is a percentage stored as a string in preferences.
		rate= String.valueOf(MApplication.mSharedPref.getSharePrefString("full2payRate"));
		// The fee is BorrowTotal × rate / 100: BorrowTotal "1000" with rate "0.6" gives 6.0, which
		// keepTwoDecimals then formats. BorrowTotal must be an integer string for
		// Integer.parseInt, and rate must parse as a double.
		tax=UserUtils.keepTwoDecimals((Integer.parseInt(BorrowTotal)*Double.parseDouble(rate)/100));
		// zd_date holds the bill date and hk_date the due date; in the text the due date (s6)
		// comes before the bill date (s7).
		zd_date= bean.getBillDate();
		hk_date=bean.getDueDate();
		String str0=getString(R.string.creid_card_xieyi_1);
		String str1=getString(R.string.creid_card_xieyi_2);
		String str2=getString(R.string.creid_card_xieyi_3);
		String str3=getString(R.string.creid_card_xieyi_4);
		String str4=getString(R.string.creid_card_xieyi_5);
		String str5=getString(R.string.creid_card_xieyi_6);
		String str6=getString(R.string.creid_card_xieyi_7);
		String str7=getString(R.string.creid_card_xieyi_8);

		// Each inserted value is padded with spaces and underlined over its whole length, with a
		// normal-style span on the same range.
		SpannableString s1=new SpannableString("   "+bankName+"  ");
		s1.setSpan(new StyleSpan(Typeface.NORMAL), 0, s1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		s1.setSpan(new UnderlineSpan(), 0, s1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString s2=new SpannableString("  "+BorrowTotal+"  ");
		s2.setSpan(new StyleSpan(Typeface.NORMAL), 0, s2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		s2.setSpan(new UnderlineSpan(), 0, s2.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString s3=new SpannableString("  "+bankNo+"  ");
		s3.setSpan(new StyleSpan(Typeface.NORMAL), 0, s3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		s3.setSpan(new UnderlineSpan(), 0, s3.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString s4=new SpannableString("  "+rate+"%  ");
		s4.setSpan(new StyleSpan(Typeface.NORMAL), 0, s4.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		s4.setSpan(new UnderlineSpan(), 0, s4.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString s5=new SpannableString("  "+tax+"  ");
		s5.setSpan(new StyleSpan(Typeface.NORMAL), 0, s5.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		s5.setSpan(new UnderlineSpan(), 0, s5.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString s6=new SpannableString("  "+hk_date+"  ");
		s6.setSpan(new StyleSpan(Typeface.NORMAL), 0, s6.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		s6.setSpan(new UnderlineSpan(), 0, s6.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

		SpannableString s7=new SpannableString("  "+zd_date+"  ");
		s7.setSpan(new StyleSpan(Typeface.NORMAL), 0, s7.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		s7.setSpan(new UnderlineSpan(), 0, s7.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Cleared first so the appends below build the text from empty.
		contentText.setText("");
		// str0 to str6 each come before one of the seven values in order, and str7 closes the text
		// after the loop. Both arrays must stay the same length, because the loop indexes STATEs
		// by the length of sbs.
		String[]  STATEs={str0,str1,str2,str3,str4,str5,str6};
		SpannableString[]  sbs={
				s1,
				s2,
				s3,
				s4,
				s5,
				s6,
				s7,
		};
		// The result reads str0, bank name, str1, amount, str2, card number, str3, rate with %,
		// str4, fee, str5, due date, str6, bill date, then str7.
		for (int i=0;i<sbs.length;i++){
			contentText.append(STATEs[i]);
			contentText.append(sbs[i]);
		}
		contentText.append(str7);
	}
	
	@Event({R.id.tv_Credit_card_agree})
	private void onClick(View v){
		// Nothing proceeds until the agreement box is checked; otherwise only a short toast
		// appears.
		if(!cb.isChecked()){
			T.showCustomeShort("请阅读并确认协议");
		}else{
			// Every extra is passed on under the same key it arrived with, along with the card
			// bean.
			Intent intent=new Intent(this,NewOrderInfoAty.class);
			intent.putExtra("AreaCode",areaCode);
			intent. putExtra("CId",CId);
			intent.putExtra("BorrowTotal",BorrowTotal);
			intent.putExtra("TradeType",TradeType);
			intent. putExtra("HkDay",HkDay);
			intent.putExtra("CleverTotal",CleverTotal);
			intent. putExtra("DayTotal",DayTotal);
			intent.putExtra("ChargeFee",ChargeFee);
			intent. putExtra("bankCardInfo",bean);
			intent.putExtra("ChannelType", channelType);
			intent.putExtra("applyType", applyType);
			startActivity(intent);
			// Finishing removes this screen, so going back from the order page skips the
			// agreement.
			finish();
		}
	}
}
