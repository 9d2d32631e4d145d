// Stand-in for ImageSelector (com.yuyh.library.imgsel; the library is not served by any registry): how the picker screen selects and looks.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * Holds only five options; the library's config also has settings such as camera, crop and title,
 * which this stub lacks.
 */
public class ISListConfig implements Serializable {
    public boolean multiSelect = true;
    public int maxNum = 9;
    public int titleBgColor = 0xFF3F51B5;
    public int btnTextColor = 0xFFFFFFFF;
    public int statusBarColor = 0xFF3F51B5;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            config.titleBgColor = titleBgColor;
            return this;
        }

        public Builder btnTextColor(int btnTextColor) {
            config.btnTextColor = btnTextColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            config.statusBarColor = statusBarColor;
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
