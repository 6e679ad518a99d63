/*
 * Wraps an existing Resources object so that the color entry named "MaKub_light" resolves to the
 * fixed opaque red 0xffff0000, while every other color id is looked up normally.
 */
package com.valtabex.makub.helper;

import android.content.res.Resources;
import android.os.Build;

public class ResColor extends Resources{

    public ResColor(Resources original){
        super(original.getAssets(), original.getDisplayMetrics(), original.getConfiguration());
    }

    public int getColor(int id) throws NotFoundException {
        // Delegates with a null theme so that both overloads go through the override below.
        return this.getColor(id, null);
    }

    public int getColor(int id, Theme theme) throws NotFoundException {
        String resourceEntryName = getResourceEntryName(id);
        int result;
        switch (resourceEntryName) {
            case "MaKub_light":
                result = 0xffff0000;
                break;
            default:
                // The theme-aware getColor exists from API 23 onward, and older versions use the
                // single-argument form without the theme.
                if (Build.VERSION.SDK_INT >= 23)
                    result = super.getColor(id, theme);
                else
                    result = super.getColor(id);
                break;
        }
        return result;
    }
}
