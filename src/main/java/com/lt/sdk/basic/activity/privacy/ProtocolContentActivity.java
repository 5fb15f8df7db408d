/*
 * Shows the privacy policy or the user agreement as a full-screen web page, opened from the spans
 * in PrivacyDialog. The static show methods put the URL and a localized title into the intent. The
 * overloads that take a URL also remember it in a static field, so the no-argument overloads can
 * reopen the last page of that kind. onCreate reads both extras, configures the WebView, loads the
 * URL and binds the title bar, whose back control walks web history before closing.
 */
package com.lt.sdk.basic.activity.privacy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.sdk.basic.common.log.Log;
import com.lt.sdk.basic.common.utils.ResourceHelper;
import com.lt.sdk.basic.common.utils.SDKTools;
import com.lt.sdk.basic.control.GlobalData;

public class ProtocolContentActivity extends Activity {
    public WebView webView;
    public String url;
    public String title;
    /**
     * Remembered across instances by the URL-taking show methods. Both fields stay empty until one
     * of those methods has run, so a no-argument overload called first loads an empty URL.
     */
    public static String userAgreementUrl = "";
    public static String privacyPolicyUrl = "";

    /*  隐私政策界面  */
    public static void showProtocol(Activity activity, String url){
        // Stored before the intent is built, so the URL is kept even when starting the activity
        // fails.
        privacyPolicyUrl = url;
        try {
            Intent intent = new Intent(activity,ProtocolContentActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title", ResourceHelper.getString(activity,"R.string.privacy_dialog_title_yxzc"));
            activity.startActivity(intent);
        }catch (Exception e){
            Log.e(StringBuilderUtils.fromString("e:").append(e.getMessage()).toString());
        }
    }

    /*  隐私政策界面  */
    public static void showProtocol(Activity activity){
        try {
            Intent intent = new Intent(activity,ProtocolContentActivity.class);
            intent.putExtra("url",privacyPolicyUrl);
            intent.putExtra("title", ResourceHelper.getString(activity,"R.string.privacy_dialog_title_yxzc"));
            activity.startActivity(intent);
        }catch (Exception e){
            Log.e(StringBuilderUtils.fromString("e:").append(e.getMessage()).toString());
        }
    }
    /*  用户协议界面   */
    public static void showUserAgreement(Activity activity, String url){
        userAgreementUrl = url;
        try {
            Intent intent = new Intent(activity,ProtocolContentActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title", ResourceHelper.getString(activity,"R.string.privacy_dialog_title_yhxy"));
            activity.startActivity(intent);
        }catch (Exception e){
            Log.e(StringBuilderUtils.fromString("e:").append(e.getMessage()).toString());
        }
    }
    /*  用户协议界面   */
    public static void showUserAgreement(Activity activity){
        try {
            Intent intent = new Intent(activity,ProtocolContentActivity.class);
            intent.putExtra("url",userAgreementUrl);
            intent.putExtra("title", ResourceHelper.getString(activity,"R.string.privacy_dialog_title_yhxy"));
            activity.startActivity(intent);
        }catch (Exception e){
            Log.e(StringBuilderUtils.fromString("e:").append(e.getMessage()).toString());
        }
    }


    /*  界面标题栏  */
    public final void bindTitleBar(){
        TextView tvTitle = (TextView) ResourceHelper.getView(ProtocolContentActivity.this,"R.id.privacy_protocol_webview_content_title");
        tvTitle.setText(title);

        LinearLayout llBack = (LinearLayout)ResourceHelper.getView(ProtocolContentActivity.this,"R.id.privacy_protocol_webview_content_back");
        llBack.setOnClickListener(v -> {
            // Steps back through pages followed inside the WebView first, and closes the activity
            // only when no history is left.
            if(webView.canGoBack()){
                webView.goBack();
            }else{
                finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In landscape mode the screen locks to sensor landscape; otherwise the system picks the
        // orientation.
        if(GlobalData.getInstance().isLand()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(ResourceHelper.getIdentifier(this,"R.layout.privacy_protocol_webview_content_layout"));
        View llNoNet = ResourceHelper.getView(ProtocolContentActivity.this,"R.id.privacy_protocol_webview_content_no_net");
        webView = (WebView)ResourceHelper.getView(ProtocolContentActivity.this,"R.id.privacy_protocol_webview");

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // Offline, the no-network view replaces the WebView, but the URL is still loaded below
        // into the hidden view.
        if(!SDKTools.isNetworkAvailable(this)){  //无网络提示界面
            llNoNet.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

        Log.d(StringBuilderUtils.fromString("protocol title:").append(title).append(";url:").append(url).toString());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Bypasses the cache, so each opening loads the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport with overview mode fits the page width to the screen at first, and the
        // zoom controls let the user enlarge it.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app, which builds the history that the back control walks.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // 加载需要显示的网页
        webView.loadUrl(url);
        // Runs after title is read from the intent, since the title bar shows that value.
        bindTitleBar();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
