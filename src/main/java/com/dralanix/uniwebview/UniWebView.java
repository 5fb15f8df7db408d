package com.dralanix.uniwebview;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;

/**
 * One named web view on Unity's activity: a frame (frameLayout) that holds the toolbar over the
 * web view. The frame is placed by translation and sized by its layout params; it starts hidden.
 */
public class UniWebView {
   public static View backgroundView;

   public final Activity activity;
   public final String name;
   public final EventCallback callback;
   public final FrameLayout frameLayout;
   public final LinearLayout linearLayout;
   public final ToolbarController toolbar;
   public final WebViewManager webView;
   public ContainerDecorator decorator;
   public Rect frame = new Rect();
   /** The buffer and the image of the snapshot for rendering. */
   public ByteArrayOutputStream outputStream;
   public Bitmap pendingData;
   public boolean enabled;
   public boolean flag;
   public boolean navigationFlag;
   public String pendingUrl;

   /**
    * Holds webView, or a new web view when it is null.
    */
   public UniWebView(Activity activity, String name, EventCallback callback, WebViewManager webView) {
      this.activity = activity;
      this.name = name;
      this.callback = callback;
      this.webView = webView != null ? webView : new WebViewManager(activity, name, callback);
      this.frameLayout = new FrameLayout(activity);
      this.frameLayout.setVisibility(View.INVISIBLE);
      this.linearLayout = new LinearLayout(activity);
      this.linearLayout.setOrientation(LinearLayout.VERTICAL);
      this.toolbar = new ToolbarController(activity, this);
   }

   public final void setFlag(boolean flag) {
      this.flag = flag;
   }

   public final String getHost() {
      String url = this.webView.getUrl();
      return url == null ? null : Uri.parse(url).getHost();
   }

   public final void setBounds(int x, int y, int width, int height) {
      this.frame = this.calculateFrame(new Rect(x, y, x + width, y + height));
   }

   /** Moves the frame by offsetX and offsetY. */
   public final void setOffset(int offsetX, int offsetY) {
      Rect moved = new Rect(this.frame);
      moved.offset(offsetX, offsetY);
      this.frame = this.calculateFrame(moved);
   }

   /** Lays the frame out at bounds in the activity and gives bounds back as the new frame. */
   public final Rect calculateFrame(Rect bounds) {
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) this.frameLayout.getLayoutParams());
      params.width = bounds.width();
      params.height = bounds.height();
      this.frameLayout.setLayoutParams(params);
      this.frameLayout.setTranslationX(bounds.left);
      this.frameLayout.setTranslationY(bounds.top);
      return bounds;
   }

   /**
    * Moves and sizes the frame to x, y, width, height in an animation of duration seconds that
    * starts after delay seconds; true once it is started.
    */
   public final boolean setLayout(int x, int y, int width, int height, float duration, float delay, String identifier) {
      Rect from = new Rect(this.frame);
      Rect to = new Rect(x, y, x + width, y + height);
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.setDuration((long) (duration * 1000));
      animator.setStartDelay((long) (delay * 1000));
      animator.addUpdateListener(animation -> {
         float t = animation.getAnimatedFraction();
         this.frame = this.calculateFrame(new Rect(from.left + (int) ((to.left - from.left) * t), from.top + (int) ((to.top - from.top) * t),
                 from.right + (int) ((to.right - from.right) * t), from.bottom + (int) ((to.bottom - from.bottom) * t)));
      });
      animator.start();
      return true;
   }

   /**
    * Shows or hides the frame in duration seconds, fading when fade is set and sliding in from or
    * out to an edge (1 top, 2 left, 3 bottom, 4 right; 0 none). False when it is already so.
    */
   public final boolean transition(boolean show, boolean fade, int edge, float duration, String identifier) {
      FrameLayout view = this.frameLayout;
      if (show == (view.getVisibility() == View.VISIBLE)) {
         return false;
      }
      float offsetX = edge == 2 ? -view.getWidth() : edge == 4 ? view.getWidth() : 0;
      float offsetY = edge == 1 ? -view.getHeight() : edge == 3 ? view.getHeight() : 0;
      view.animate().cancel();
      if (show) {
         view.setAlpha(fade ? 0.0F : 1.0F);
         view.setTranslationX(this.frame.left + offsetX);
         view.setTranslationY(this.frame.top + offsetY);
         view.setVisibility(View.VISIBLE);
         view.animate().alpha(1.0F).translationX(this.frame.left).translationY(this.frame.top).setDuration((long) (duration * 1000)).start();
      } else {
         view.animate().alpha(fade ? 0.0F : 1.0F).translationX(this.frame.left + offsetX).translationY(this.frame.top + offsetY)
                 .setDuration((long) (duration * 1000)).withEndAction(() -> {
                    view.setVisibility(View.INVISIBLE);
                    view.setAlpha(1.0F);
                    view.setTranslationX(this.frame.left);
                    view.setTranslationY(this.frame.top);
                 }).start();
      }
      return true;
   }

   /** Shows the frame if it is hidden and hides it if it is shown, fading when fade is set. */
   public final void toggle(boolean fade) {
      this.transition(this.frameLayout.getVisibility() != View.VISIBLE, fade, 0, fade ? 0.3F : 0.0F, null);
   }

   public final void setVisible(boolean visible) {
      this.frameLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
   }

   public final void applyScale(float scale) {
      this.frameLayout.setScaleX(scale);
      this.frameLayout.setScaleY(scale);
   }

   /** The frame as drawn, or the part of it in region when one is given. */
   public final Bitmap captureBitmap(Rect region) {
      Bitmap bitmap = Bitmap.createBitmap(this.frameLayout.getWidth(), this.frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
      this.frameLayout.draw(new Canvas(bitmap));
      return region == null ? bitmap : Bitmap.createBitmap(bitmap, region.left, region.top, region.width(), region.height());
   }

   /** Stops the downloader's listening and closes a child window. */
   public final void releaseResources() {
      this.webView.getDownloader().release();
      WebView child = this.webView.holder.webView;
      if (child != null) {
         this.webView.getChromeClient().onCloseWindow(child);
      }
   }
}
