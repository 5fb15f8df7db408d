package com.dralanix.uniwebview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The web view of one UniWebView: the headers sent with each URL it loads, its domain and scheme
 * lists, its navigation state and load errors, its child window (when multiple windows are
 * allowed), its downloader, and the link, long-press, drag and HTTP-auth behaviour that Unity sets.
 */
public class WebViewManager extends WebView {
   public static int instanceCount;
   public static final int defaultCacheMode = WebSettings.LOAD_DEFAULT;

   public final Holder holder = new Holder();
   public final UrlConfig urlConfig = new UrlConfig();
   public final Config config = new Config();
   public final Navigation navigation = new Navigation();
   public final Client client = new Client();
   private final ChromeClient chromeClient = new ChromeClient();
   private final DownloadHost downloader;
   private final String name;
   private final EventCallback callback;
   private boolean allowHttpAuthPopUpWindow = true;
   private boolean openLinksInExternalBrowser;
   private boolean sendDownloadEventForContextMenu = true;

   public WebViewManager(Activity activity, String name, EventCallback callback) {
      super(activity);
      instanceCount++;
      this.name = name;
      this.callback = callback;
      this.downloader = new DownloadHost(activity, name, callback);
      this.setWebViewClient(this.client);
      this.setWebChromeClient(this.chromeClient);
      this.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) -> {
         if (this.downloader.enabled) {
            this.downloader.download(url, contentDisposition, mimeType, true);
         }
      });
   }

   /** The child window, open while the page shows a pop-up. */
   public static final class Holder {
      public WebView webView;
   }

   public static final class UrlConfig {
      public final List<String> domains = new ArrayList<>();
   }

   public static final class Config {
      public final Map<String, String> headers = new HashMap<>();
   }

   public static final class Navigation {
      public int statusCode;
      public boolean loadingHtml;
      public boolean finished;
      public boolean errored;
      public final SchemeRegistry schemeRegistry = new SchemeRegistry();
   }

   public final class Client extends WebViewClient {
      public final List<String> domains = new ArrayList<>();

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         String scheme = Uri.parse(url).getScheme();
         if (navigation.schemeRegistry.schemes.contains(scheme)) {
            callback.onEventMessage(name, EventType.MessageReceived, url);
            return true;
         }
         if (openLinksInExternalBrowser && ("http".equals(scheme) || "https".equals(scheme))) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
         }
         return false;
      }

      /** A page that fails to load is reported as PageErrorReceived, with its URL in the extra. */
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         navigation.statusCode = errorCode;
         navigation.errored = true;
         callback.onEvent(name, EventType.PageErrorReceived, ErrorFactory.createError(failingUrl, errorCode, description));
      }

      @Override
      public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
         if (!allowHttpAuthPopUpWindow) {
            handler.cancel();
            return;
         }
         EditText username = new EditText(getContext());
         username.setHint(R.string.USERNAME);
         EditText password = new EditText(getContext());
         password.setHint(R.string.PASSWORD);
         password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
         DialogUtils.addEditTexts(new AlertDialog.Builder(getContext()).setTitle(R.string.AUTH_REQUIRE_TITLE), username, password)
                 .setPositiveButton(android.R.string.ok, (dialog, which) -> handler.proceed(username.getText().toString(), password.getText().toString()))
                 .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.cancel())
                 .show();
      }
   }

   public final class ChromeClient extends WebChromeClient {
      public boolean allowMultipleWindows;

      @Override
      public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
         if (!this.allowMultipleWindows) {
            return false;
         }
         WebView child = new WebView(getContext());
         child.setWebViewClient(new WebViewClient());
         child.setWebChromeClient(this);
         ((ViewGroup) getParent()).addView(child, getLayoutParams());
         setVisibility(GONE);
         holder.webView = child;
         ((WebView.WebViewTransport) resultMsg.obj).setWebView(child);
         resultMsg.sendToTarget();
         return true;
      }

      @Override
      public void onCloseWindow(WebView window) {
         if (window == holder.webView) {
            ((ViewGroup) window.getParent()).removeView(window);
            window.destroy();
            holder.webView = null;
            setVisibility(VISIBLE);
         }
      }
   }

   /** Loads the URL with the header fields that Unity set. */
   @Override
   public void loadUrl(String url) {
      super.loadUrl(url, this.config.headers);
   }

   /** Goes back in the child window first; a child window without history is closed. */
   @Override
   public void goBack() {
      WebView child = this.holder.webView;
      if (child == null) {
         super.goBack();
      } else if (child.canGoBack()) {
         child.goBack();
      } else {
         this.chromeClient.onCloseWindow(child);
      }
   }

   public final String getUserAgent() {
      return this.getSettings().getUserAgentString();
   }

   public final void setUserAgent(String userAgent) {
      this.getSettings().setUserAgentString(userAgent);
   }

   /** Stops loading, shows a blank page and forgets the history. */
   public final void reset() {
      this.stopLoading();
      this.loadUrl("about:blank");
      this.clearHistory();
   }

   public final void addHeader(String key, String value) {
      this.config.headers.put(key, value);
   }

   /**
    * Calls the WebSettings setter named "set" + name (in any case) with the value read as its
    * boolean, int or String parameter; an unknown name or a value of the wrong kind is logged.
    */
   public final void setSetting(String name, String value) {
      WebSettings settings = this.getSettings();
      for (Method method : settings.getClass().getMethods()) {
         if (method.getName().equalsIgnoreCase("set" + name) && method.getParameterTypes().length == 1) {
            Class<?> type = method.getParameterTypes()[0];
            try {
               method.invoke(settings, type == boolean.class ? Boolean.valueOf(value) : type == int.class ? (Object) Integer.valueOf(value) : value);
            } catch (Exception e) {
               UniWebViewLogger.instance.log(LogLevel.CRITICAL, "Cannot set " + name + " to " + value + ": " + e);
            }
            return;
         }
      }
      UniWebViewLogger.instance.log(LogLevel.CRITICAL, "Unknown web view setting: " + name);
   }

   /** Resizes the web view to width x height, in an animation of 0.3 s or at once. */
   public final void animateResize(int width, int height, boolean animate) {
      ViewResizeAnimation animation = new ViewResizeAnimation(this, this.getWidth(), width, this.getHeight(), height);
      animation.setFillEnabled(true);
      animation.setFillAfter(true);
      if (animate) {
         animation.setDuration(300L);
         this.startAnimation(animation);
      } else {
         animation.applyTransformation(1.0F, null);
      }
   }

   /** Disabled, the web view takes in no dragged content. */
   public final void setDragInteractionEnabled(boolean enabled) {
      this.setOnDragListener(enabled ? null : (view, event) -> true);
   }

   /** Disabled, a long press shows no callout (no context menu, no selection). */
   public final void setCalloutEnabled(boolean enabled) {
      this.setOnLongClickListener(enabled ? null : view -> true);
   }

   public final void setAllowHTTPAuthPopUpWindow(boolean allowed) {
      this.allowHttpAuthPopUpWindow = allowed;
   }

   public final void setOpenLinksInExternalBrowser(boolean enabled) {
      this.openLinksInExternalBrowser = enabled;
   }

   public final void setSendDownloadEventForContextMenu(boolean enabled) {
      this.sendDownloadEventForContextMenu = enabled;
   }

   public final void setDefaultFontSize(int size) {
      this.getSettings().setDefaultFontSize(size);
   }

   public final DownloadHost getDownloader() {
      return this.downloader;
   }

   public final ChromeClient getChromeClient() {
      return this.chromeClient;
   }

   /** With downloads enabled, a long press on an image offers to save it. */
   @Override
   protected void onCreateContextMenu(ContextMenu menu) {
      super.onCreateContextMenu(menu);
      HitTestResult hit = this.getHitTestResult();
      int type = hit.getType();
      if (this.downloader.enabled && (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
         String url = hit.getExtra();
         menu.add(R.string.SAVE_IMAGE).setOnMenuItemClickListener(item -> {
            this.downloader.download(url, null, null, this.sendDownloadEventForContextMenu);
            return true;
         });
      }
   }
}
