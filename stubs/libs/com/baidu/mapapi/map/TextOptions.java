/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map) TextOptions, written from the app's calls.
 */
package com.baidu.mapapi.map;

import android.graphics.Color;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    String text;
    LatLng position;
    int bgColor;
    int fontSize = 12;
    int fontColor = Color.BLACK;

    /**
     * Baidu rejects null or empty text with IllegalArgumentException; this stub keeps it.
     */
    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public String getText() {
        return text;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay(this);
    }
}
