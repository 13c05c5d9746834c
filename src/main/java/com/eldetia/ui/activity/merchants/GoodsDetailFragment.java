/*
 * Collects a goods name, an order amount and one of two payment choices, then opens
 * MerchantsQRCodeAty with them as extras. onCreateView inflates the layout once, resizes the top
 * bar on KitKat and later, binds the annotated fields with ButterKnife and registers this fragment
 * as click listener on five views. onClick routes by view id: the two payment rows set payType and
 * swap their tick images, goods_look opens Payment_RecordAty, and next runs GoNext. onDestroyView
 * unbinds the fields, while layoutView itself is kept for the next onCreateView.
 */
package com.eldetia.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cc.lenovo.mylibray.ui.BaseFragment;
import com.eldetia.R;
import com.eldetia.utils.MyGetStatusUtils;
import com.eldetia.utils.T;

public class GoodsDetailFragment extends BaseFragment implements View.OnClickListener {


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

    /**
     * Inflated only on the first onCreateView; later calls return the same view tree and bind it
     * again.
     */
    private View layoutView;
    /**
     * Set to 1 after the zfb row is tapped and to 2 after the wechat row; it starts at 1, the same
     * default MerchantsQRCodeAty uses when the extra is absent.
     */
    private int payType = 1;


    @Override
    protected void requestData() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (layoutView == null) {
            layoutView = inflater.inflate(R.layout.activity_goods_detail_layout, null);

        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // 获取自定义布局顶部布局文件
            RelativeLayout rl = (RelativeLayout) layoutView.findViewById(R.id.accountfragment_rl);
            // 获取顶部布局文件的当前布局参数
            ViewGroup.LayoutParams par = rl.getLayoutParams();
            // Height becomes the status bar height plus 30, e.g. 72 + 30 = 102 pixels, but the
            // lines below replace it whenever the platform's status_bar_height dimen exists.
            par.height = MyGetStatusUtils.getStatusBarHeight(getActivity()) + 30;
            int resourceId = getActivity().getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            // getIdentifier returns 0 when the resource is not found, and only in that case does
            // the plus-30 value stay.
            if (resourceId > 0) {
                int result = getActivity().getResources().getDimensionPixelSize(resourceId);
                par.height = result;
            }
            rl.setLayoutParams(par);
        }
        // Must come before the setOnClickListener calls, which dereference the bound fields.
        ButterKnife.bind(this, layoutView);
        goodsBack.setOnClickListener(this);
        goodsLook.setOnClickListener(this);
        zfbLl.setOnClickListener(this);
        wechatLl.setOnClickListener(this);
        next.setOnClickListener(this);
        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_look:
                Intent intent = new Intent();
                intent.setClass(getActivity(), Payment_RecordAty.class);
                startActivity(intent);
                break;
            case R.id.zfb_ll:
                // Both images are set on every tap, so after any selection exactly one row shows
                // sure_payway.
                payType = 1;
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
            default:
                break;
        }
    }

    private void GoNext() {
        String goodName = goodsName.getText().toString();
        String account = accountPay.getText().toString();
        // Only an exactly empty name or amount is rejected, and the name is checked first; the
        // texts go unchanged into the extras, so an amount typed as 12.50 reaches
        // MerchantsQRCodeAty as that string.
        if (goodName.equals("")) {
            T.showCustomeShort("请输入商品名称");
        } else if (account.equals("")) {
            T.showCustomeShort("请输入订单金额");
        } else {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MerchantsQRCodeAty.class);
            intent.putExtra("goodName", goodName);
            intent.putExtra("account", account);
            intent.putExtra("payType", payType);
            startActivity(intent);
        }
    }
}
