/*
 * Collects key and value pairs in insertion order through chained add calls, in the list form
 * F.placeholders takes for replacing text.
 */
package net.fenvolix.utils;

import com.google.common.collect.Lists;

import java.util.List;

public class PlaceholderBuilder {

    private List<ObjectSet> placeholders = Lists.newArrayList();

    public PlaceholderBuilder add(String key, String value) {
        placeholders.add(new ObjectSet(key, value));
        return this;
    }

    public List<ObjectSet> getPlaceholders() {
        // Returns the live list itself, so later add calls also show up in a list returned
        // earlier.
        return placeholders;
    }
}
