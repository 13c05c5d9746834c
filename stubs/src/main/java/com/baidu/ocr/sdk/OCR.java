// Stand-in for the Baidu OCR SDK singleton. No recognition service: tokens are handed out locally, and
// recognizeIDCard reads the fields from the text file beside the image (<image path>.txt, lines
// field=value, e.g. 公民身份号码=...); recognizeBankCard likewise reads 卡号= and 发卡行=; no such file
// means onError.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken(UUID.randomUUID().toString()));
    }

    /**
     * The key pair is ignored here, whereas the SDK sends it to the recognition service to obtain
     * a token.
     */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onResult(new AccessToken(UUID.randomUUID().toString()));
    }

    /**
     * The listener is called before this method returns, on the caller's thread, whereas the SDK
     * answers only after a network request.
     */
    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        try {
            JSONObject words = new JSONObject();
            for (Map.Entry<String, String> e : fields(params.getImageFile()).entrySet()) {
                words.put(e.getKey(), new JSONObject().put("words", e.getValue()));
            }
            listener.onResult(new IDCardResult(new JSONObject().put("words_result", words)
                    .put("words_result_num", words.length()).toString()));
        } catch (IOException | JSONException e) {
            listener.onError(new OCRError("识别失败：" + e));
        }
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        try {
            Map<String, String> f = fields(params.getImageFile());
            listener.onResult(new BankCardResult(f.get("卡号"), f.get("发卡行")));
        } catch (IOException e) {
            listener.onError(new OCRError("识别失败：" + e));
        }
    }

    private static Map<String, String> fields(File image) throws IOException {
        Map<String, String> f = new LinkedHashMap<>();
        for (String line : Files.readAllLines(new File(image.getPath() + ".txt").toPath(), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                f.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return f;
    }
}
