/*
 * Holds one web page's owner, WebView, source string and page type, plus an entry list and an
 * entry map that each instance creates empty.
 */
package app.screen;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.PageOwner;
import app.core.PageType;

public final class WebPageState {

    public final Object owner;
    public final Object source;
    public final Object extra;
    public final Object entries = new ArrayList<>();
    public final Object entryMap = new HashMap<>();
    public final Object type;
    public final View webView;

    public WebPageState(PageOwner owner, WebView webView, String source, PageType type) {
        this.owner = owner;
        this.webView = webView;
        this.type = type;
        this.source = source;
        this.extra = "";
    }
}
