/*
 * Lets the user attach three document photos and then submit them; by its prompts these are an ID
 * card, a handheld ID card and a bank card. Each photo button records its slot in photoType and
 * opens a camera-or-gallery sheet through the TakePhoto helper, which is reconfigured for
 * compression before every pick. takeSuccess uploads the compressed file through
 * UploadPhotoPresenterImpl, and a successful upload fills the slot named by photoType with a
 * preview and the server's image name. The finish button calls PoPhotoPresenterImpl.addPhoto only
 * once all three names are set; a successful add writes two shared-preference flags and closes the
 * screen.
 */
package com.eldetia.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.cc.lenovo.mylibray.takephoto.app.TakePhoto;
import com.cc.lenovo.mylibray.takephoto.app.TakePhotoActivity;
import com.cc.lenovo.mylibray.takephoto.compress.CompressConfig;
import com.cc.lenovo.mylibray.takephoto.model.TImage;
import com.cc.lenovo.mylibray.takephoto.model.TResult;
import com.cc.lenovo.mylibray.takephoto.model.TakePhotoOptions;
import com.cc.lenovo.mylibray.util.ImageUtil;
import com.eldetia.R;
import com.eldetia.entity.NormalInfo;
import com.eldetia.entity.UploadPhotoInfo;
import com.eldetia.gloabl.MApplication;
import com.eldetia.presenter.impl.PoPhotoPresenterImpl;
import com.eldetia.presenter.impl.UploadPhotoPresenterImpl;
import com.eldetia.presenter.view.PoPhotoView;
import com.eldetia.presenter.view.UploadPhotoView;
import com.eldetia.utils.T;
import com.eldetia.utils.UserUtils;
import com.eldetia.view.ActionSheetDialog;
import com.eldetia.view.CommonTitleBar;

import java.io.File;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 上传证件照界面
 */
public class PoPhotoActivity extends TakePhotoActivity implements PoPhotoView, UploadPhotoView {


    @ViewInject(R.id.titlebar_zizhi_photo)
    private CommonTitleBar title;
    @ViewInject(R.id.btn_photo_1)
    private Button btnPhoto1;
    @ViewInject(R.id.btn_photo_2)
    private Button btnPhoto2;
    @ViewInject(R.id.btn_photo_3)
    private Button btnPhoto3;

    private PoPhotoPresenterImpl impl;
    private UploadPhotoPresenterImpl upPhotoImpl;
    private String sort;

    private TakePhoto takePhoto;

    /**
     * Server image names for the three slots. An empty string means the slot has nothing uploaded
     * yet, which is the condition judgePhotoAll tests.
     */
    private String photoName1 = "";
    private String photoName2 = "";
    private String photoName3 = "";

    /**
     * These values are only compared inside uploadPhotoSuccess. photoType holds the one for the
     * last pressed button; its initial 0 matches no case there, so no slot is filled.
     */
    private final int TAKE_PHOTO_1 = 100;
    private final int TAKE_PHOTO_2 = 101;
    private final int TAKE_PHOTO_3 = 102;
    private int photoType = 0;
    /**
     * Compressed path of the latest pick, kept so uploadPhotoSuccess can decode the preview once
     * the upload answers.
     */
    private String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.aty_add_zj_phono_layout;
    }

    @Override
    protected void initView() {
        sort = MApplication.mSharedPref.getSharePrefString("sort");
        impl = new PoPhotoPresenterImpl(this);
        upPhotoImpl = new UploadPhotoPresenterImpl(this);
        title.setActName("上传证件照");
        title.setCanClickDestory(this, true);

        // Obtained once here; showPhotoType applies a fresh compression config and options to this
        // same instance before each pick.
        takePhoto = getTakePhoto();
    }

    @Event({R.id.btn_photo_1, R.id.btn_photo_2, R.id.btn_photo_3, R.id.btn_photo_wancheng})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_photo_1:
                // The slot must be recorded before the picker opens, because the upload callback
                // reads photoType to choose which button and name receive the result.
                photoType = TAKE_PHOTO_1;
                showPhotoType();
                break;
            case R.id.btn_photo_2:
                photoType = TAKE_PHOTO_2;
                showPhotoType();
                break;
            case R.id.btn_photo_3:
                photoType = TAKE_PHOTO_3;
                showPhotoType();
                break;
            // 点击完成
            case R.id.btn_photo_wancheng:
                judgePhotoAll();
                break;
        }
    }

    private void showPhotoType() {
        // The capture file is named by the current milliseconds under temp in external storage, so
        // each capture gets a new file. Its parent directories are created when missing, and the
        // Uri is only handed to the camera option.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        final Uri imageUri = Uri.fromFile(file);
        // Configured before the sheet appears so that both the camera choice and the gallery
        // choice use the same compression and options.
        setPhotoType(takePhoto);
        new ActionSheetDialog(PoPhotoActivity.this)
                .builder()
                .setTitle("选择图片").setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                takePhoto.onPickFromCapture(imageUri);
                            }
                        })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                takePhoto.onPickFromGallery();
                            }
                        }).show();
    }

    private void setPhotoType(TakePhoto takePhoto) {
        // 50 * 1024 = 51200 is passed as the maximum size. The maximum pixel value is the larger
        // of width and height, which is 800 here.
        int maxSize = 50 * 1024;
        int width = 800;
        int height = 800;

        boolean showCompressDialog = false;// 是否显示进度条
        boolean enableRawFile = true; // 是否保存原图


        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showCompressDialog);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);

        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // The message is shown after the base class has handled the failure.
        UserUtils.showMsg(this, "操作超时");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used. A null or empty list leaves imgPath and every slot
        // unchanged and starts no upload.
        if (result.getImages() != null && result.getImages().size() > 0) {
            imgPath = ((TImage) result.getImages().get(0)).getCompressPath();
            upPhotoImpl.uploadPhoto(imgPath);
        }
    }

    private void judgePhotoAll() {
        // Slots are checked in a fixed order, so only the first empty one is reported; addPhoto
        // runs only when all three names are non-empty.
        if (photoName1.equals("")) {
            T.showCustomeShort("请上传身份证照");
        } else if (photoName2.equals("")) {
            T.showCustomeShort("请上传手持身份证照");
        } else if (photoName3.equals("")) {
            T.showCustomeShort("请上传银行卡照");
        } else {
            impl.addPhoto(photoName1, photoName2, photoName3);
        }
    }

    @Override
    public void addSuccess(NormalInfo info) {
        dismissLoadingDialog();
        // The preferences are written and the screen finishes only when both UserUtils checks
        // pass; otherwise the activity stays open with its photos kept.
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(this, info.getCODE(), info.getMESSAGE())) {
                T.showCustomeOk("上传成功,等待审核!");
                // Both keys are set to "1" before finishing, so code that reads them later sees
                // that a submission was made.
                MApplication.mSharedPref.putSharePrefString("merCertificateAdd", "1");
                MApplication.mSharedPref.putSharePrefString("state", "1");
                PoPhotoActivity.this.finish();
            }
        }
    }

    @Override
    public void addFail() {
        dismissLoadingDialog();
        UserUtils.showMsg(this, getString(R.string.operation_timed_out));
    }

    @Override
    public void addLoading() {
        showLoadingDialog();
    }

    @Override
    public void uploadPhotoSuccess(UploadPhotoInfo info) {
        dismissLoadingDialog();
        if (UserUtils.isSuccessNet(this, info)) {
            if (UserUtils.isSuccessCode00(this, info.getCODE(), info.getMESSAGE())) {
                // The slot is chosen by photoType as it stands when the upload answers. The button
                // background becomes the bitmap decoded from imgPath, and the returned image name
                // marks that slot as done.
                switch (photoType) {
                    case TAKE_PHOTO_1:
                        btnPhoto1.setBackgroundDrawable(new BitmapDrawable(ImageUtil.photoPath2Bitmap(imgPath)));
                        photoName1 = info.getImageName();
                        break;
                    case TAKE_PHOTO_2:
                        btnPhoto2.setBackgroundDrawable(new BitmapDrawable(ImageUtil.photoPath2Bitmap(imgPath)));
                        photoName2 = info.getImageName();
                        break;
                    case TAKE_PHOTO_3:
                        btnPhoto3.setBackgroundDrawable(new BitmapDrawable(ImageUtil.photoPath2Bitmap(imgPath)));
                        photoName3 = info.getImageName();
                        break;
                }
            }
        }
    }

    @Override
    public void uploadPhotoFail() {
        dismissLoadingDialog();
        UserUtils.showMsg(this, getString(R.string.operation_timed_out));
    }

    @Override
    public void uploadPhotoLoading() {
        // Both loading callbacks open the shared dialog, and each success or fail callback
        // dismisses it first.
        showLoadingDialog();
    }

}
