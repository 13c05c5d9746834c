/*
 * Sends an image file to the Baidu OCR bank-card recognizer and reports the outcome as one string
 * through a callback.
 */
package com.eldetia.utils.baidu;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * 百度 OCR 识别
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * 银行卡识别, 结果形如 "卡号：6222 0000 1111\n发卡行：XX银行"; 失败时为错误信息
     */
    public static void recBankCard(String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // The card number and the bank name are joined with a newline into one display
                // string.
                listener.onResult("卡号：" + result.getBankCardNumber() + "\n发卡行：" + result.getBankName());
            }

            @Override
            public void onError(OCRError error) {
                // Errors reach the same onResult, so a caller cannot tell failure from success by
                // the callback alone.
                listener.onResult(error.getMessage());
            }
        });
    }
}
