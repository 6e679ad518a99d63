package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Stand-in for PhotoView's PhotoViewAttacher: it is attached to the ImageView and adds no zoom or pan. */
public class PhotoViewAttacher {

    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }
}
