/*
 * Renderer base holding one ItemRenderer, which GridGroupRenderer uses to paint every row of a
 * column.
 */
package com.syvefen.component.render;

public abstract class GroupRenderer extends Renderer {

    private ItemRenderer item = null;

    public ItemRenderer getItem() {
        return item;
    }

    public void setItem(ItemRenderer item) {
        this.item = item;
    }

}
