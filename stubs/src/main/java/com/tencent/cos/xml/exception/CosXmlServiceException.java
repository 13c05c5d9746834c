// Stand-in for the Tencent COS service-side error (here: no such object in the local store).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
