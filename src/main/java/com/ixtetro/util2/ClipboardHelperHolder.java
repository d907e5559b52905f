/*
 * Holds the single ClipboardHelper, built the first time ClipboardHelper.getInstance() loads this
 * class.
 */
package com.ixtetro.util2;

class ClipboardHelperHolder{
    static final ClipboardHelper INSTANCE = new ClipboardHelper();
}
