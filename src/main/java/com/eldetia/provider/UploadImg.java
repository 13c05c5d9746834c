/*
 * An empty public class with no fields, methods or behavior.
 */
package com.eldetia.provider;

public class UploadImg {
}
