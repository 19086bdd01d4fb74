// Stand-in for lcw ImagePicker's image loader interface: the caller supplies how a picked
// image's path is drawn into the picker's grid cells.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
