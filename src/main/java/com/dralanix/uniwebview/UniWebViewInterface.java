/*
 * Turns each call from Unity into a job on the UI thread of UnityPlayer.currentActivity through
 * four helpers. run posts a job and returns at once. get posts it and blocks the caller on a latch
 * until the value is back. The two forms that take a name wrap the job in ViewAction, so it meets
 * its web view only when it runs. Getters turn a missing value into false with
 * Boolean.TRUE.equals, or pass null on as a string. Session jobs for safe browsing and
 * authentication carry their name themselves and bypass the web view lookup.
 */
package com.dralanix.uniwebview;

import android.graphics.Rect;

import com.unity3d.player.UnityPlayer;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * The entry that Unity calls: one static method a job. Each runs its action on the UI thread of
 * Unity's current activity; a getter waits there for its value through RunAndSignalAction. A job on
 * one web view finds it by name: for an unknown name it does nothing, and a getter gives false or
 * null. Events go to the channel set with setChannel.
 */
public final class UniWebViewInterface {
   /**
    * Static, so one channel serves every web view and session; setChannel does not write it from
    * the calling thread but hands the channel, with host, to a job on the UI thread.
    */
   public static UniWebViewNativeChannel channel;
   /**
    * One stateless receiver, made once, that is handed to SetChannelAction and to the argument
    * checks of the session entries.
    */
   public static final UniWebViewHost host = new UniWebViewHost();

   /**
    * Private, so the class is only a holder of static entries.
    */
   private UniWebViewInterface() {
   }

   /** Runs a job on the web view registered under name; no view, no job, and null. */
   public static final class ViewAction extends Lambda implements Function0 {
      public final String name;
      public final Function1 action;

      public ViewAction(String name, Function1 action) {
         super(0);
         this.name = name;
         this.action = action;
      }

      @Override
      public final Object invoke() {
         // The lookup happens when the job runs on the UI thread, not when Unity made the call, so
         // it sees the registry as the jobs queued before it left it.
         UniWebView view = ContainerRegistry.instance.containers.get(this.name);
         // The action's own value is passed back; for a missing view null comes back instead,
         // which the getters turn into false or a null string.
         return view == null ? null : this.action.invoke(view);
      }
   }

   static void run(Function0 action) {
      // runOnUiThread queues the job, or runs it at once when the caller is already on the UI
      // thread; the job's value is dropped.
      UnityPlayer.currentActivity.runOnUiThread(action::invoke);
   }

   static Object get(Function0 action) {
      // Passed to the job together with the latch; the value is read back from its element field
      // once the wait ends.
      Ref.ObjectRef result = new Ref.ObjectRef();
      // The latch is made before the job is posted and counts one, so a single countDown releases
      // the waiting caller.
      CountDownLatch latch = new CountDownLatch(1);
      run(new RunAndSignalAction(result, action, latch));
      try {
         // Blocks the calling thread with no timeout.
         latch.await();
      } catch (InterruptedException e) {
         // On interrupt the flag is set again and the wait ends early, so result.element may still
         // be null and the getter then reports false or null.
         Thread.currentThread().interrupt();
      }
      return result.element;
   }

   static void run(String name, Function1 action) {
      run(new ViewAction(name, action));
   }

   static Object get(String name, Function1 action) {
      return get(new ViewAction(name, action));
   }

   // Plugin, channel and dialog

   public static void prepare() {
      run(PrepareWebViewLambda.INSTANCE);
   }

   public static boolean isWebViewSupported() {
      // Takes no name, so it goes through get without the view lookup; a null or non-Boolean value
      // counts as false.
      return Boolean.TRUE.equals(get(CheckWebViewSupportCheck.INSTANCE));
   }

   public static void setChannel(UniWebViewNativeChannel channel) {
      // The channel reaches the plugin only when this queued job runs; the call itself returns at
      // once.
      run(new SetChannelAction(host, channel));
   }

   public static void setWebContentsDebuggingEnabled(boolean enabled) {
      run(new SetWebContentsDebuggingAction(enabled));
   }

   public static void showDialog(String title, String message) {
      run(new ActivityDialogAction(title, message));
   }

   public static void setPrimaryOption(boolean enabled) {
      run(new PrimaryOptionSetter(enabled));
   }

   public static void setSecondaryOption(boolean enabled) {
      run(new SecondaryOptionSetter(enabled));
   }

   public static void setTertiaryOption(boolean enabled) {
      run(new TertiaryOptionSetter(enabled));
   }

   /**
    * Unlike the per-view setters below, this touches state that all web views share, so it needs
    * no name and works even before any init.
    */
   public static void setSettingsFlag(boolean value) {
      run(new SettingsFlagSetter(value));
   }

   public static void setSettingsOtherFlag(boolean value) {
      run(new SettingsOtherFlagSetter(value));
   }

   public static void setDecoratorEnabled(boolean enabled) {
      // Queued like every job, so calling it before init from the same thread makes it run before
      // that init's job, since runOnUiThread keeps posted jobs in order.
      run(new SetDecoratorEnabledLambda(enabled));
   }

   // Creating, loading, destroying

   /** Makes the web view name on Unity's activity at x, y with width and height, hidden. */
   public static void init(String name, int x, int y, int width, int height) {
      // Uses the plain run, not the name lookup, because no web view is registered under this name
      // yet.
      run(new CreateContainerLambda(name, x, y, width, height));
   }

   public static void destroy(String name) {
      run(name, DestroyContainerAction.INSTANCE);
   }

   public static void load(String name, String url) {
      run(name, new LoadUrlAction(url));
   }

   public static void loadHTMLString(String name, String html, String baseUrl) {
      run(name, new LoadHtmlStringAction(html, baseUrl));
   }

   public static void reload(String name) {
      run(name, ReloadAction.instance);
   }

   public static void stop(String name) {
      run(name, StopLoadingLambda.INSTANCE);
   }

   public static void reset(String name) {
      run(name, ResetWebViewAction.INSTANCE);
   }

   public static void clearView(String name) {
      run(name, ClearViewLambda.INSTANCE);
   }

   // Navigation and page facts

   public static void goForward(String name) {
      run(name, ForwardNavigator.INSTANCE);
   }

   public static boolean canGoBack(String name) {
      // False covers both a view with no back history and an unknown name; the caller can't tell
      // them apart.
      return Boolean.TRUE.equals(get(name, CanGoBackCheck.INSTANCE));
   }

   public static boolean canGoForward(String name) {
      return Boolean.TRUE.equals(get(name, CanGoForwardCheck.INSTANCE));
   }

   public static String getUrl(String name) {
      // The cast lets null through, which is also what an unknown name gives.
      return (String) get(name, GetUrlLambda.INSTANCE);
   }

   public static String getHost(String name) {
      return (String) get(name, GetHostLambda.instance);
   }

   public static String getUserAgent(String name) {
      return (String) get(name, GetUserAgentLambda.INSTANCE);
   }

   public static void setUserAgent(String name, String userAgent) {
      run(name, new SetUserAgentAction(userAgent));
   }

   // Showing, frame, look

   /** Shows the web view; edge: 0 none, 1 top, 2 left, 3 bottom, 4 right; duration in seconds. */
   public static void show(String name, boolean fade, int edge, float duration, String identifier) {
      // Uses run, so the caller neither waits nor learns whether the frame was already shown; hide
      // below uses get and blocks.
      run(name, new ShowAction(fade, edge, duration, identifier));
   }

   /** Hides the web view as show shows it; false when it was not shown or is unknown. */
   public static boolean hide(String name, boolean fade, int edge, float duration, String identifier) {
      // Blocks until the job has given its value; a null from an unknown name or an interrupted
      // wait becomes false.
      return Boolean.TRUE.equals(get(name, new HideAction(fade, edge, duration, identifier)));
   }

   public static void toggle(String name) {
      run(name, ToggleInvoker.INSTANCE);
   }

   public static void makeVisible(String name) {
      run(name, ShowContainerLambda.INSTANCE);
   }

   public static void bringToFront(String name) {
      run(name, BringToFrontAction.INSTANCE);
   }

   public static void setFrame(String name, int x, int y, int width, int height) {
      run(name, new SetBoundsLambda(x, y, width, height));
   }

   /** Sets the frame as setFrame does, once the web view has a size. */
   public static void updateFrame(String name, int x, int y, int width, int height) {
      // Unlike setFrame, the Rect is built here on the calling thread: x 10 and width 300 give
      // right 310, y 20 and height 100 give bottom 120.
      run(name, new BoundsUpdater(new Rect(x, y, x + width, y + height)));
   }

   public static void moveBy(String name, int offsetX, int offsetY) {
      run(name, new SetOffsetLambda(offsetX, offsetY));
   }

   public static boolean animateTo(String name, int x, int y, int width, int height, float duration, float delay, String identifier) {
      // Among the frame calls only this and hide wait for a result; the others return at once.
      return Boolean.TRUE.equals(get(name, new AnimateToLambda(x, y, width, height, duration, delay, identifier)));
   }

   public static void animateResize(String name, int width, int height, boolean animate) {
      run(name, new AnimateResizeLambda(width, height, animate));
   }

   public static void setScale(String name, float scale) {
      run(name, new ScaleSetter(scale));
   }

   /** Needs setDecoratorEnabled(true) before the web view was made; values in dp. */
   public static void setMargins(String name, float left, float top, float right, float bottom) {
      run(name, new ApplyMarginsAction(left, top, right, bottom));
   }

   /** Needs setDecoratorEnabled(true) before the web view was made; values in dp. */
   public static void setPadding(String name, float left, float top, float right, float bottom) {
      run(name, new ApplyPaddingAction(left, top, right, bottom));
   }

   public static void setBackgroundColor(String name, float red, float green, float blue, float alpha) {
      run(name, new BackgroundColorSetter(red, green, blue, alpha));
   }

   public static void setHorizontalScrollBarEnabled(String name, boolean enabled) {
      run(name, new HorizontalScrollBarSetter(enabled));
   }

   public static void setVerticalScrollBarEnabled(String name, boolean enabled) {
      run(name, new VerticalScrollBarSetter(enabled));
   }

   public static void setBouncesEnabled(String name, boolean enabled) {
      run(name, new SetOverScrollModeAction(enabled));
   }

   // Web settings, cookies, headers

   public static void setTextZoom(String name, int zoom) {
      run(name, new TextZoomSetter(zoom));
   }

   public static void setDefaultFontSize(String name, int size) {
      run(name, new SetFontSizeAction(size));
   }

   public static void setUseWideViewPort(String name, boolean enabled) {
      run(name, new WideViewPortSetter(enabled));
   }

   public static void setLoadWithOverviewMode(String name, boolean enabled) {
      run(name, new SetLoadWithOverviewLambda(enabled));
   }

   public static void setAllowFileAccess(String name, boolean enabled) {
      run(name, new FileAccessSetter(enabled));
   }

   public static void setAllowFileAccessFromFileURLs(String name, boolean enabled) {
      run(name, new AllowFileUrlAccessSetter(enabled));
   }

   public static void setSupportMultipleWindows(String name, boolean enabled) {
      run(name, new MultipleWindowsSetter(enabled));
   }

   /** mode: 0 default, 1 no cache, 2 cache else network, 3 cache only. */
   public static void setCacheMode(String name, int mode) {
      run(name, new SetCacheModeAction(mode));
   }

   public static void cleanCache(String name) {
      run(name, CacheClearer.INSTANCE);
   }

   public static void setAcceptThirdPartyCookies(String name, boolean accept) {
      run(name, new SetAcceptThirdPartyCookiesAction(accept));
   }

   /** Sets a header field sent with each URL loaded; a null value removes it. */
   public static void setHeaderField(String name, String key, String value) {
      run(name, new SetHeaderFieldAction(key, value));
   }

   /** Calls the WebSettings setter named "set" + key with value, e.g. ("JavaScriptEnabled", "true"). */
   public static void setSetting(String name, String key, String value) {
      // Run without waiting, so the caller gets no outcome of the setting.
      run(name, new SetSettingPairLambda(key, value));
   }

   public static void addUrlScheme(String name, String scheme) {
      run(name, new AddSchemeLambda(scheme));
   }

   public static void removeUrlScheme(String name, String scheme) {
      run(name, new RemoveSchemeAction(scheme));
   }

   public static void addDomain(String name, String domain) {
      run(name, new AddDomainLambda(domain));
   }

   public static void removeDomain(String name, String domain) {
      run(name, new RemoveDomainLambda(domain));
   }

   public static void addClientDomain(String name, String domain) {
      run(name, new DomainAdder(domain));
   }

   public static void removeClientDomain(String name, String domain) {
      run(name, new RemoveDomainAction(domain));
   }

   // Links, long press, drag, downloads

   public static void setOpenLinksInExternalBrowser(String name, boolean enabled) {
      run(name, new SetOpenLinksExternalAction(enabled));
   }

   public static void setAllowHTTPAuthPopUpWindow(String name, boolean allowed) {
      run(name, new SetHttpAuthPopUpLambda(allowed));
   }

   public static void setCalloutEnabled(String name, boolean enabled) {
      run(name, new CalloutSetter(enabled));
   }

   public static void setDragInteractionEnabled(String name, boolean enabled) {
      run(name, new SetDragInteractionLambda(enabled));
   }

   public static void setDownloadEnabled(String name, boolean enabled) {
      // WebViewManager reads downloader.enabled both for page downloads and for the save-image
      // item of the long-press menu.
      run(name, new SetDownloaderFlagAction(enabled));
   }

   public static void setSendDownloadEventForContextMenu(String name, boolean enabled) {
      // WebViewManager passes this switch as the last argument when an image is saved from the
      // long-press menu; page downloads always pass true there.
      run(name, new SetContextMenuDownloadLambda(enabled));
   }

   // Toolbar

   public static void setToolbarTitle(String name, String title) {
      run(name, new SetTitleAction(title));
   }

   public static void setToolbarDoneButtonText(String name, String text) {
      run(name, new SetDoneButtonTextLambda(text));
   }

   public static void setToolbarGoBackButtonText(String name, String text) {
      run(name, new SetGoBackButtonTextLambda(text));
   }

   public static void setToolbarGoForwardButtonText(String name, String text) {
      run(name, new SetGoForwardTextAction(text));
   }

   public static void setShowToolbarNavigationButtons(String name, boolean show) {
      run(name, new NavigationButtonsSetter(show));
   }

   public static void setToolbarButtonTextColor(String name, float red, float green, float blue, float alpha) {
      run(name, new TextColorSetter(red, green, blue, alpha));
   }

   // Snapshots

   /** Writes a PNG into the cache directory (a null or empty fileName gives a random name). */
   public static void captureSnapshot(String name, String fileName) {
      run(name, new CaptureSnapshotLambda(fileName));
   }

   public static void startSnapshotForRendering(String name, String identifier) {
      // Start and stop are separate jobs on the same queue, so a stop called after a start from
      // the same thread runs after it.
      run(name, new ResetSnapshotAction(identifier));
   }

   public static void stopSnapshotForRendering(String name) {
      run(name, ReleaseStreamAction.INSTANCE);
   }

   // Switches kept on a web view

   public static void setEnabled(String name, boolean enabled) {
      run(name, new SetEnabledAction(enabled));
   }

   public static void setFlag(String name, boolean value) {
      run(name, new SetFlagAction(value));
   }

   public static void setNavigationFlag(String name, boolean value) {
      run(name, new SetNavigationFlagAction(value));
   }

   public static void setPendingUrl(String name, String url) {
      run(name, new PendingUrlSetter(url));
   }

   // Safe browsing (Custom Tabs)

   public static boolean safeBrowsingIsSupported() {
      // Takes no name, so it goes through get without the view lookup; a missing value counts as
      // false.
      return Boolean.TRUE.equals(get(HasActiveBrowserCheck.INSTANCE));
   }

   public static void safeBrowsingInit(String name, String url) {
      // Runs on the calling thread before anything is posted, so it sees the arguments exactly as
      // Unity passed them.
      ArgumentChecks.checkNotNullArgs(host, name, "name", url, "url");
      // Posted directly rather than through run; the CustomTabsHolder it makes is not kept here,
      // and it gets a new ContainerCallback.
      UnityPlayer.currentActivity.runOnUiThread(() -> new CustomTabsHolder(UnityPlayer.currentActivity, name, url, new ContainerCallback()));
   }

   public static void safeBrowsingSetToolbarColor(String name, float red, float green, float blue) {
      // Session jobs take the name themselves and use the plain run, so the web view registry is
      // not consulted.
      run(new SetToolbarColorLambda(name, red, green, blue));
   }

   public static void safeBrowsingShow(String name) {
      run(new LaunchCustomTabAction(name));
   }

   // Authentication session

   /** A session name that opens url and ends at the redirect to scheme. */
   public static void authenticationInit(String name, String url, String scheme) {
      ArgumentChecks.checkNotNullArgs(host, name, "name", url, "url");
      // The scheme is not among the checked arguments; only name and url are.
      run(new CreateAuthenticationSessionAction(name, url, scheme));
   }

   public static void authenticationSetEnabled(String name, boolean enabled) {
      run(new SetAuthenticationEnabledAction(name, enabled));
   }

   public static void authenticationStart(String name) {
      run(new StartAuthenticationLambda(name));
   }
}
