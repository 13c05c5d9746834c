// Stand-in for the Tencent COS client-side error (here: local file I/O failed).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
