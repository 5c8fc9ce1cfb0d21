/*
 * Marker base for the renderers that a ContainerRenderer holds as its child.
 */
package com.syvefen.component.render;

public abstract class LeafRenderer extends Renderer {

}
