// Stand-in for Mobile Vision's TextBlock (play-services-vision, whose recognizer runs only inside
// Google Play services): one paragraph of recognized text.
package com.google.android.gms.vision.text;

public class TextBlock {
    private final String value;

    public TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
