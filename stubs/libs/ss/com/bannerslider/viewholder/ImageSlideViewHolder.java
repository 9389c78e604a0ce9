// Stand-in for bannerslider: not served by the registry. Shows the slides as ImageViews in a horizontal strip.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.ImageLoadingService;

public class ImageSlideViewHolder {

    private final ImageView imageView;
    private final ImageLoadingService imageLoadingService;

    public ImageSlideViewHolder(ImageView imageView, ImageLoadingService imageLoadingService) {
        this.imageView = imageView;
        this.imageLoadingService = imageLoadingService;
    }

    /** Loads url into this slide's ImageView through the service given to Slider.init. */
    public void bindImageSlide(String url) {
        if (imageLoadingService == null) {
            throw new IllegalStateException("Call Slider.init(ImageLoadingService) first");
        }
        imageLoadingService.loadImage(url, imageView);
    }
}
