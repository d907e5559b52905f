// Stand-in for the RichTextView library's ColorFormatType (com.androidessence.lib): which colour a span sets.
package com.androidessence.lib;

public enum ColorFormatType {
    FOREGROUND
}
