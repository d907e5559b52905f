/*
 * Takes the value returned by an evaluated script, casts it to String and passes it to onJsResult,
 * keeping the handler that created it.
 */
package com.ixtetro.ttqian.webact;

import android.webkit.ValueCallback;

class ScriptResultCallback implements ValueCallback{
    final MessageHandler handler;

    ScriptResultCallback(MessageHandler handler){
        this.handler = handler;
    }
    @Override
    public void onReceiveValue(Object value) {

        onJsResult((String) value);
    }

    public void onJsResult(String result){
    }
}
