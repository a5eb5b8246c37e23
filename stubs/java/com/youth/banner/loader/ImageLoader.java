// Stand-in for Banner 1.x (com.youth.banner.loader.ImageLoader): loads one banner item (a path, url or
// resource id) into the ImageView of its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
