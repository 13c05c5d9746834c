// Stand-in for the Tencent COS client: objects live in a local folder, as <root>/<bucket>/<cosPath>.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.object.DeleteObjectRequest;
import com.tencent.cos.xml.model.object.DeleteObjectResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CosXmlService {
    private final File root;

    public CosXmlService(Context context, File root) {
        this.root = root;
    }

    private File object(CosXmlRequest request) {
        return new File(new File(root, request.getBucket()), request.getCosPath());
    }

    /** Copies the object into the request's save folder under its own file name. */
    public void getObject(GetObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        File src = object(request);
        if (!src.isFile()) {
            throw new CosXmlServiceException("NoSuchKey: " + request.getBucket() + "/" + request.getCosPath());
        }
        File dir = new File(request.getSavePath());
        dir.mkdirs();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, src.getName()))) {
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                done += n;
                if (request.getProgressListener() != null) {
                    request.getProgressListener().onProgress(done, src.length());
                }
            }
        } catch (IOException e) {
            throw new CosXmlClientException(e.toString());
        }
    }

    /** Removes the object; like COS, deleting a missing key still answers 204. */
    public DeleteObjectResult deleteObject(DeleteObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        // The result of the local delete is not checked, so a delete that fails still answers 204,
        // where the COS client would throw.
        object(request).delete();
        DeleteObjectResult result = new DeleteObjectResult();
        result.httpCode = 204;
        return result;
    }
}
