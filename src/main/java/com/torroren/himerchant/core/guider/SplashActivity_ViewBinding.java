/*
 * Butter Knife binding for SplashActivity: it looks up four views by id in a source view, stores
 * them in the activity's fields, and nulls them again on unbind.
 */
package com.torroren.himerchant.core.guider;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroren.himerchant.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;

	@UiThread
	public SplashActivity_ViewBinding(SplashActivity target) {
		// Without an explicit source, lookups run against the window's decor view, so the layout
		// must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SplashActivity_ViewBinding(SplashActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is absent or the view has another type; the
		// string names the field in that error.
		target.first_show = Utils.findRequiredViewAsType(source, R.id.first_show, "field 'first_show'", RelativeLayout.class);
		target.welcomeVP = Utils.findRequiredViewAsType(source, R.id.welcomeVP, "field 'welcomeVP'", ViewPager.class);
		target.start_Button = Utils.findRequiredViewAsType(source, R.id.start_Button, "field 'start_Button'", Button.class);
		target.welcomPage = Utils.findRequiredViewAsType(source, R.id.startPicture, "field 'welcomPage'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SplashActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.first_show = null;
		target.welcomeVP = null;
		target.start_Button = null;
		target.welcomPage = null;
	}
}
