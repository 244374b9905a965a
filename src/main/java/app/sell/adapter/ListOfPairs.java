/*
 * Builds a one-element list holding a string event parameter made from the given key and value.
 */
package app.sell.adapter;

import analytics.EventParameter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListOfPairs {
    public static List singletonList(String key, String value) {
        return CollectionsKt.listOf(new EventParameter.StringParameter(key, value));
    }
}
