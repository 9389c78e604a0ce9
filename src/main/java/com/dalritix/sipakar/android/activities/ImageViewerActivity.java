/*
 * Full-screen image viewer. The URL from the Intent sets the title and is passed to Glide, which
 * loads it into the ImageView in the background. A listener hides the progress bar whether the
 * load works or fails; on failure it also shows a toast. Up navigation closes the screen.
 */
package com.dalritix.sipakar.android.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalritix.sipakar.android.R;
import com.dalritix.sipakar.android.utils.Toaster;

/**
 * Shows one image from a URL over the whole screen.
 */
public class ImageViewerActivity extends AppCompatActivity {

    /**
     * Key under which newUrlInstance stores the URL and onCreate reads it.
     */
    public static final String EXTRA_DATA_URL = "extradata_url";

    /**
     * Intent that opens the viewer on the image at imageUrl.
     */
    public static Intent newUrlInstance(Context context, String imageUrl) {
        // The URL is passed on as given; it is not checked here.
        return new Intent(context, ImageViewerActivity.class).putExtra(EXTRA_DATA_URL, imageUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_viewer_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The URL may be null. The title then falls back to the string resource, and Glide is
        // handed a null model.
        String url = getIntent().getStringExtra(EXTRA_DATA_URL);
        // The title is the file name, the part after the last '/'.
        setTitle(url != null && url.contains("/")
                ? url.substring(url.lastIndexOf('/') + 1)
                : getString(R.string.chat_image_title));

        ImageView image = findViewById(R.id.image_viewer_image);
        final ProgressBar progress = findViewById(R.id.image_viewer_progress);
        // Glide ties the request to this activity's lifecycle and loads off the main thread; the
        // listener callbacks arrive on the main thread.
        Glide.with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        Toaster.show(ImageViewerActivity.this, getString(R.string.chat_image_failed));
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model,
                                                   Target<Drawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into the ImageView; true
                        // would leave the view empty.
                        return false;
                    }
                })
                .into(image);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up only finishes this screen, going back to whichever screen opened it.
        finish();
        return true;
    }
}
