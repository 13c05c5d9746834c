/*
 * Shows the details of one payment order as a sales slip. initView reads the order number from the
 * launching intent and asks OrderPresenterImpl for that order. The presenter answers through the
 * PayOrderInfoView callbacks: loading shows the dialog, failure hides it, and success fills the
 * text fields and the signature image from the first returned record.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.StringUtils;
import com.eldetia.R;
import com.eldetia.entity.TradingByTypeBInfo;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.presenter.impl.OrderPresenterImpl;
import com.eldetia.presenter.view.PayOrderInfoView;
import com.eldetia.utils.ImageUtils;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

public class SalesSlipActivity extends BaseActivity implements PayOrderInfoView {
    @ViewInject(R.id.titlebar_sales)
    private CommonTitleBar title;
    @ViewInject(R.id.slip_ord_amt)
    private TextView ordAmtText;
    @ViewInject(R.id.slip_ord_date)
    private TextView ordDateText;
    @ViewInject(R.id.slip_ord_id)
    private TextView ordIdText;
    @ViewInject(R.id.slip_term_no)
    private TextView termIdText;
    @ViewInject(R.id.slip_card_no)
    private TextView cardNoText;
    @ViewInject(R.id.slip_merchant_no)
    private TextView merchantNoText;
    @ViewInject(R.id.sales_slip_image)
    private ImageView signImage;

    private OrderPresenterImpl impl;
    /**
     * Starts empty but is replaced by the "orderNo" extra, which is null when the intent lacks it.
     * The value is passed unchanged to the presenter.
     */
    private String orderNo = "";

    @Override
    protected int getContentView() {
        return R.layout.tradesales_slip;
    }

    @Override
    protected void initView() {
        title.setCanClickDestory(this, true);
        title.setActName("订单详情");
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
        }

        impl = new OrderPresenterImpl(this);
        // The request starts here, so every field keeps the text the layout defines until
        // getPayOrderInfoSuccess runs.
        impl.getPayOrderInfo(orderNo);

    }

    /**
     * Order number and amount go through tos so that a null becomes an empty string. The card
     * number is passed to StringUtils.hideString with 4 and 4 instead of being shown as is.
     */
    private void setTextInfo(String uid, String orderNo, String cardNum, String createTime, String tradeAmt, String eSign) {
        merchantNoText.setText(uid);
        ordIdText.setText(tos(orderNo));
        cardNoText.setText(StringUtils.hideString(cardNum, 4, 4));
        ordDateText.setText(createTime);
        ordAmtText.setText(tos(tradeAmt));
        // The image address is ROOT_URL_TEST_PHOTO followed directly by eSign with nothing in
        // between, so eSign must carry the rest of the path. A null eSign becomes the text "null"
        // in the address.
        ImageUtils.setImg(this, signImage, MyUrls.ROOT_URL_TEST_PHOTO + eSign);
    }


    private String tos(String str) {
        if (str == null) {
            return "";
        } else {
            return str;
        }
    }

    @Override
    public void getPayOrderInfoSuccess(TradingByTypeBInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(this, info.getCODE(), info.getMESSAGE())) {
                // Only reached after both the network check and the code check pass. An empty or
                // null DATA list leaves the slip unfilled, and any records after the first are
                // ignored.
                if (info.getDATA() != null && info.getDATA().size() > 0) {
                    TradingByTypeBInfo.TradingByTypeBBean bean = info.getDATA().get(0);
                    setTextInfo(bean.getUid(), bean.getOrderNo(), bean.getCarnum(), bean.getCreateTime(), bean.getTradeAmt(), bean.getEsign());

                }
            }
        }
    }

    @Override
    public void getPayOrderInfoFail() {
        dismissLoadingDialog();
    }

    @Override
    public void getPayOrderInfoLoading() {
        showLoadingDialog();
    }


}
