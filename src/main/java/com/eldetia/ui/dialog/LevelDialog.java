/*
 * Builds a payment dialog anchored to the bottom of the screen that shows an amount and a level,
 * loads the user's bank cards through BankCardPresenterImpl, and lets the user pick one in a
 * CheckPayDialog popup. Constructing it shows the dialog, binds the views and starts the card
 * request; getBankCardListSuccess refills item_list, the popup reads that list, and its item
 * callback sets bankId. The confirm button opens a PassWdDialog only once bankId is non-empty.
 * That dialog calls sure back here, which forwards the card id and password to the
 * ClickSureListener.
 */
package com.eldetia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldetia.R;
import com.eldetia.entity.BankCardInfo1;
import com.eldetia.entity.CommonModel;
import com.eldetia.presenter.PayListener;
import com.eldetia.presenter.impl.BankCardPresenterImpl;
import com.eldetia.presenter.view.BankCardListView;
import com.eldetia.presenter.view.WithdrawalView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.PassWdDialog;

import java.util.ArrayList;
import java.util.List;

public class LevelDialog implements BankCardListView, WithdrawalView, PayListener{
    private CharSequence temp;

    /**
     * Receives the chosen card id and the entered password once the password dialog confirms.
     */
    public interface ClickSureListener{
        void onClick(String bank_id, String pwd);
    }

    @Bind(R.id.close_img)
    ImageView closeImg;
    @Bind(R.id.money_txt)
    TextView moneyTxt;
    @Bind(R.id.select_lin)
    RelativeLayout selectLin;
    @Bind(R.id.bank_txt)
    TextView bankTxt;
    @Bind(R.id.sure_btn)
    TextView sureBtn;
    @Bind(R.id.txt)
    TextView txt;
    @Bind(R.id.level_txt)
    TextView levelTxt;
    private Display display;
    Context activity;
    /**
     * Filled in place rather than replaced, and stays empty until a card list load succeeds.
     */
    List<BankCardInfo1.DataBean.$valuesBean> item_list=new ArrayList<>();
    Dialog dialog;
    String money;
    String bank;
    String level;
    /**
     * The empty string means no card chosen; only the popup's item callback sets it, and the
     * confirm button checks it.
     */
    private String bankId="";
    private String pwd;
    private BankCardPresenterImpl impl;
    private ClickSureListener mOnTimePickListener;
    private PassWdDialog mPassWdDialog;
    public boolean isPay=true;
    CheckPayDialog mSpinerPopWindow;

    /**
     * The context must supply the window service for the display size; init runs here, so
     * constructing the object already shows the dialog.
     */
    public LevelDialog(Context activity, String money, String level) {
        this.activity = activity;
        this.money=money;
        this.level=level;
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init();
    }

    public LevelDialog(BankCardInfo1.DataBean.$valuesBean data) {

        bankTxt.setText(data.getBankName());
    }

    private void init() {
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        // requestFeature has to be called before setContentView, or Android rejects it once
        // content exists.
        window.requestFeature(window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        // With cancelable off, the back key does not close it; only the close image or
        // dismissDialog does.
        dialog.setCancelable(false);
        // fully transparent background
        window.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        window.setContentView(R.layout.leveldialog);
        // Binding runs after setContentView so the required IDs exist in the decor view; otherwise
        // findRequiredView fails.
        ButterKnife.bind(this,dialog.getWindow().getDecorView());

        View root=window.findViewById(R.id.root);
        ViewGroup.LayoutParams layoutParams1=root.getLayoutParams();
        // The root spans the full display width, for example 1080 pixels on a 1080-pixel-wide
        // screen, with height wrapping its content.
        layoutParams1.width=(int) (display.getWidth());
        layoutParams1.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        root.setLayoutParams(layoutParams1);
        moneyTxt.setText("￥"+money);
        impl=new BankCardPresenterImpl(this);
        // The outcome comes back through this object's getBankCardList callbacks, with this passed
        // to the presenter as the view.
        impl.getBankCardList();
        levelTxt.setText("开通升级"+level);
    }


    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    /**
     * If no listener is set, sure still dismisses the password dialog but passes the selection
     * nowhere.
     */
    public void setmOnclickListener(ClickSureListener onTimePickListener) {
        this.mOnTimePickListener=onTimePickListener;
    }

    @OnClick({R.id.close_img, R.id.select_lin, R.id.sure_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                dismissDialog();
                break;
            case R.id.select_lin:
                // A new popup is built on each tap, given the bank name currently shown and the
                // shared card list.
                bank=bankTxt.getText().toString();
                mSpinerPopWindow=new CheckPayDialog(activity,bank,item_list);
                mSpinerPopWindow.setItemListener(new CheckPayDialog.IOnItemSelectListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // The guard skips an empty list; pos is taken as a valid index into
                        // item_list.
                        if (item_list.size()>0){
                            BankCardInfo1.DataBean.$valuesBean data=item_list.get(pos);
                            bankTxt.setText(data.getBankName());
                            bankId=data.getId();
                        }
                    }
                });
                showSpinWindow();
                break;
            case R.id.sure_btn:
                // Example: no card picked, bankId is still "", so the toast shows and no password
                // dialog opens.
                if (TextUtils.isEmpty(bankId)){
                    T.showCustomeLong("请选择付款方式！");
                }else {
                    showPwd();
                }
                break;
        }
    }
    @Override
    public void getBankCardListSuccess(BankCardInfo1 info) {
        // When isSuccessNet rejects the response, item_list keeps whatever it held before.
        if (UserUtils.isSuccessNet(activity, info)){
            item_list.clear();
            item_list.addAll(info.getData().get$values());
        }
    }

    private void showSpinWindow() {
        // The popup drops down beneath the txt view.
        mSpinerPopWindow.showAsDropDown(txt);
    }

    @Override
    public void getBankCardListFail() {

    }

    @Override
    public void getBankCardListLoading() {

    }

    private void showPwd() {
        mPassWdDialog=PassWdDialog.getInstance(activity,money, "\u00A5");
        // Registering this as PayListener routes sure, cacel and close from the password dialog
        // back to this class.
        mPassWdDialog.setPayListener(this);
        mPassWdDialog.show();

    }

    @Override
    public void sure(String v_pwd) {
        // The password dialog is closed before forwarding; this dialog stays open for the listener
        // to dismiss.
        mPassWdDialog.dismiss();
        pwd=v_pwd;
        if (mOnTimePickListener!=null){
            mOnTimePickListener.onClick(bankId,pwd);
        }
    }

    /**
     * Cancelling or closing the password dialog leaves bankId and the level dialog unchanged.
     */
    @Override
    public void cacel() {

    }

    @Override
    public void close() {

    }

    @Override
    public void withdrawalSuccess(CommonModel info) {

    }

    @Override
    public void withdrawalFail() {

    }

    @Override
    public void withdrawalLoading() {

    }
}
