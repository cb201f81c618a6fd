package com.elneren;

import android.app.TabActivity;
import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host configuration, named in robolectric.properties: shadows that add nothing, so that the
 * framework's own TabActivity and TabHost code runs in place of Robolectric's, whose TabHost has
 * no tab content view.
 */
public class RealTabs {
	@Implements(TabActivity.class)
	public static class Activity extends ShadowActivityGroup {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
