/*
 * Shows a promotional background chosen by the "type" extra and keeps a matching QR code bitmap
 * decoded from a separate resource. Long-pressing the background opens a one-item dialog. Choosing
 * that item reads the bitmap's pixels, decodes them with ZXing's QRCodeReader and opens the
 * decoded text in a web page titled as a tutorial. The code is decoded from the stored bitmap, not
 * from what is drawn on screen.
 */
package com.eldetia.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.LinearLayout;

import com.cc.lenovo.mylibray.ui.BaseActivity;
import com.cc.lenovo.mylibray.util.MyUtilss;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.eldetia.R;
import com.eldetia.view.CommonTitleBar;

import org.xutils.view.annotation.ViewInject;

/**
 * 二维码解析界面
 */
public class ApplyCardByCodeAty extends BaseActivity {
    @ViewInject(R.id.titlebar_aboutWe)
    private CommonTitleBar title;
    @ViewInject(R.id.imgbg_lin)
    private LinearLayout imgbgLin;
    /**
     * Set in initView to the QR image matching the type, and read only when the dialog option is
     * chosen.
     */
    Bitmap obmp;

    @Override
    protected int getContentView() {
        return R.layout.applycardbycode_layout;
    }

    @Override
    protected void initView() {
        title.setActName("网申推广二维码");
        title.setCanClickDestory(this, true);
        // Without the extra, type defaults to 0; values outside 0 to 9 set neither the background
        // nor the bitmap.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.xy1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.xycode);
        } else if (type == 1) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.ms1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.mscode);
        } else if (type == 2) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.gd1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.gdcode);
        } else if (type == 3) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.hf1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.hfcode);
        } else if (type == 4) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.jt1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.jtcode);
        } else if (type == 5) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.pf1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.pfcode);
        } else if (type == 6) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.zs1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.zscode);
        } else if (type == 7) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.zx1));
             obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.zxcode);
        } else if (type == 8) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.sh1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.shcode);
        } else if (type == 9) {
            imgbgLin.setBackground(getResources().getDrawable(R.mipmap.pa1));
            obmp= BitmapFactory.decodeResource(getResources(),R.mipmap.pacode);
        }
        imgbgLin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //  弹出识别二维码选项
                showSelectAlert();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    private void showSelectAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择");
        String[] string = {"识别二维码"};
        builder.setItems(string, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the chosen item in the array passed to setItems, so 0 is
                // the only option.
                switch (which) {
                    case 0:
                        /********识别二维码********/
                        int w = obmp.getWidth();    //获取到二维码的宽度
                        int h = obmp.getHeight();   //获取到二维码的长度
                        // The array holds one ARGB int per pixel, for example 90,000 ints for a
                        // 300 by 300 bitmap.
                        int[] data = new int[w * h];   //创建图像数据，其实就是判断每个像素点该是什么颜色，一个二维码即有多少像素点
                        // Offset 0 and stride w pack the rows back to back, so pixel (x, y) lands
                        // at index y * w + x.
                        obmp.getPixels(data, 0, w, 0, 0, w, h);     //所有像素点都放入到data中
                        // The luminance source turns each ARGB pixel into a grey level that the
                        // binarizer can threshold.
                        RGBLuminanceSource source = new RGBLuminanceSource(w, h, data);
                        // HybridBinarizer decides black or white per pixel from thresholds
                        // computed over local blocks rather than one global value.
                        BinaryBitmap bmp = new BinaryBitmap(new HybridBinarizer(source));   //拿到矩阵
                        QRCodeReader reader = new QRCodeReader();   //创建解析二维码的类对象
                        Result re = null;
                        try {
                            // Finding no code, a checksum mismatch or a malformed code each throw;
                            // all three are caught and printed, leaving re null.
                            re = reader.decode(bmp);
                        } catch (NotFoundException e) {
                            e.printStackTrace();
                        } catch (ChecksumException e) {
                            e.printStackTrace();
                        } catch (FormatException e) {
                            e.printStackTrace();
                        }   //通过解析二维码的类对象对数据进行分析
                        // When nothing was decoded the dialog simply closes and no page opens.
                        if (re != null) {
                            //用解析出的链接打开网页
                            MyUtilss.toWebIntent(ApplyCardByCodeAty.this, re.getText(), "使用教程");
                        }
                        break;
                }
            }
        });
        // The button has no action of its own; the dialog dismisses itself when it is pressed.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        builder.show();
    }
}
