// Stand-in for the data-hiding SDK helper com.ixtetro.irdnasdk.IrDnaSdkHelper, which is not in the tree. It hides
// nothing and gives no key: the request token is empty.
package com.ixtetro.irdnasdk;

public final class IrDnaSdkHelper {

    private IrDnaSdkHelper() {
    }

    public static String getKeyForLocale(int index) {
        return "";
    }
}
