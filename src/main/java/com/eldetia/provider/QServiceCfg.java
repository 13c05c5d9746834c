/*
 * Lazily creates one shared instance that exposes the CosXmlService held on MApplication.
 */
package com.eldetia.provider;

import android.content.Context;

import com.eldetia.gloabl.MApplication;
import com.tencent.cos.xml.CosXmlService;

/**
 * 腾讯云 COS 配置: 使用应用启动时创建的 CosXmlService
 */
public class QServiceCfg {
    private static QServiceCfg instance;

    /**
     * Read once, when the singleton is built, so it holds whatever MApplication.cosXmlService was
     * at the first instance call.
     */
    public final CosXmlService cosXmlService = MApplication.cosXmlService;

    /**
     * synchronized so that simultaneous first calls create only one instance.
     */
    public static synchronized QServiceCfg instance(Context context) {
        if (instance == null) {
            instance = new QServiceCfg();
        }
        return instance;
    }
}
