// Stand-in for the Baidu OCR SDK ID-card result: the raw answer JSON ({"words_result":{field:{"words":..}}}).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final String jsonRes;

    public IDCardResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
