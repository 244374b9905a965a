/*
 * Attaches click handling to the views of an ad asset map, using the AdFactoryHolder passed at
 * construction. Each view is given its own CloseClickListener instance, but all of those listeners
 * wrap that same holder.
 */
package clicks;

import binding.ActionHandler;

import android.view.View;

import ad.controller.AdFactoryHolder;
import ad.controller.CloseClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ClickBinder extends ActionHandler
{
	public final AdFactoryHolder listener;
	
	public ClickBinder(AdFactoryHolder listener) {
		this.listener = listener;
	}
	
	@Override
	public final void bind(View view, HashMap assets) {
		// Every asset view except the one keyed "3011" gets the click listener
		ArrayList list = new ArrayList();
		// Views are collected first and given listeners afterwards. Every map value must be a
		// View, or the cast throws ClassCastException.
		Iterator<String> iterator = assets.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			View innerView = (View) assets.get(key);
			if (!key.equals("3011")) {
				list.add(innerView);
			}
		}
		
		AdFactoryHolder holder = this.listener;
		for (View adView : (ArrayList<View>) list) {
			// A null view stored under any key other than "3011" fails here with a
			// NullPointerException.
			adView.setOnClickListener(new CloseClickListener(holder));
		}
	}
}
