/*
 * Shows a single News item. A caller starts it through startNewsActivity, onCreate reads the item
 * back from the intent and hands it to DetailNewsFragment, and leaving returns guests to the
 * landing page.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.News;
import com.minofen.investasik.ui.fragments.news.DetailNewsFragment;

public class NewsActivity extends BaseActivity {

    private News news;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;

    /**
     * The extra key "news" must match the key onCreate reads with getSerializableExtra.
     */
    public static void startNewsActivity(BaseActivity activity, News news) {

        Intent i = new Intent(activity, NewsActivity.class);
        i.putExtra("news", news);
        activity.startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; when the inherited isGuest flag is set,
        // LandingPageActivity is started as well.
        super.onBackPressed();
        if (isGuest) {
            startActivity(new Intent(this, LandingPageActivity.class));
        }

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The bar's own title is cleared so the title view set below carries the text.
        getSupportActionBar().setTitle(null);

        news = (News) getIntent().getSerializableExtra("news");

        title.setText("Detail Artikel");
        DetailNewsFragment.show(this, news);

    }

    @Override
    protected void onDestroy() {
        System.out.println("=============> call the garbage collector to free memory");
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow enabled in onCreate goes through onBackPressed, so guests get the same
            // redirect.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
