/*
 * Shows a book article. The title comes from a BookModel extra, and its HTML content is cleaned on
 * a background thread and then shown in a WebView. The cleanup narrows the page to its content
 * section when it has one, makes images full width, strips link targets and removes reply blocks.
 * The result is handed back to the UI thread to hide the loading state and load the HTML. start2
 * is the entry point that puts the model into the intent.
 */
package com.sellano.gongjub.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.entity.BookModel;
import com.sellano.gongjub.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * @describe 详情
 */

public class ArticleDetailActivity extends AdBaseActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.bannerView2)
    ViewGroup bannerView2;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv)
    ImageView iv;


    private void loadContent(String content) {
        showLoading("加载中...");
        // Parsing and cleanup run off the main thread. The WebView and loading state are touched
        // only inside the posted runnable.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Jsoup.parse returns a whole Document, which is then treated as the root element
                // to search.
                Element body = Jsoup.parse(content);
                Elements contents = body.getElementsByClass("single-content");
                // Only the content section is shown where the page has one.
                if (!contents.isEmpty()) {
                    body = contents.first();
                }

                Elements imgs = body.getElementsByTag("img");
                for (Element img : imgs) {
                    // Inline styles are removed so the width 100% and height auto attributes set
                    // next control the image size.
                    img.removeAttr("style");
                    img.attr("width", "100%").attr("height", "auto");
                }
                Elements atags = body.getElementsByTag("a");
                for (Element a : atags) {
                    // Removing href leaves the link text in place, but tapping it does not
                    // navigate.
                    a.removeAttr("href");
                }
                Elements replys = body.getElementsByClass("reply-read");
                if (replys != null) {
                    replys.remove();
                }
                String html = body.html();
                // Posting through topBar runs the WebView update on the UI thread.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // With a null base URL, relative image or link paths in the content do not
                        // resolve against any site.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    public static void start2(Context context, BookModel bookModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", bookModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires the "model" extra that start2 sets. Without it bookModel is null, and reading
        // its title throws.
        BookModel bookModel = getIntent().getParcelableExtra("model");
        topBar.setTitle(bookModel.title);
        loadContent(bookModel.content);
        showBanner(bannerView, bannerView2);
    }


}
