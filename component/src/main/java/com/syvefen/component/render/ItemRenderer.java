/*
 * Marker base for the renderers that a GroupRenderer holds as its item.
 */
package com.syvefen.component.render;

public abstract class ItemRenderer extends Renderer {

}
