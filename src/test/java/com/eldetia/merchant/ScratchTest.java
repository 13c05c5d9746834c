package com.eldetia.merchant;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import com.eldetia.R;
import com.eldetia.utils.CreatePayCodeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() throws Exception {
        android.content.Context c = RuntimeEnvironment.getApplication();
        for (int port = 32000; port < 65536; port += 97) {
            for (String u : new String[]{"http://127.0.0.1:" + port + "/web/MerAdd.html?top=13800100002&sort=account",
                    "http://127.0.0.1:" + port + "/api/ScanInviteCode?InviteCode=13800100002&Device=Android&PlatFormName=CS"}) {
                for (int size : new int[]{100, 160, 106}) {
                    ImageView v = new ImageView(c);
                    v.setImageBitmap(CreatePayCodeUtils.createQRImage(u, BitmapFactory.decodeResource(c.getResources(), R.mipmap.app_logo), size, 0));
                    try {
                        MerchantTest.decode(v);
                    } catch (Exception e) {
                        System.out.println("FAIL " + size + " " + u);
                        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap();
                        int w = b.getWidth(), h = b.getHeight();
                        int[] px = new int[w * h];
                        b.getPixels(px, 0, w, 0, 0, w, h);
                        try { new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, px))), java.util.Map.of(com.google.zxing.DecodeHintType.TRY_HARDER, true)); System.out.println("  ok tryharder noborder"); } catch (Exception e2) { System.out.println("  fail th"); }
                        try { new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, px))), java.util.Map.of(com.google.zxing.DecodeHintType.PURE_BARCODE, true)); System.out.println("  ok pure"); } catch (Exception e2) { System.out.println("  fail pure " + e2); }
                        if (port < 33000) { try (java.io.FileOutputStream o = new java.io.FileOutputStream("/tmp/qr" + port + ".png")) { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); } }
                    }
                }
            }
        }
    }
}
