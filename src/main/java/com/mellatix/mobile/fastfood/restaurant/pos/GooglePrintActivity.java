package com.mellatix.mobile.fastfood.restaurant.pos;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.print.PrintManager;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Shows the receipt file in the intent's data and hands it to the device's print framework, the
 * extra "title" naming the print job. It took the place of Google Cloud Print, which is gone.
 */
public class GooglePrintActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.print_dialog);
		final String title = getIntent().getStringExtra("title");
		String receipt;
		try {
			InputStream in = getContentResolver().openInputStream(getIntent().getData());
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			receipt = bytes.toString();
		} catch (Exception e) {
			Toast.makeText(this, "Cannot read " + title, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		WebView webview = (WebView) findViewById(R.id.webview);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
				printManager.print(title, view.createPrintDocumentAdapter(title), null);
			}
		});
		// A receipt line ends in "\n\r", which HTML would read as two line breaks.
		webview.loadDataWithBaseURL(null, "<pre>" + TextUtils.htmlEncode(receipt.replace("\r", ""))
				+ "</pre>", "text/html", "UTF-8", null);
	}
}
