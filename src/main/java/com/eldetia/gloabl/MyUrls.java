package com.eldetia.gloabl;

import java.io.InputStream;
import java.util.Properties;

/**
 * 服务器地址: 主机和端口取自设置 server.properties (系统属性 server.host / server.port 可覆盖)
 */
public class MyUrls {
    public static final String ROOT_URL = rootUrl();
    /** 按 OperationType 分发的业务接口 */
    public static final String XYK_SERVER = ROOT_URL + "XykServer.ashx";
    public static final String X_CREDITCARD_MAIN = ROOT_URL + "CreditCardMain.ashx";
    public static final String ROOT_URLWEB = ROOT_URL;
    public static final String ROOT_UPLOADE_URLWEB = ROOT_URL;
    public static final String ROOT_URL_TEST_PHOTO = ROOT_URL;
    public static final String MERADD_WEB = ROOT_URL + "web/MerAdd.html";
    public static final String SHOPSTORE_URL = ROOT_URL + "web/Shop.html";

    private static String rootUrl() {
        Properties p = new Properties();
        try (InputStream in = MyUrls.class.getClassLoader().getResourceAsStream("server.properties")) {
            if (in != null) {
                p.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String host = System.getProperty("server.host", p.getProperty("host", "127.0.0.1"));
        String port = System.getProperty("server.port", p.getProperty("port", "8900"));
        return "http://" + host + ":" + port + "/";
    }
}
