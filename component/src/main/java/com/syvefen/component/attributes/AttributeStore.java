/*
 * Holds a keyed map of properties plus one separate value, returning each as it was stored.
 */
package com.syvefen.component.attributes;

import java.util.Hashtable;

public class AttributeStore {

    /**
     * Hashtable rejects null keys and null values, so setProperty throws NullPointerException on
     * either.
     */
    private Hashtable properties = new Hashtable();

    private Object value = null;

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

}
