package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BaseDialog extends Dialog {
    /**默认不能被实例化*/
    protected BaseDialog(){
        // Passes Dialog no Context; only subclasses can call this.
        super(null);
    }

    /**
     * A sheet along the bottom of the screen: no title, full width, as high as its content.
     */
    public BaseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
