/*
 * Plays a video in a WebView using settings read from static fields. setupToolbar picks the
 * heading from fromProduct, onCreate applies autoPlay to media playback and turns videoUrl into a
 * page address through pageUrl. The pause and resume overrides keep the WebView in step with the
 * screen.
 */
package com.minofen.investasik.ui.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;

/**
 * Plays a video by loading its page (videoUrl) in a WebView. Callers set the static fields before
 * they start it: videoUrl, autoPlay (play without a tap) and fromProduct (a product's video).
 * videoUrl is a page's address or, as slides give it, a bare YouTube video id, played through
 * YouTube's embed page.
 */
public class YouTubePlayerActivity extends BaseActivity {

    /**
     * The static fields are read only in onCreate and setupToolbar and are never reset here, so a
     * value left from one launch, such as autoPlay true, also applies to the next unless the
     * caller sets it again.
     */
    public static String videoUrl;
    public static boolean autoPlay;
    public static boolean fromProduct;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.a_youtube_player;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        // fromProduct chooses between the two title strings.
        title.setText(fromProduct ? R.string.act_title_youtube_product : R.string.act_title_youtube);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With autoPlay true this passes false, so media may start without a tap; with autoPlay
        // false a tap is needed.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(!autoPlay);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        if (videoUrl != null) {
            // This null check guards pageUrl, which would throw on a null string; with no video
            // the WebView stays blank.
            webView.loadUrl(pageUrl(videoUrl));
        }
    }

    static String pageUrl(String video) {
        if (video.startsWith("http://") || video.startsWith("https://")) {
            return video;
        }
        return "https://www.youtube.com/embed/" + video + (autoPlay ? "?autoplay=1" : "");
    }

    /**
     * Pausing the WebView stops the video's sound when the screen is left.
     */
    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // super.onResume runs before the WebView resumes, the reverse of the order in onPause.
        super.onResume();
        webView.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up just calls onBackPressed; this class does not override it, so up leaves the
                // screen without stepping through page history.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
