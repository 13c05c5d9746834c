/*
 * Holds the form fields that upload writes, in insertion order, ahead of the files.
 */
package com.eldetia.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 上传时随文件一起提交的表单字段
 */
public class RequestParams {
    final Map<String, String> params = new LinkedHashMap<>();
}
