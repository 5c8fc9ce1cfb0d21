/*
 * Callback pair NodeModel calls when a Row is selected or deselected.
 */
package com.syvefen.component.tree.model;

import com.syvefen.component.tree.node.Row;

public interface NodeListener {
    void onSelected (Row node);
    void onDeselected (Row node);
}
