/*
 * Captures a signature, uploads it and, on success, opens ProtocolCreditCardAty. It forwards the
 * bank card, borrow amount, tax and order number it received, plus the returned image name. All
 * setup happens in onCreate: the presenter, the title bar, the extras, the pad listener and both
 * button listeners; initView is empty. The presenter reports through the UploadPhotoView
 * callbacks. These control the loading dialog and either move on and finish, or show a short
 * message and leave the pad open for another save.
 */
package com.eldetia.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.eldetia.R;
import com.eldetia.entity.BankCardInfo;
import com.eldetia.entity.UploadPhotoInfo;
import com.eldetia.presenter.impl.UploadPhotoPresenterImpl;
import com.eldetia.presenter.view.UploadPhotoView;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.CommonTitleBar;
import com.eldetia.view.signature.SignaturePad;

import org.xutils.view.annotation.ViewInject;

public class SignaturePadActivity extends BaseActivity implements UploadPhotoView {
    @ViewInject(R.id.titlebar_signature)
    private CommonTitleBar title;
    @ViewInject(R.id.signature_pad)
    private SignaturePad mSignaturePad;
    @ViewInject(R.id.clear_button)
    private Button mClearButton;
    @ViewInject(R.id.save_button)
    private Button mSaveButton;
    @ViewInject(R.id.signature_showText)
    private TextView showText;
    @ViewInject(R.id.signature_showText2)
    private TextView showText2;

    private UploadPhotoPresenterImpl photoImpl;

    private Bitmap bitmapSignature;

    /**
     * Copied from the launching Intent and forwarded unchanged to the next screen. A missing
     * string extra is null from getStringExtra and is forwarded as null.
     */
    private String borrowMoney, orderNo, tax;

    private BankCardInfo.BankCardBean bean;

    /**
     * Set only when an upload returns a success code, just before it is forwarded as "imageName".
     */
    private String strImageName;

    private String action = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the listeners that call it, so a save click always finds
        // photoImpl set.
        photoImpl = new UploadPhotoPresenterImpl(this);
        // The title setup lives here rather than in initView, which is left empty in this class.
        title.setActName("签名");
        title.setCanClickDestory(this, true);
        Intent intent = getIntent();
        if (intent != null) {
            // The card is read as a Parcelable BankCardBean and passed on as is in
            // uploadPhotoSuccess.
            bean = intent.getParcelableExtra("bankCardInfo");
            borrowMoney = intent.getStringExtra("borrowMoney");
            orderNo = intent.getStringExtra("orderNo");
            tax = intent.getStringExtra("tax");
        }
        // This is the same toggling as in SignPadAty. Signing enables save and clear and hides the
        // hints; clearing reverses that.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
                mSaveButton.setBackgroundResource(R.drawable.selector_next_normal);
                mClearButton.setBackgroundResource(R.drawable.selector_next_normal);
                showText.setVisibility(View.GONE);
                showText2.setVisibility(View.GONE);
            }

            @Override
            public void onClear() {
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
                mSaveButton.setBackgroundResource(R.drawable.selector_next_normal);
                mClearButton.setBackgroundResource(R.drawable.selector_next_normal);
                showText.setVisibility(View.VISIBLE);
                showText2.setVisibility(View.VISIBLE);
            }
        });
        // The buttons use plain click listeners here instead of xUtils @Event.
        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click replaces the field with a new capture before the upload starts.
                bitmapSignature = mSignaturePad.getSignatureBitmap();

                photoImpl.uploadPhotoBitmap(bitmapSignature);
            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }

        });
    }

    @Override
    protected int getContentView() {
        return R.layout.signature_pad;
    }

    @Override
    protected void initView() {

    }


    @Override
    public void uploadPhotoSuccess(UploadPhotoInfo info) {
        dismissLoadingDialog();
        if (info != null) {
            // On success it opens the protocol screen and finishes, so pressing back there does
            // not return to the pad.
            if (UserUtils.isSuccessCode00(info.getCODE())) {
                strImageName = info.getImageName();
                Intent intent = new Intent(SignaturePadActivity.this, ProtocolCreditCardAty.class);
                intent.putExtra("bankCardInfo", bean);
                intent.putExtra("borrowMoney", borrowMoney);
                intent.putExtra("imageName", strImageName);
                intent.putExtra("tax", tax);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                finish();
            } else {
                // For a non-success code it shows the server MESSAGE. Nothing here clears the pad,
                // so the user can press save again.
                UserUtils.showMsg(this, info.getMESSAGE());
            }
        } else {
            UserUtils.showMsg(this, "上传失败");
        }
    }

    @Override
    public void uploadPhotoFail() {
        dismissLoadingDialog();
        // A transport failure gets the generic upload-failed text, with no retry dialog.
        UserUtils.showMsg(this, "上传失败");
    }

    @Override
    public void uploadPhotoLoading() {
        showLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
