/*
 * A support-library FileProvider subclass that adds no members of its own.
 */
package com.eldetia.receiver;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
