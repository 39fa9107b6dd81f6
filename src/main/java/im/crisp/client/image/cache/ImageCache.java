/*
 * Keeps avatars, link previews and GIFs in a 20 MiB on-disk LRU cache under the app cache
 * directory and shows them in image views. Each public call first reads the cache by a key made of
 * a fixed prefix plus a user id or a URL hash. On a miss it either asks AvatarLoader for the
 * avatar and writes the result back as PNG, or starts an AsyncTask that streams the URL body into
 * a cache editor and, once committed, reads the entry back. Every view update is posted through
 * Crisp.runOnUiThread, while cache reads run on the calling thread. GIF downloads are tracked in a
 * shared queue so cancelTasks can stop them.
 */
package im.crisp.client.image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jakewharton.disklrucache.DiskLruCache;

import im.crisp.client.Crisp;
import im.crisp.client.R;
import im.crisp.client.model.User;
import im.crisp.client.model.content.UrlContent;
import im.crisp.client.network.avatar.AvatarLoader;
import im.crisp.client.text.ColorPlaceholderDrawable;
import im.crisp.client.text.CroppedBitmapDrawable;
import im.crisp.client.text.DrawableImageView;
import im.crisp.client.text.GifImage;
import im.crisp.client.text.ThemeStyles;
import im.crisp.client.internal.ui.view.media.MatrixImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HttpsURLConnection;

public final class ImageCache {
    private static final String TAG = "CrispImageCache";
    /**
     * Appended to the canonical path of the app cache directory, so entries live in a subfolder
     * that the system may clear with the rest of the cache.
     */
    private static final String CACHE_PATH = "/im.crisp.client/cache/img";

    private static final String WEBSITE_AVATAR_KEY = "avatar_website";
    private static final String OPERATOR_AVATAR_PREFIX = "avatar_operator_";
    private static final String GIF_KEY_PREFIX = "gif_";
    private static final String PREVIEW_KEY_PREFIX = "preview_";
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; DiskLruCache evicts least recently used entries once
     * the total passes this.
     */
    private static final int MAX_CACHE_SIZE = 20 * 1024 * 1024;

    /**
     * DiskLruCache discards all stored entries when this differs from the version recorded in its
     * journal, so raising it empties the cache.
     */
    private static final int CACHE_VERSION = 1;
    /**
     * Single shared instance; the download tasks fetch it again through getInstance() to reach the
     * same diskCache.
     */
    private static ImageCache instance;

    private DiskLruCache diskCache;

    /**
     * Holds GIF downloads that have been started; entries are removed in onPostExecute,
     * onCancelled or cancelTasks.
     */
    private ConcurrentLinkedQueue<GifDownloadTask> pendingTasks =
            new ConcurrentLinkedQueue<>();

    private ImageCache(Context context) {
        File cacheDir = context.getCacheDir();
        try {
            String path = cacheDir.getCanonicalPath() + CACHE_PATH;
            // One value per entry, so every read and write below uses stream index 0. If opening
            // throws, the trace is printed and diskCache keeps its default value.
            this.diskCache = DiskLruCache.open(new File(path),
                    CACHE_VERSION, 1, MAX_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call builds the cache; a context passed later is ignored.
     */
    public static ImageCache getInstance(Context context) {
        if (ImageCache.instance == null) {
            ImageCache.instance = new ImageCache(context);
        }
        return ImageCache.instance;
    }

    /**
     * Falls back to Crisp.getContext() when no instance has been built yet.
     */
    public static ImageCache getInstance() {
        if (ImageCache.instance == null) {
            ImageCache.instance = new ImageCache(Crisp.getContext());
        }
        return ImageCache.instance;
    }

    private Bitmap loadPreview(URL url) {
        // Same key format that PreviewDownloadTask writes, so a finished download is found here.
        return loadBitmap(PREVIEW_KEY_PREFIX + url.hashCode());
    }

    private Bitmap loadWebsiteAvatar() {
        return loadBitmap(WEBSITE_AVATAR_KEY);
    }

    private Bitmap loadOperatorAvatar(User operator) {
        return loadBitmap(OPERATOR_AVATAR_PREFIX + operator.userId);
    }

    /**
     * Returns null both on a cache miss and on an IOException, so callers treat both as "not
     * cached".
     */
    private Bitmap loadBitmap(String key) {
        try {
            DiskLruCache.Snapshot snapshot = this.diskCache.get(key);
            if (snapshot == null) {
                return null;
            }

            // BitmapFactory.decodeStream returns null when the stored bytes are not a decodable
            // image, which callers also treat as a miss.
            return BitmapFactory.decodeStream(snapshot.getInputStream(0));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean saveWebsiteAvatar(Bitmap avatar) {
        return saveBitmap(avatar, WEBSITE_AVATAR_KEY);
    }

    private boolean saveOperatorAvatar(Bitmap avatar, User operator) {
        return saveBitmap(avatar, OPERATOR_AVATAR_PREFIX + operator.userId);
    }

    /**
     * Returns false without writing when edit() yields null, which DiskLruCache does while another
     * editor is open on the same key.
     */
    private boolean saveBitmap(Bitmap bitmap, String key) {
        DiskLruCache.Editor editor = null;
        try {
            editor = this.diskCache.edit(key);

            if (editor == null) {
                return false;
            }

            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    editor.newOutputStream(0));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            if (editor != null) {
                // Discards a partly written entry so a failed save leaves no corrupt bitmap under
                // the key.
                editor.abortUnlessCommitted();
            }
            return false;
        }

        return true;
    }

    private boolean removeEntry(String key) {
        boolean result = false;
        try {
            result = this.diskCache.remove(key);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    private GifImage loadGif(URL url) {
        GifImage gif = null;

        try {
            DiskLruCache.Snapshot snapshot =
                    this.diskCache.get(GIF_KEY_PREFIX + url.hashCode());
            if (snapshot == null) {
                return null;
            }

            gif = new GifImage();

            InputStream stream = snapshot.getInputStream(0);
            // The stream's available() count is passed as the size hint for the decoder.
            int result = gif.decode(stream, stream.available());

            // Only STATUS_OK keeps the decoded GIF; every other status yields null, and only the
            // format and open errors are logged.
            switch (result) {
                case GifImage.STATUS_OK:
                    break;
                case GifImage.STATUS_FORMAT_ERROR:
                    Log.e(TAG, "GIF: Error decoding " + url.toString());
                    gif = null;
                    break;
                case GifImage.STATUS_OPEN_ERROR:
                    Log.e(TAG, "GIF: Unable to open " + url.toString());
                    gif = null;
                    break;
                default:
                    gif = null;
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return gif;
    }

    private boolean removeGif(URL url) {
        boolean result = false;

        try {
            result = this.diskCache.remove(GIF_KEY_PREFIX + url.hashCode());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    // Drops the cached website avatar; returns whether an entry was removed.
    public boolean hasWebsiteAvatar() {
        return removeEntry(WEBSITE_AVATAR_KEY);
    }

    public final void cancelTasks() {
        Iterator<GifDownloadTask> it = this.pendingTasks.iterator();

        while (it.hasNext()) {
            AsyncTask<URL, ?, ?> task = it.next();
            // cancel(true) interrupts the worker; it returns false for tasks that already
            // finished, which stay queued until their onPostExecute removes them.
            if (task.cancel(true)) {
                it.remove();
            }
        }
    }

    /**
     * A cached avatar is shown directly; otherwise nothing changes until AvatarLoader answers, and
     * errors are only logged.
     */
    public void showWebsiteAvatar(final AppCompatImageView imageView,
                                  final int size) {
        Bitmap avatar = loadWebsiteAvatar();
        if (avatar != null) {
            showBitmap(imageView, size, ImageView.ScaleType.FIT_XY, avatar);
            return;
        }

        AvatarLoader.loadWebsiteAvatar(new AvatarLoader.AvatarCallback() {
            @Override
            public void onLoaded(Bitmap result) {
                // Shown before saving so the view is not held back by the disk write.
                showBitmap(imageView, size, ImageView.ScaleType.FIT_XY, result);
                saveWebsiteAvatar(result);
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, throwable.getLocalizedMessage());
            }
        });
    }

    public void displayAvatar(final AppCompatImageView imageView,
                              final int size, final User author) {
        // An anonymous author is shown with the website avatar; any other author uses the avatar
        // cached under their userId.
        final boolean isWebsite = author.isAnonymous();
        Bitmap avatar = isWebsite ? loadWebsiteAvatar() : loadOperatorAvatar(author);

        if (avatar != null) {
            showBitmap(imageView, size, ImageView.ScaleType.FIT_XY, avatar);
        } else {
            // The placeholder stays visible while the avatar is fetched.
            showPlaceholder(imageView, size);

            if (isWebsite) {
                showWebsiteAvatar(imageView, size);
            } else {
                AvatarLoader.loadOperatorAvatar(new AvatarLoader.AvatarCallback() {
                    @Override
                    public void onLoaded(Bitmap result) {
                        showBitmap(imageView, size, ImageView.ScaleType.FIT_XY, result);
                        saveOperatorAvatar(result, author);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, throwable.getLocalizedMessage());
                        // When an operator avatar fails to load, the website avatar is tried in
                        // its place.
                        showWebsiteAvatar(imageView, size);
                    }
                }, author.userId);
            }
        }
    }

    public void displayPreview(final DrawableImageView imageView,
                               final URL url) {
        final int size = imageView.getMeasuredWidth();

        // A width of zero means the view has not been measured yet, so the call does nothing
        // rather than scale to zero.
        if (size <= 0) {
            return;
        }

        Bitmap preview = loadPreview(url);

        if (preview != null) {
            float radius = CroppedBitmapDrawable.DEFAULT_RADIUS;
            int targetSize = CroppedBitmapDrawable.DEFAULT_SIZE;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

            // A MatrixImageView fills its measured height with square corners and takes the bitmap
            // as-is; other views get the default height and radius with a centre crop.
            if (imageView instanceof MatrixImageView) {
                targetSize = imageView.getMeasuredHeight();
                radius = 0f;
                scaleType = ImageView.ScaleType.MATRIX;
            }

            showScaledBitmap(imageView, size, targetSize, radius, scaleType, preview);
        } else {
            // Nothing is shown until the download commits; the task then scales the preview using
            // the view's size at that point.
            PreviewDownloadTask task = new PreviewDownloadTask(imageView);
            task.execute(url);
        }
    }

    public final void loadGifAsync(final UrlContent media,
                                   final GifCallback listener) {
        URL url = media.getUrl();

        // A null URL fails synchronously, before any cache or network access.
        if (url == null) {
            listener.onLoadFailed();
            return;
        }

        GifImage gif = loadGif(url);

        if (gif != null) {
            listener.onGifLoaded(gif);
            return;
        }

        GifDownloadTask task = new GifDownloadTask(listener);
        // Queued before execute so cancelTasks can reach it as soon as it starts.
        this.pendingTasks.add(task);
        task.execute(url);
    }

    private void showPlaceholder(AppCompatImageView imageView, int size) {
        Context context = Crisp.getContext();

        if (context == null) {
            return;
        }

        // The context is captured here, so the placeholder is not drawn when Crisp has no context.
        Crisp.runOnUiThread(() -> drawPlaceholder(imageView, size, context));
    }

    private static void drawPlaceholder(AppCompatImageView imageView, int size, Context context) {
        // Paints a theme-coloured background of the given size and puts the placeholder image,
        // scaled to size by size, on top of it.
        int placeholderColor = ThemeStyles.ThemeColor.getThemeColor().getShade600();
        Drawable background = new ColorPlaceholderDrawable(placeholderColor, size);
        imageView.setBackground(background);

        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.crisp_avatar_placeholder);
        Bitmap placeholderBitmap = Bitmap.createScaledBitmap(sourceBitmap,
                size, size, false);

        imageView.setImageDrawable(new CroppedBitmapDrawable(placeholderBitmap,
                -1.0F));
    }

    private static void applyBitmap(AppCompatImageView imageView,
                                    ImageView.ScaleType scaleType,
                                    Bitmap bitmap,
                                    int width,
                                    int height,
                                    float radius) {
        // Clears any placeholder background before the real bitmap is shown.
        imageView.setBackgroundResource(android.R.color.transparent);
        CroppedBitmapDrawable drawable;

        switch (scaleType) {
            // MATRIX is only chosen for MatrixImageView instances, which makes this cast hold.
            case MATRIX:
                ((MatrixImageView) imageView).setBitmap(bitmap);
                break;
            case CENTER_CROP:
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                float widthScale = (float) width / bitmapWidth;
                float heightScale = (float) height / bitmapHeight;
                // The larger scale makes the bitmap cover both target sides. For a 600x600 bitmap
                // into 300x200: scales 0.5 and 0.333, so scale is 0.5, giving a 600x400 source
                // crop at dx 0, dy 100 that the matrix shrinks to 300x200.
                float scale = Math.max(widthScale, heightScale);
                Matrix drawMatrix = new Matrix();
                drawMatrix.setScale(scale, scale);

                int drawWidth = (int) Math.floor(width / scale);
                int drawHeight = (int) Math.floor(height / scale);
                // Centres the crop window; halving the leftover width and height trims equally
                // from both sides.
                int dx = (bitmapWidth - drawWidth) / 2;
                int dy = (bitmapHeight - drawHeight) / 2;

                Bitmap targetBitmap = Bitmap.createBitmap(bitmap, dx, dy,
                        drawWidth, drawHeight, drawMatrix, false);
                drawable = new CroppedBitmapDrawable(targetBitmap, radius);

                ((DrawableImageView) imageView).setDrawable(drawable);
                break;
            default:
                // Any other scale type stretches the bitmap to exactly width by height, ignoring
                // its aspect ratio.
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                drawable = new CroppedBitmapDrawable(resizedBitmap, radius);
                imageView.setImageDrawable(drawable);
        }
    }

    private void showBitmap(AppCompatImageView imageView, int size, ImageView.ScaleType scaleType, Bitmap bitmap) {
        // Avatars are square, so width and height are both size.
        showScaledBitmap(imageView, size, size, -1.0F, scaleType, bitmap);
    }

    private void showScaledBitmap(AppCompatImageView imageView, int width, int height,
                                  float radius, ImageView.ScaleType scaleType, Bitmap bitmap) {
        // Bitmaps are often decoded off the main thread, so the view update is posted to the UI
        // thread.
        Crisp.runOnUiThread(() -> applyBitmap(imageView, scaleType, bitmap, width, height, radius));
    }

    public interface GifCallback {
        void onGifLoaded(GifImage gif);
        void onLoadFailed();
    }

    /**
     * Streams a preview image into the cache on a background thread, then decodes it from the
     * cache and shows it in the view it was created for.
     */
    private final class PreviewDownloadTask extends AsyncTask<URL, Integer, URL> {
        private final DrawableImageView view;

        private PreviewDownloadTask(DrawableImageView view) {
            this.view = view;
        }

        @Override
        protected URL doInBackground(URL... urls) {
            HttpURLConnection connection = null;
            InputStream stream = null;
            OutputStream outputStream = null;
            URL url = null;
            DiskLruCache.Editor editor = null;

            try {
                url = urls[0];
                ImageCache cacheInstance = ImageCache.getInstance();
                // Opens the editor before connecting, so when another editor already holds the key
                // no request is made.
                editor =
                        cacheInstance.diskCache.edit(PREVIEW_KEY_PREFIX + url.hashCode());

                if (editor == null) {
                    return null;
                }

                outputStream = editor.newOutputStream(0);
                connection =
                        (HttpURLConnection) url.openConnection();
                connection.connect();

                int responseCode = connection.getResponseCode();
                // Any other status skips the copy and ends at the final return null, with the
                // editor aborted in finally.
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    stream = connection.getInputStream();
                    int bytesRead;
                    byte[] buffer = new byte[4096];
                    while ((bytesRead = stream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    editor.commit();
                    // Cleared after commit so the finally block does not abort the committed
                    // entry.
                    editor = null;
                    return url;
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on every exit path: it closes the cache stream, aborts an uncommitted
                // editor and disconnects, and close failures are ignored.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (editor != null) {
                        editor.abort();
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(URL url) {
            if (url == null) {
                return;
            }

            Bitmap preview = loadPreview(url);

            if (preview == null) {
                return;
            }

            // Measured again here because the view may have been laid out while the download ran.
            int targetWidth = this.view.getMeasuredWidth();
            int targetHeight = CroppedBitmapDrawable.DEFAULT_SIZE;
            float radius = CroppedBitmapDrawable.DEFAULT_RADIUS;

            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            ImageCache imageCache = ImageCache.this;
            DrawableImageView view = this.view;

            if (this.view instanceof MatrixImageView) {
                scaleType = ImageView.ScaleType.MATRIX;
                radius = 0f;
                targetHeight = this.view.getMeasuredHeight();
            }

            imageCache.showScaledBitmap(view, targetWidth, targetHeight, radius, scaleType, preview);
        }
    }

    /**
     * Same download flow as PreviewDownloadTask, but it reports through a GifCallback and checks
     * for cancellation between reads.
     */
    private final class GifDownloadTask extends AsyncTask<URL, Integer, URL> {
        private final GifCallback listener;

        private GifDownloadTask(GifCallback listener) {
            this.listener = listener;
        }

        @Override
        protected URL doInBackground(URL... urls) {
            HttpURLConnection connection = null;
            InputStream stream = null;
            OutputStream outputStream = null;
            URL url = null;
            DiskLruCache.Editor editor = null;

            try {
                url = urls[0];
                ImageCache cacheInstance = ImageCache.getInstance();
                editor =
                        cacheInstance.diskCache.edit(GIF_KEY_PREFIX + url.hashCode());

                if (editor == null) {
                    return null;
                }

                outputStream = editor.newOutputStream(0);
                connection =
                            (HttpURLConnection) url.openConnection();
                connection.connect();

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    stream = connection.getInputStream();
                    int bytesRead;
                    byte[] buffer = new byte[4096];
                    while ((bytesRead = stream.read(buffer)) != -1) {
                        // Returning mid-copy skips commit, so the finally block aborts the partial
                        // entry; AsyncTask then calls onCancelled instead of onPostExecute.
                        if (isCancelled()) {
                            return url;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    editor.commit();
                    editor = null;
                    return url;
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (editor != null) {
                        editor.abort();
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onCancelled(URL url) {
            pendingTasks.remove(this);
            listener.onLoadFailed();

            if (url != null) {
                removeGif(url);
            }
        }

        @Override
        protected void onPostExecute(URL url) {
            pendingTasks.remove(this);

            if (url == null) {
                listener.onLoadFailed();
                return;
            }

            // Decodes from the cache rather than from the downloaded bytes, so the GIF checks in
            // loadGif also apply here.
            GifImage gif = getInstance().loadGif(url);

            if (gif != null) {
                listener.onGifLoaded(gif);
            } else {
                listener.onLoadFailed();
            }
        }
    }
}
