package com.ixtetro.ttqian.view;

import android.app.Dialog;

public class BaseDialog extends Dialog {
    /**默认不能被实例化*/
    protected BaseDialog(){
        // Passes Dialog no Context; only subclasses can call this.
        super(null);
    }
}
