/*
 * Shows a centered dialog holding a QR code generated by CreatePayCodeUtils.createQRImage. The
 * code encodes a URL that carries the stored username and uses the app logo bitmap. The
 * constructor builds and shows everything at once; showDialog and dismissDialog then toggle the
 * same Dialog. Only the cancel image closes it from inside the layout.
 */
package com.eldetia.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eldetia.R;
import com.eldetia.gloabl.MApplication;
import com.eldetia.gloabl.MyUrls;
import com.eldetia.utils.CreatePayCodeUtils;

public class ScodeDialog {
    private Display display;
    Context activity;
    Dialog dialog;
    @Bind(R.id.cancle_img)
    ImageView cancleImg;
    @Bind(R.id.scode_img)
    ImageView scodeImg;
    @Bind(R.id.root)
    LinearLayout root;

    /**
     * The context supplies both the window service for the display size and the resources for the
     * logo bitmap.
     */
    public ScodeDialog(Context activity) {
        this.activity = activity;
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init();
    }

    private void init() {
        dialog = new Dialog(activity, R.style.AlertDialogStyle);
        Window window = dialog.getWindow();
        // The title feature must be requested before setContentView below.
        window.requestFeature(window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        // setCancelable is not called, so the Dialog keeps its default and the back key can
        // dismiss it.
        dialog.show();
        // fully transparent background
        window.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        window.setContentView(R.layout.scode_dialog);
        // Binding after setContentView ensures cancle_img, scode_img and root exist in the decor
        // view.
        ButterKnife.bind(this,dialog.getWindow().getDecorView());
        String phone = MApplication.mSharedPref.getSharePrefString("username");
        // For a username of abc the URL becomes MERADD_WEB followed by ?top=abc&sort=account.
        String url= MyUrls.MERADD_WEB +"?top=" + phone+"&sort=account";
        MApplication.getApplication().getScreenWidth();
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_logo);
        // The logo bitmap is passed with the URL to the QR generator, whose result replaces the
        // image view's content.
        Bitmap QR = CreatePayCodeUtils.createQRImage(url, bitmap, 100, 0);
        scodeImg.setImageBitmap(QR);
        // The root gets half the display width, for example 540 pixels on a 1080-pixel screen,
        // with wrapped height.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.5),ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置大小
        root.setLayoutParams(rlp);

    }


    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog(){
        dialog.dismiss();
    }

    @OnClick({R.id.cancle_img, R.id.scode_img})
    public void onViewClicked(View view) {
        // Only the cancel image has a case; a tap on the code image matches nothing and leaves the
        // dialog open.
        switch (view.getId()) {
            case R.id.cancle_img:
                dismissDialog();
                break;
        }
    }
}
