/*
 * Renderer base that holds one LeafRenderer child, which GridRenderer uses to paint each header
 * cell.
 */
package com.syvefen.component.render;

public abstract class ContainerRenderer extends Renderer {

    private LeafRenderer child = null;

    public LeafRenderer getChild() {
        return child;
    }

    public void setChild(LeafRenderer child) {
        this.child = child;
    }

}
