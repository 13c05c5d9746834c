// Stand-in for the Tencent COS delete result (HTTP status of the delete).
package com.tencent.cos.xml.model.object;

public class DeleteObjectResult {
    public int httpCode;
}
