package app.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide request options.
 */
public class ImageOptions extends RequestOptions {
}
