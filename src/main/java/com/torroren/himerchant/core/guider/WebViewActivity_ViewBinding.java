/*
 * Butter Knife binding for WebViewActivity: it fills the title text, toolbar and WebView fields
 * from a source view, and clears them on unbind.
 */
package com.torroren.himerchant.core.guider;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class WebViewActivity_ViewBinding implements Unbinder {
	private WebViewActivity target;

	@UiThread
	public WebViewActivity_ViewBinding(WebViewActivity target) {
		// The decor view is the lookup root, so the content view must be set before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or holds another view type.
		target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", Toolbar.class);
		target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		WebViewActivity target = this.target;
		// Unbinding twice throws; target is cleared before the fields.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.titleTitle = null;
		target.titleBar = null;
		target.webContent = null;
	}
}
