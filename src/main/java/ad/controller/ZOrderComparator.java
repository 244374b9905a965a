/*
 * Orders placements ascending by zOrder by subtracting the two values, so lower layers come first.
 */
package ad.controller;

import ad.template.ItemPlacement;

import java.util.Comparator;

// Used in layoutElements()
public final class ZOrderComparator implements Comparator<ItemPlacement>
{
	@Override
	public final int compare(ItemPlacement o1, ItemPlacement o2)
	{
		return o1.zOrder - o2.zOrder;
	}
}
