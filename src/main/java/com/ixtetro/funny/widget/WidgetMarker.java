package com.ixtetro.funny.widget;

/**
 * Marks the screen that hosts a GoldSandProgressBar (GoldSandProgressBar.setSandProgressBarLisntener);
 * the bar keeps the reference and calls nothing on it.
 */
public interface WidgetMarker {
}
