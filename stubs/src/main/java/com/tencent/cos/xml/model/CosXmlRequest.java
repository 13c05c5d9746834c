// Stand-in for the Tencent COS request base: bucket + object key; signing is a no-op for the local store.
package com.tencent.cos.xml.model;

import java.util.Set;

public abstract class CosXmlRequest {
    private final String bucket;
    private final String cosPath;

    protected CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setSign(long signDuration, Set<String> parameters, Set<String> headers) {
    }
}
