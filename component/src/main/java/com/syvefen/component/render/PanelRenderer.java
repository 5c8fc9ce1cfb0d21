/*
 * Renderer base that holds two sub-renderers, a ContainerRenderer and a GroupRenderer, for
 * subclasses to delegate to; both start null, so they must be set before paintContent uses them.
 */
package com.syvefen.component.render;

public abstract class PanelRenderer extends Renderer {

    private ContainerRenderer container = null;
    private GroupRenderer group = null;

    public ContainerRenderer getContainer() {
        return container;
    }

    public void setContainer(ContainerRenderer container) {
        this.container = container;
    }

    public GroupRenderer getGroup() {
        return group;
    }

    public void setGroup(GroupRenderer group) {
        this.group = group;
    }

}
