/*
 * Drives UniWebViewInterface's static entry points under Robolectric the way Unity would. It
 * checks both the resulting Android views, settings and system calls and the name, event and
 * payload triples sent to the registered channel. Each test starts from a fresh activity, an empty
 * ContainerRegistry, the decorator off and a channel that appends to events. create() builds and
 * shows a named view and idles the main looper, so posted work and animations finish. lastEvent()
 * checks the newest triple's name and event, then parses its payload as JSON.
 */
package com.dralanix.uniwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The jobs as Unity calls them: UniWebViewInterface on a Robolectric activity set as Unity's
 * current activity, with the events that reach the registered channel.
 */
@RunWith(RobolectricTestRunner.class)
public class UniWebViewInterfaceTest {
    private Activity activity;
    /**
     * Each event is kept as a three-element array of view name, event name and payload, in arrival
     * order.
     */
    private final List<String[]> events = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its content view exists
        // for the web view frames.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        // The registry is a static singleton, so clearing it keeps views from an earlier test from
        // being found by name.
        ContainerRegistry.instance.containers.clear();
        // The flag is static, so each test starts with it off unless the test enables it itself.
        WebViewConfig.decoratorEnabled = false;
        UniWebViewInterface.setChannel((name, event, payload) -> events.add(new String[] {name, event, payload}));
    }

    private static void idle() {
        // Two seconds of virtual main-looper time is enough for posted tasks and for the 0.3 s
        // hide and 0.5 s move animations used below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private UniWebView create(String name, int width, int height) {
        // Places the view at x 10 and y 20, then shows it without animation.
        UniWebViewInterface.init(name, 10, 20, width, height);
        UniWebViewInterface.show(name, false, 0, 0f, null);
        idle();
        return ContainerRegistry.instance.containers.get(name);
    }

    private JSONObject lastEvent(String name, String event) throws Exception {
        // Only the newest event is checked, and an empty list throws here.
        String[] last = events.get(events.size() - 1);
        assertEquals(name, last[0]);
        assertEquals(event, last[1]);
        return new JSONObject(last[2]);
    }

    @Test
    public void createsLoadsReadsAndDestroysAWebView() {
        // init alone, without show, adds the frame but leaves it invisible.
        UniWebViewInterface.init("web", 10, 20, 300, 200);
        UniWebView view = ContainerRegistry.instance.containers.get("web");
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The frame is appended as the last child of the content view, so it is drawn above the
        // existing content.
        assertEquals(view.frameLayout, content.getChildAt(content.getChildCount() - 1));
        assertEquals(View.INVISIBLE, view.frameLayout.getVisibility());

        UniWebViewInterface.load("web", "https://example.com/page?x=1");
        assertEquals("https://example.com/page?x=1", UniWebViewInterface.getUrl("web"));
        // The host is returned without the path or the query.
        assertEquals("example.com", UniWebViewInterface.getHost("web"));
        UniWebViewInterface.setUserAgent("web", "GameAgent/1");
        assertEquals("GameAgent/1", UniWebViewInterface.getUserAgent("web"));
        UniWebViewInterface.loadHTMLString("web", "<p>hi</p>", "https://example.com/");
        // The HTML string goes through loadDataWithBaseURL with the given base URL.
        ShadowWebView.LoadDataWithBaseURL html = shadowOf(view.webView).getLastLoadDataWithBaseURL();
        assertEquals("<p>hi</p>", html.data);
        assertEquals("https://example.com/", html.baseUrl);

        UniWebViewInterface.destroy("web");
        // Destroy detaches the frame and destroys the WebView, and afterwards getUrl for the same
        // name returns null.
        assertNull(view.frameLayout.getParent());
        assertTrue(shadowOf(view.webView).wasDestroyCalled());
        assertNull(UniWebViewInterface.getUrl("web"));
    }

    @Test
    public void showsHidesPlacesAndAnimatesTheFrame() {
        // Turned on before create, so this view is built with the decorator.
        UniWebViewInterface.setDecoratorEnabled(true);
        UniWebView view = create("web", 300, 200);
        assertEquals(View.VISIBLE, view.frameLayout.getVisibility());
        assertEquals(300, view.frameLayout.getWidth());
        // The y of 20 from init is applied as a translation, not as a margin.
        assertEquals(20f, view.frameLayout.getTranslationY(), 0f);

        UniWebViewInterface.setMargins("web", 4, 0, 0, 0);
        // Margins are given in dp and scaled by display density, then truncated to int; at a
        // density of 2.0, 4 would become 8 px.
        assertEquals((int) (4 * activity.getResources().getDisplayMetrics().density),
            ((FrameLayout.LayoutParams) view.frameLayout.getLayoutParams()).leftMargin);
        UniWebViewInterface.moveBy("web", 5, 5);
        // moveBy adds to the current translation: 10 + 5 = 15.
        assertEquals(15f, view.frameLayout.getTranslationX(), 0f);
        // Moves to 0, 0 and resizes to 100 by 50 over 0.5 s under the identifier "move"; true
        // means the animation started.
        assertTrue(UniWebViewInterface.animateTo("web", 0, 0, 100, 50, 0.5f, 0f, "move"));
        idle();
        assertEquals(100, view.frameLayout.getLayoutParams().width);
        assertEquals(0f, view.frameLayout.getTranslationX(), 0f);

        // An animated hide of a visible view returns true, and the frame is invisible once the
        // animation has run.
        assertTrue(UniWebViewInterface.hide("web", true, 3, 0.3f, null));
        idle();
        assertEquals(View.INVISIBLE, view.frameLayout.getVisibility());
        // hiding a hidden web view does nothing
        assertFalse(UniWebViewInterface.hide("web", false, 0, 0f, null));
        // toggle on a hidden view shows it again with full opacity.
        UniWebViewInterface.toggle("web");
        idle();
        assertEquals(View.VISIBLE, view.frameLayout.getVisibility());
        assertEquals(1f, view.frameLayout.getAlpha(), 0f);
    }

    @Test
    public void navigationChecksFollowTheChildWindowFirst() {
        UniWebView view = create("web", 300, 200);
        // A fresh view has no history to go back to.
        assertFalse(UniWebViewInterface.canGoBack("web"));
        shadowOf(view.webView).pushEntryToHistory("https://example.com/1");
        shadowOf(view.webView).pushEntryToHistory("https://example.com/2");
        // With two entries the view can go back to the first, but it cannot go forward from the
        // newest.
        assertTrue(UniWebViewInterface.canGoBack("web"));
        assertFalse(UniWebViewInterface.canGoForward("web"));

        // a pop-up opens as a child window only when multiple windows are allowed
        UniWebViewInterface.setSupportMultipleWindows("web", true);
        // A main-looper Message carrying a WebViewTransport, as the WebView passes it when a page
        // opens a window.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        message.obj = view.webView.new WebViewTransport();
        // A true return means the child window is accepted and set on the transport.
        assertTrue(view.webView.getChromeClient().onCreateWindow(view.webView, false, true, message));
        WebView child = view.webView.holder.webView;
        assertEquals(child, ((WebView.WebViewTransport) message.obj).getWebView());
        // The parent WebView is hidden (GONE) while the child window is open.
        assertEquals(View.GONE, view.webView.getVisibility());
        shadowOf(child).pushEntryToHistory("https://popup.example.com/");
        // With a child open, canGoForward answers for the child, which has a single entry.
        assertFalse(UniWebViewInterface.canGoForward("web"));

        // Back closes a child window without history, and the web view shows again
        view.toolbar.backButton.performClick();
        // The back button closed the child, which had no history, instead of moving back in the
        // parent.
        assertNull(view.webView.holder.webView);
        assertEquals(View.VISIBLE, view.webView.getVisibility());
        // The parent's two-entry history is untouched by the child.
        assertTrue(UniWebViewInterface.canGoBack("web"));
    }

    @Test
    public void settingsAndHeadersReachTheWebView() {
        UniWebView view = create("web", 300, 200);
        UniWebViewInterface.setHeaderField("web", "X-Token", "abc");
        UniWebViewInterface.setHeaderField("web", "X-Old", "1");
        UniWebViewInterface.setHeaderField("web", "X-Old", null);
        UniWebViewInterface.setHeaderField("web", " ", "blank");
        UniWebViewInterface.load("web", "https://example.com/");
        // The null value removed X-Old and the blank name was ignored, so only X-Token reaches the
        // load's extra headers.
        assertEquals(java.util.Map.of("X-Token", "abc"), shadowOf(view.webView).getLastAdditionalHttpHeaders());

        UniWebViewInterface.setTextZoom("web", 150);
        // Cache mode 1 is mapped rather than passed straight through, since it ends up as
        // LOAD_NO_CACHE.
        UniWebViewInterface.setCacheMode("web", 1);
        // Settings are named by string and their values parsed from text: "true" as a boolean,
        // "20" as an int.
        UniWebViewInterface.setSetting("web", "JavaScriptEnabled", "true");
        UniWebViewInterface.setSetting("web", "DefaultFixedFontSize", "20");
        // RGBA floats from 0 to 1 become an ARGB int, so 1, 0, 0, 1 gives opaque red, 0xFFFF0000.
        UniWebViewInterface.setBackgroundColor("web", 1f, 0f, 0f, 1f);
        WebSettings settings = view.webView.getSettings();
        assertEquals(150, settings.getTextZoom());
        assertEquals(WebSettings.LOAD_NO_CACHE, settings.getCacheMode());
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(20, settings.getDefaultFixedFontSize());
        assertEquals(0xFFFF0000, shadowOf(view.webView).getBackgroundColor());

        UniWebViewInterface.addUrlScheme("web", "game");
        UniWebViewInterface.addDomain("web", "example.com");
        UniWebViewInterface.addClientDomain("web", "example.org");
        UniWebViewInterface.setToolbarTitle("web", "Shop");
        // Schemes, domains and client domains are each kept in a separate object on the WebView.
        assertEquals(List.of("game"), view.webView.navigation.schemeRegistry.schemes);
        assertEquals(List.of("example.com"), view.webView.urlConfig.domains);
        assertEquals(List.of("example.org"), view.webView.client.domains);
        assertEquals("Shop", view.toolbar.titleView.getText().toString());
        // a link with an added scheme is not loaded but goes to Unity as a message
        assertTrue(view.webView.client.shouldOverrideUrlLoading(view.webView, "game://buy?item=sword"));
        // A link with an added scheme is not loaded; its full URL goes to Unity as the
        // MessageReceived payload.
        assertArrayEquals(new String[] {"web", "MessageReceived", "game://buy?item=sword"}, events.get(events.size() - 1));
        UniWebViewInterface.removeUrlScheme("web", "game");
        UniWebViewInterface.removeClientDomain("web", "example.org");
        assertTrue(view.webView.navigation.schemeRegistry.schemes.isEmpty());
        assertTrue(view.webView.client.domains.isEmpty());
        int count = events.size();
        // After the scheme is removed, the same link is left to the WebView and no event is sent.
        assertFalse(view.webView.client.shouldOverrideUrlLoading(view.webView, "game://buy?item=sword"));
        assertEquals(count, events.size());
    }

    @Test
    public void pageLoadErrorIsReportedWithTheFailingUrl() throws Exception {
        UniWebView view = create("web", 300, 200);
        // Reports error code -2 with its description for the failing URL.
        view.webView.client.onReceivedError(view.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://bad.example/");
        JSONObject error = lastEvent("web", "PageErrorReceived");
        // The error code reaches Unity as the string "-2".
        assertEquals("-2", error.getString("resultCode"));
        assertEquals("net::ERR_NAME_NOT_RESOLVED", error.getString("data"));
        // the extra goes out as JSON text, not as a nested object
        assertEquals("https://bad.example/", new JSONObject(error.getString("extra")).getString("failingURL"));
        // The navigation also records that the page load failed.
        assertTrue(view.webView.navigation.errored);
    }

    @Test
    public void snapshotSendsThePngPathThenRenderingStarts() throws Exception {
        create("web", 300, 200);
        // A bare file name is resolved inside the activity's cache directory.
        UniWebViewInterface.captureSnapshot("web", "shot.png");
        JSONObject result = lastEvent("web", "CaptureSnapshotFinished");
        // Result code "0" marks success, and data holds the absolute path of the non-empty PNG.
        assertEquals("0", result.getString("resultCode"));
        File file = new File(result.getString("data"));
        assertEquals(new File(activity.getCacheDir(), "shot.png"), file);
        assertTrue(file.length() > 0);

        // Starting a render snapshot echoes the identifier back in SnapshotRenderingStarted and
        // sets up pendingData.
        UniWebViewInterface.startSnapshotForRendering("web", "frame-1");
        assertArrayEquals(new String[] {"web", "SnapshotRenderingStarted", "frame-1"}, events.get(events.size() - 1));
        UniWebView view = ContainerRegistry.instance.containers.get("web");
        assertNotNull(view.pendingData);
        // Stopping releases both the output stream and the pending data.
        UniWebViewInterface.stopSnapshotForRendering("web");
        assertNull(view.outputStream);
        assertNull(view.pendingData);
    }

    @Test
    public void snapshotResultCodes() throws Exception {
        // A view of zero size cannot be captured; even with a null file name, the result is -1002.
        create("empty", 0, 0);
        UniWebViewInterface.captureSnapshot("empty", null);
        assertEquals("-1002", lastEvent("empty", "CaptureSnapshotFinished").getString("resultCode"));

        create("web", 300, 200);
        // A path through directories that do not exist gives -1000 and an empty data field.
        UniWebViewInterface.captureSnapshot("web", "no/such/dir/shot.png");
        JSONObject failed = lastEvent("web", "CaptureSnapshotFinished");
        assertEquals("-1000", failed.getString("resultCode"));
        assertEquals("", failed.getString("data"));
    }

    @Test
    public void finishedDownloadSendsItsPath() throws Exception {
        UniWebView view = create("web", 300, 200);
        UniWebViewInterface.setDownloadEnabled("web", true);
        // Simulates the WebView starting a download with URL, user agent, content disposition,
        // MIME type and a length of 10.
        shadowOf(view.webView).getDownloadListener().onDownloadStart("https://example.com/files/map.zip", "agent",
            "attachment; filename=map.zip", "application/zip", 10L);
        // The downloader keys its downloads by the DownloadManager id, and only one download
        // exists here.
        long id = view.webView.getDownloader().downloads.keySet().iterator().next();
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(manager).getRequest(id));
        assertEquals(Uri.parse("https://example.com/files/map.zip"), request.getUri());
        // Marking the request successful lets the completion handler read a success status.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // The completion broadcast carries the id, as DownloadManager sends it.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        JSONObject result = lastEvent("web", "FileDownloadFinished");
        assertEquals("https://example.com/files/map.zip", result.getString("identifier"));
        assertEquals("0", result.getString("resultCode"));
        // The file is expected under the app's external "Download" files directory, named map.zip.
        assertEquals(new File(activity.getExternalFilesDir("Download"), "map.zip").getAbsolutePath(), result.getString("data"));
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast());
        // A finished download is shown in a toast and removed from the downloader's table.
        assertTrue(view.webView.getDownloader().downloads.isEmpty());
    }

    @Test
    public void imageFromTheContextMenuIsSavedFromItsDataUrl() throws Exception {
        UniWebView view = create("web", 300, 200);
        UniWebViewInterface.setDownloadEnabled("web", true);
        // A base64 data URL reported as the image under the long-press.
        String url = "data:image/png;base64,SGVsbG8=";
        shadowOf(view.webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, url));
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        view.webView.createContextMenu(menu);
        assertEquals("Save image", menu.getItem(0).getTitle().toString());
        // Saving writes the decoded payload to a file and sends the data URL as the identifier.
        menu.performItemAction(menu.getItem(0), 0);
        JSONObject result = lastEvent("web", "FileDownloadFinished");
        assertEquals(url, result.getString("identifier"));
        assertEquals("Hello", new String(Files.readAllBytes(new File(result.getString("data")).toPath()), StandardCharsets.UTF_8));

        // with the event for context-menu downloads off, the image is saved without one
        UniWebViewInterface.setSendDownloadEventForContextMenu("web", false);
        int count = events.size();
        menu.performItemAction(menu.getItem(0), 0);
        // The image is still saved, and the number of events stays the same.
        assertEquals(count, events.size());
    }

    /** A browser's Custom Tabs service that ends each session at once, as a hidden tab does. */
    public static class TabsService extends CustomTabsService {
        /**
         * The session token is captured so the test can send navigation events through its
         * callback.
         */
        CustomTabsSessionToken token;

        @Override protected boolean warmup(long flags) { return true; }
        @Override protected boolean newSession(CustomTabsSessionToken token) { this.token = token; return true; }
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken t, Uri u, Bundle b, List<Bundle> l) { return true; }
        @Override protected Bundle extraCommand(String command, Bundle args) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken t, Bundle b) { return true; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken t, Uri u) { return true; }
        @Override protected int postMessage(CustomTabsSessionToken t, String m, Bundle b) { return 0; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken t, int r, Uri u, Bundle b) { return true; }
        @Override protected boolean receiveFile(CustomTabsSessionToken t, Uri u, int p, Bundle b) { return true; }
    }

    @Test
    public void customTabLaunchesWithItsColourAndReportsTheFinish() {
        // Without any Custom Tabs service installed, safe browsing reports no support.
        assertFalse(UniWebViewInterface.safeBrowsingIsSupported());
        ComponentName component = new ComponentName("com.example.browser", "com.example.browser.TabsService");
        // Registers a fake browser service under the Custom Tabs action and binds it to this
        // test's TabsService.
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(component,
            new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        TabsService service = new TabsService();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(component, service.onBind(new Intent()));
        assertTrue(UniWebViewInterface.safeBrowsingIsSupported());

        UniWebViewInterface.safeBrowsingInit("tab", "https://example.com/news");
        // RGB floats become an opaque ARGB int, 0xFFFF0000.
        UniWebViewInterface.safeBrowsingSetToolbarColor("tab", 1f, 0f, 0f);
        // asked before the service is connected, the launch waits for it
        UniWebViewInterface.safeBrowsingShow("tab");
        // Idling lets the service connect and the queued launch run.
        idle();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/news"), launched.getData());
        // The colour reaches the launch intent as the Custom Tabs toolbar colour extra.
        assertEquals(0xFFFF0000, launched.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));

        // Navigation event 6 from the service ends the session: SafeBrowsingFinished with an empty
        // payload, and the holder is removed.
        service.token.getCallback().onNavigationEvent(6, null);
        idle();
        assertArrayEquals(new String[] {"tab", "SafeBrowsingFinished", ""}, events.get(events.size() - 1));
        assertTrue(SafeBrowsingManager.instance.holders.isEmpty());
    }

    @Test
    public void authenticationSessionOpensItsPageAndEndsAtTheRedirect() {
        // Sets up the login session with its page URL and its callback scheme.
        UniWebViewInterface.authenticationInit("login", "https://example.com/oauth", "com.ug.templates.mother");
        UniWebViewInterface.authenticationStart("login");
        Intent start = shadowOf(activity).getNextStartedActivity();
        // start opens UniWebViewAuthenticationActivity rather than the page itself.
        assertEquals(UniWebViewAuthenticationActivity.class.getName(), start.getComponent().getClassName());

        ActivityController<UniWebViewAuthenticationActivity> controller =
            Robolectric.buildActivity(UniWebViewAuthenticationActivity.class, start).create();
        // Once created, that activity opens the login page URL.
        assertEquals(Uri.parse("https://example.com/oauth"), shadowOf(controller.get()).getNextStartedActivity().getData());
        // the page's redirect to the manifest's callback scheme, as a browser sends it
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("com.ug.templates.mother://done?code=42"))
            .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest routes browsable VIEW intents with the callback scheme to the
        // authentication activity.
        assertEquals(UniWebViewAuthenticationActivity.class.getName(),
            activity.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        // The redirect arrives as a new intent; its full URL goes to Unity as
        // AuthenticationFinished, and the activity finishes.
        controller.newIntent(redirect);
        assertArrayEquals(new String[] {"login", "AuthenticationFinished", "com.ug.templates.mother://done?code=42"},
            events.get(events.size() - 1));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void pluginJobsRunOnUnitysActivity() {
        assertTrue(UniWebViewInterface.isWebViewSupported());
        // prepare must not throw, and the dialog is built on Unity's current activity.
        UniWebViewInterface.prepare();
        UniWebViewInterface.showDialog("Notice", "Saved");
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Notice", dialog.getTitle().toString());
        assertEquals("Saved", dialog.getMessage().toString());
    }

    @Test
    public void unknownViewNameDoesNothing() {
        create("web", 300, 200);
        // Calls made with a name that has no view are ignored and send no event.
        UniWebViewInterface.load("missing", "https://example.com/");
        UniWebViewInterface.captureSnapshot("missing", "x.png");
        assertNull(UniWebViewInterface.getUrl("missing"));
        assertFalse(UniWebViewInterface.canGoBack("missing"));
        assertFalse(UniWebViewInterface.hide("missing", false, 0, 0f, null));
        assertTrue(events.isEmpty());
        // The existing view was shown but never loaded, so its URL is still null.
        assertNull(UniWebViewInterface.getUrl("web"));
    }
}
