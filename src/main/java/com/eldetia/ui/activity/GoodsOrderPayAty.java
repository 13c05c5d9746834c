/*
 * Confirms an order. The plus and minus buttons change the quantity and its price, and the buy
 * button checks the phone number before opening NoCardAty with the total. Quantity and amount live
 * in fields, so the buy step sends whatever the last button press set.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.ExpresssoinValidateUtil;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.utils.T;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class GoodsOrderPayAty extends BaseActivity {

    @ViewInject(R.id.titlebar_goodsOrderInfo)
    private CommonTitleBar title;
    @ViewInject(R.id.tv_goodsOrderInfo_goodsNum)
    private TextView tvNum;
    @ViewInject(R.id.tv_goodsOrderInfo_num)
    private TextView tvNum2;
    @ViewInject(R.id.tv_goodsOrderInfo_amount)
    private TextView tvAmount;
    @ViewInject(R.id.ed_goodsOrderInfo_phoneNum)
    private EditText edPhoneNum;
    private int num = 1;
    /**
     * Always num * 100 after a button press: for example, 3 items give 300, shown as ¥300.
     */
    private int amount = 100;
    private String phone;

    @Override
    protected int getContentView() {
        return R.layout.aty_goods_order_info_layout;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this, true);
        title.setActName("确认订单");
    }

    @Event({R.id.img_goodsOrderInfo_jia, R.id.img_goodsOrderInfo_jian, R.id.tv_goodsOrderInfo_toBuy})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_goodsOrderInfo_jia:
                num++;
                tvNum.setText("x" + num);
                tvNum2.setText("" + num);
                amount = num * 100;
                tvAmount.setText("¥" + amount);
                break;
            case R.id.img_goodsOrderInfo_jian:
                // At 1 the press is ignored, so the quantity never drops below 1.
                if (num != 1) {
                    num--;
                    tvNum.setText("x" + num);
                    tvNum2.setText("" + num);
                    amount = num * 100;
                    tvAmount.setText("¥" + amount);
                }
                break;
            case R.id.tv_goodsOrderInfo_toBuy:
                phone = edPhoneNum.getText().toString();
                // Empty input and a number that fails the phone check get separate toasts. Only a
                // number that passes both reaches noCardPay.
                if (StringUtils.stringIsNull(phone)) {
                    T.showCustomeShort("请输入手机号");
                } else if (!ExpresssoinValidateUtil.isTelePhone(phone)) {
                    T.showCustomeShort("请输入正确的手机号");
                } else {
                    noCardPay();
                }
                break;
        }
    }

    /**
     * 去支付
     */
    private void noCardPay() {
        Intent i = new Intent(this, NoCardAty.class);
        // The amount is multiplied by 100 again before sending, so 3 items (amount 300) go out as
        // "30000". TXType and tixianType are fixed for this flow.
        i.putExtra("account", "" + amount * 100);
        i.putExtra("TXType", "wuka");
        i.putExtra("tixianType", "T0");
        startActivity(i);
    }
}
