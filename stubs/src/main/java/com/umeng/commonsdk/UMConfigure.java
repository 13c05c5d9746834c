// Stand-in for the Umeng common SDK configuration: records nothing.
package com.umeng.commonsdk;

public class UMConfigure {
    public static void setEncryptEnabled(boolean enabled) {
    }
}
