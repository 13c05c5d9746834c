/*
 * Collects a product name, an order amount and a choice between two payment option rows, then
 * opens MerchantsQRCodeAty with them. initView binds the views and sends five clicks to onClick:
 * back finishes the screen, goods_look opens Payment_RecordAty, the option rows set payType and
 * swap their check images, and next runs GoNext. GoNext checks that both text fields are non-empty
 * before passing goodName, account and payType as extras.
 */
package com.eldetia.ui.activity.merchants;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.utils.T;

/**
 * 输入商品详情页
 */
public class GoodsDetailAty extends BaseActivity implements View.OnClickListener {
    /**
     * 1 for the zfbLl row and 2 for the wechatLl row; it starts at 1, and only tapping those rows
     * changes it.
     */
    private int payType = 1;
    @Bind(R.id.goods_back)
    LinearLayout goodsBack;
    @Bind(R.id.goods_title)
    TextView goodsTitle;
    @Bind(R.id.goods_look)
    TextView goodsLook;
    @Bind(R.id.title_rel)
    RelativeLayout titleRel;
    @Bind(R.id.goods_name)
    EditText goodsName;
    @Bind(R.id.account_pay)
    EditText accountPay;
    @Bind(R.id.zfb_issure)
    ImageView zfbIssure;
    @Bind(R.id.zfb_ll)
    LinearLayout zfbLl;
    @Bind(R.id.wechat_issure)
    ImageView wechatIssure;
    @Bind(R.id.wechat_ll)
    LinearLayout wechatLl;
    @Bind(R.id.goods_tab)
    TableLayout goodsTab;
    @Bind(R.id.next)
    TextView next;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail_layout;
    }

    @Override
    protected void initView() {
        // Must run before the listener calls below, because they use the bound fields.
        ButterKnife.bind(this);
        goodsBack.setOnClickListener(this);
        goodsLook.setOnClickListener(this);
        zfbLl.setOnClickListener(this);
        wechatLl.setOnClickListener(this);
        next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_back:
                finish();
                break;
            case R.id.goods_look:
                Intent intent = new Intent();
                intent.setClass(GoodsDetailAty.this, Payment_RecordAty.class);
                startActivity(intent);
                break;
            case R.id.zfb_ll:
                payType = 1;
                // Marking one image as chosen and the other as not chosen keeps the display in
                // step with payType.
                zfbIssure.setImageResource(R.drawable.sure_payway);
                wechatIssure.setImageResource(R.drawable.nosure_payway);

                break;
            case R.id.wechat_ll:
                payType = 2;
                wechatIssure.setImageResource(R.drawable.sure_payway);
                zfbIssure.setImageResource(R.drawable.nosure_payway);

                break;
            case R.id.next:

                GoNext();

                break;
        }
    }

    /**
     * The name is checked before the amount, so when both are empty, only the name prompt shows.
     * Only exactly empty text is rejected, and the amount is passed on as the typed string without
     * parsing.
     */
    private void GoNext() {
        String goodName = goodsName.getText().toString();
        String account = accountPay.getText().toString();
        if (goodName.equals("")) {
            T.showCustomeShort("请输入商品名称");
            return;
        }
        if (account.equals("")) {
            T.showCustomeShort("请输入订单金额");
            return;
        }

        Intent intent = new Intent();
        intent.setClass(GoodsDetailAty.this, MerchantsQRCodeAty.class);
        intent.putExtra("goodName", goodName);
        intent.putExtra("account", account);
        // Sent as an int extra with the value 1 or 2.
        intent.putExtra("payType", payType);
        startActivity(intent);

    }


}
